/*
 * Remote facade over AmbPaychannelOrdersService that offers a lookup by id and an update of the
 * payback money. Each call forwards its arguments unchanged and wraps the delegate's result with
 * DubboResult.successResult.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAmbPaychannelOrdersService;
import cn.com.talrevex.order.center.biz.service.credits.AmbPaychannelOrdersService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbPaychannelOrdersServiceImpl implements RemoteAmbPaychannelOrdersService {
	@Autowired
	private AmbPaychannelOrdersService ambPaychannelOrdersService;

	@Override
	public DubboResult<AmbPaychannelOrdersDto> findById(Long id) {
		return DubboResult.successResult(ambPaychannelOrdersService.findById(id));
	}

	@Override
	public DubboResult<Integer> updatePayBackMoneyByIdAndStatusSuccess(Long id,
			Long money) {
		// The Integer sent back is whatever the delegate returns for this update; it is not
		// checked here, so callers must inspect it themselves.
		return DubboResult.successResult(ambPaychannelOrdersService
				.updatePayBackMoneyByIdAndStatusSuccess(id, money));
	}

}

/*
 * Dubbo endpoint that inserts a consumer exchange record through ConsumerExchangeRecordService and
 * answers with a success result.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.service.crecord.ConsumerExchangeRecordService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteConsumerExchangeRecordServiceImpl implements
		RemoteConsumerExchangeRecordService {
	@Autowired
	private ConsumerExchangeRecordService consumerExchangeRecordService;

	@Override
	public DubboResult<ConsumerExchangeRecordDto> insert(
			ConsumerExchangeRecordDto consumerExchangeRecordDto) {
		consumerExchangeRecordService.insert(consumerExchangeRecordDto);
		// Returns the argument object itself, so the caller sees whatever fields insert left on
		// it. An exception from insert propagates instead of becoming a failure result.
		return DubboResult.successResult(consumerExchangeRecordDto);
	}

}

/*
 * Remote facade over AmbSubOrdersService for reading one sub-order and for changing its settle
 * status, ship status or remark, always keyed by subId. Every method forwards its arguments
 * unchanged and wraps the delegate's result with DubboResult.successResult. This class adds no
 * checks, state or exception handling, so any order between the status updates is left to callers
 * and the delegate.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAmbSubOrdersService;
import cn.com.talrevex.order.center.biz.service.credits.AmbSubOrdersService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbSubOrdersServiceImpl implements
		RemoteAmbSubOrdersService {

	@Autowired
	private AmbSubOrdersService ambSubOrdersService;
	
	@Override
	public DubboResult<Integer> updateSettleStatusWaitSettleBySubId(Long subId) {
		return DubboResult.successResult(ambSubOrdersService.updateSettleStatusWaitSettleBySubId(subId));
	}

	@Override
	public DubboResult<AmbSubOrdersDto> findSubOrderById(Long subId) {
		return DubboResult.successResult(ambSubOrdersService.findSubOrderById(subId));
	}

	@Override
	public DubboResult<Integer> updateSettleStatusSettleBySubId(Long subId) {
		return DubboResult.successResult(ambSubOrdersService.updateSettleStatusSettleBySubId(subId));
	}

	@Override
	public DubboResult<Integer> updateRemarkBySubId(Long subId, String remark) {
		return DubboResult.successResult(ambSubOrdersService.updateRemarkBySubId(subId, remark));
	}

    @Override
    public DubboResult<Integer> updateSettleStatusNoneBySubId(Long subId, Long consumerPayBackPrice) {
        // consumerPayBackPrice is the only extra value sent with a settle status change in this
        // class; it is forwarded without range or null checks.
        return DubboResult.successResult(ambSubOrdersService.updateSettleStatusNoneBySubId(subId, consumerPayBackPrice));
    }

    @Override
    public DubboResult<Integer> updateShipStatus4ReceivedAtCreate(Long subId) {
        return DubboResult.successResult(ambSubOrdersService.updateShipStatus4ReceivedAtCreate(subId));
    }

}

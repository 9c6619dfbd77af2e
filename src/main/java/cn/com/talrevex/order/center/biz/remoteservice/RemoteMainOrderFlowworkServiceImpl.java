/*
 * Remote entry point for order audit decisions: each method hands the order id to AuditBo for a
 * pass or a reject and then reports success with no payload.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.remoteservice.RemoteMainOrderFlowworkService;
import cn.com.talrevex.order.center.biz.bo.AuditBo;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteMainOrderFlowworkServiceImpl implements RemoteMainOrderFlowworkService {

	@Autowired
	private AuditBo auditBo;
	
	@Override
	public DubboResult<Void> doAuditPass(Long orderId) {
		auditBo.doAuditPass(orderId);
		
		// Reached only if doAuditPass returns normally; an exception from AuditBo propagates
		// instead of becoming a result.
		return DubboResult.successResult(null);
	}

	@Override
	public DubboResult<Void> doAuditReject(Long orderId) {
		auditBo.doAuditReject(orderId);
		return DubboResult.successResult(null);
	}

}

/*
 * Remote contract to pass or reject an order at audit, given its order id; neither call returns a
 * value.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * 审核工的流程操作
 * 
 */
public interface RemoteMainOrderFlowworkService {

    public DubboResult<Void> doAuditPass(Long orderId);

    public DubboResult<Void> doAuditReject(Long orderId);
}

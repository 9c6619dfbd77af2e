/*
 * Remote contract for jumps that move an order from one node's started state straight to a later
 * node's complete state, passing over the nodes in between. Each returns an Integer.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteOrderJumpService {

    /**
     * Unlike the other jumps, the second argument is multiExchangeAppId rather than an operator
     * id.
     */
    public DubboResult<Integer> jumpCreateStarted2TalrevexPayComplete(Long orderId, Long multiExchangeAppId);

    public DubboResult<Integer> jumpCreateStarted2DeveloperPayComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> jumpDeveloperPayStarted2TalrevexPayComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> jumpConsumeCreditsStarted2ConsumerPayComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> jumpConsumeCreditsStarted2AuditComplete(Long orderId, Long operatorId);

    public DubboResult<Integer> jumpSupplierExchangeStarted2AfterSendComplete(Long orderId, Long operatorId);

}

/*
 * Remote contract that drives a main order through flowwork actions: audit pass or reject, sending
 * or cancelling physical goods, and sending manual-lottery prizes, each keyed by order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteMainOrderFlowworkService {

    //审核通过
    DubboResult<Void> doAuditPass(Long orderId);

    //审核拒绝
    DubboResult<Void> doAuditReject(Long orderId);


    //兑换实物
    DubboResult<Boolean> executeObjectSend(Long orderId, String bizId, String type4source);

    //执行物流取消
    DubboResult<Boolean> executeObjectCancel(Long orderId, String remarkOfFiled09);

    //手工抽奖发货
    DubboResult<Boolean> executeManualLotterySend(Long orderId, String remarkOfFiled09);
}

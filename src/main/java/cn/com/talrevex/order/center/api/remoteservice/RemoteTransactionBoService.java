/*
 * Remote contract, marked as an AdvancedFeignClient, whose calls mostly take an order id and
 * orderItemId and wrap a Boolean in DubboResult; doAmbStatusAfterSendNew instead returns a bare
 * Boolean and declares BizException.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 包含暴露给dubbo的事务方法, 所有在这里的方法尽量只做更新操作,不做查询
 */
@AdvancedFeignClient
public interface RemoteTransactionBoService  {

    /**
     * CASE:Dev发送积分消费成功
     */
    DubboResult<Boolean> doMakeConsumeSuccess(Long orderId, Long orderItemId);

    /**
     * CASE:Dev发送积分消费fail : 回滚积分, 退还优惠券
     */
    DubboResult<Boolean> doMakeConsumeFail(Long orderId, Long orderItemId, Integer actualAmount, String failReason,
                                           String ip, String breakPoint);

    /**
     * CASE:虚拟客户异步移至正在兑换中操作
     */
    DubboResult<Boolean> doAmbPaySuccess(Long orderId, Long orderItemId);

    /**
     * CASE:审核不通过
     */
    DubboResult<Boolean> doAuditReject(Long orderId, Long orderItemId);

    /**
     * Gives this three-argument overload, which adds userIp, its own request path, distinct from
     * the two-argument doAuditReject.
     */
    @RequestMapping("/doAuditReject1")
    DubboResult<Boolean> doAuditReject(Long orderId, Long orderItemId, String userIp);

    DubboResult<Boolean> doMakeSuccess(Long orderId, Long orderItemId);

    DubboResult<Boolean> doMakeFail(Long orderId, Long orderItemId);

    /**
     * CASE:拆单
     */
    DubboResult<Boolean> doUpdateAllowInputUsed(Long id, Long orderItemId, SupplierOrderDto supplierOrder, String buyIp, String operator);

    /**
     * Takes a whole OrdersDto rather than ids and returns DubboResult of Void, so callers get only
     * the wrapper back.
     */
    DubboResult<Void> createPayBackRecordAtMakeFail(OrdersDto ordersDto);

    DubboResult<Boolean> doUpdateAllowInputUsed4Object(Long id, Long orderItemId, SupplierOrderDto supplierOrder, String buyIp);

    @Deprecated
    DubboResult<Boolean> doAmbStatusAfterSend(Long id, Long orderItemId);

    /**
     * Unlike doAmbStatusAfterSend above, takes a direct flag, returns a bare Boolean and declares
     * the checked BizException, which callers must catch or rethrow.
     */
    Boolean doAmbStatusAfterSendNew(Long id, Long orderItemId, boolean direct) throws BizException;

    DubboResult<Boolean> doForceConsumeSuccess(Long orderId, Long orderItemId, String userIp);
}

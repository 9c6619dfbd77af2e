/*
 * Declares two order status operations taking order and admin ids, each returning a boolean.
 */
package cn.com.talrevex.order.center.api.remoteservice.common;

public interface OrderStatusChangeService {
    /**
     * AMB冲正
     */
    boolean doAmbPayBack(Long orderId,Long adminId) throws Exception;

    /**
     * Unlike the payback call, this one also takes a reason string.
     */
    boolean doForceConsumeSuccess(Long orderId,Long adminId,String reason) throws Exception;

}

/*
 * Two boolean-returning calls on an order by orderId and consumerId, each declaring any checked
 * Exception.
 */
package cn.com.talrevex.order.center.api.remoteservice.common;

public interface RemoteOrderStatusChangeService {

    boolean doAmbPayBack(Long orderId, Long consumerId) throws Exception;

    boolean doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin) throws Exception;
}

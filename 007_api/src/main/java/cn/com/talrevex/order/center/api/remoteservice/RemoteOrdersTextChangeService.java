/*
 * Declares a remote contract for targeted updates to one order's error details, last send time,
 * linked ids and coupon; every call is keyed by ordersId plus consumerId and answers with an
 * Integer inside a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

public interface RemoteOrdersTextChangeService {

    /**
     * Passes the old error message and old fail type alongside the new values; the old fail type
     * is a String, while the new failType is an Integer.
     */
    DubboResult<Integer> updateErrorMessageAndFailType(Long ordersId, Long consumerId, Integer failType, String errorMessage, String errorCode, String oldErrorMessage, String oldFailType);

    DubboResult<Integer> updateLastSendTime(Long ordersId, Long consumerId, Date lastSendTime);

    DubboResult<Integer> updateDevelopBizId(Long ordersId, Long consumerId, String developBizId);

    DubboResult<Integer> updateSupplierOrderId(Long ordersId, Long consumerId, Long supplierOrderId);

    DubboResult<Integer> releaseCouponByOrderId(Long ordersId, Long consumerId);

    DubboResult<Integer> updateCouponId(Long ordersId, Long consumerId, Long couponId);

}

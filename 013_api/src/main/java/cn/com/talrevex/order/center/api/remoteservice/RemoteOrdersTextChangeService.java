/*
 * Remote contract that updates an order's error message and fail type, last send time, developer
 * business id and supplier order id; each call returns an Integer.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

public interface RemoteOrdersTextChangeService {

    /**
     * Takes both ordersId and orderNumber, together with supplierId.
     */
    public DubboResult<Integer> updateErrorMessageAndFailType(Long ordersId, Long supplierId, Integer failType, String orderNumber, String errorCode, String failReason, String errorMessage);

    public DubboResult<Integer> updateLastSendTime(Long orderId, Long beforeSendTimes, Date lastSendTime);

    public DubboResult<Integer> updateDevelopBizId(Long orderId, Long suppliedId, String developBizId);

    public DubboResult<Integer> updateSupplierOrderId(Long orderId, Long supplierProductsId, Long supplierOrderId);
}

/*
 * Write-side remote contract for order text fields. Each update names the row by both id and
 * orderId and reports an affected count in DubboResult. The fields covered are error details, last
 * send time, developer business id, supplier order id, coupon release and extra key/value info.
 * updateOrderPayPrice instead takes a whole OrdersDto and returns a Boolean.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

/***
 * 此接口只提供ordersService中的写方法
 *
 */
@AdvancedFeignClient
public interface RemoteOrdersTextChangeService {

    /**
     * 更新失败原因 重算最后发送时间
     * @param id
     * @param orderId
     * @param failType
     * @param errorMessage
     * @param errorCode
     * @param gameErr
     * @param retail
     * @return
     */
    DubboResult<Integer> updateErrorMessageAndFailType(Long id, Long orderId, Integer failType, String errorMessage,
                                                       String errorCode, String gameErr, String retail);

    DubboResult<Integer> updateLastSendTime(Long id, Long orderId, Date lastSendTime);

    DubboResult<Integer> updateDevelopBizId(Long id, Long orderId, String developBizId);

    DubboResult<Integer> updateSupplierOrderId(Long id, Long orderId, Long couponId);

    DubboResult<Integer> releaseCouponByOrderId(Long id, Long orderId);

    @Deprecated
    DubboResult<Integer> updateCouponId(Long id, Long orderId, Long couponId);

    /**
     * Sets the error text fields only; unlike updateErrorMessageAndFailType, it takes no failType
     * or retail value.
     */
    DubboResult<Integer> updateErrorInfo(Long id, Long orderId, String errorMessage, String errorCode, String gameErr);


    /**
     * Adds one key and its value per call, so several extras need several calls.
     */
    DubboResult<Integer> addExtraInfo(Long id, Long orderId, String key, String value);

    Boolean updateOrderPayPrice(OrdersDto orders);
}

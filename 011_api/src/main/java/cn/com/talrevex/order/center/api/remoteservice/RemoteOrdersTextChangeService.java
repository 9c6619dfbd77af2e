/*
 * Declares remote field-level updates to an order, each keyed by order id together with app id.
 * Most return an Integer inside DubboResult, and the two that take a whole OrdersDto return a
 * Boolean.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

/**
 *  对Orders 表的只添加信息&&修改信息
 */
@AdvancedFeignClient
public interface RemoteOrdersTextChangeService {

    /**
     * 添加错误信息 (签名验证失败,秒杀自动返利券无库存...)
     */
    DubboResult<Integer> updateErrorMessageAndFailType(Long id, Long appId,Integer failType, String errorMessage, String errorCode,String featureSwitch,String rechargeType);


    /**
     * 最后一次发送时间
     */
    DubboResult<Integer> updateLastSendTime(Long id, Long appId,Date date);

    /**
     * 开发者业务号
     */
    DubboResult<Integer> updateDevelopBizId(Long id, Long appId, String developBizId);


    /**
     * 供应商单号
     */
    DubboResult<Integer> updateSupplierOrderId(Long id, Long appId, Long supplierOrderId);

    /**
     * 解除兑换券
     */
    DubboResult<Integer> releaseCouponByOrderId(Long id, Long appId);


    /**
     * Deprecated; it returns a DubboResult-wrapped Integer like the other id/appId updates.
     */
    @Deprecated
    DubboResult<Integer> updateCouponId(Long id,Long appId,Long couponId);

    /**
     *  更改第三方发送的结果信息
     */
    DubboResult<Integer> updateErrorInfo(Long id, Long appId, String errorMessage, String errorCode, String featureSwitch);


    /**
     * Deprecated; it accepts only a String value, while addExtraInfoNew below takes an Object and
     * returns a bare Integer.
     */
    @Deprecated
    DubboResult<Integer> addExtraInfo(Long id,Long appId,String key,String value);

    Integer addExtraInfoNew(Long id, Long appId, String key, Object value);

    /** 订单表和支付单支付金额不一致时修改 */
    Boolean updateOrderPayPrice(OrdersDto orders);

    /**
     * Takes the whole OrdersDto, as updateOrderPayPrice does, and returns a Boolean.
     */
    Boolean updateBizParams(OrdersDto orders);
}

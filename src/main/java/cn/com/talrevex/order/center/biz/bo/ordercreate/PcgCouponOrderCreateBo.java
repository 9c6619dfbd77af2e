/*
 * Declares coupon-goods ordering driven by a single PcgOrderParam. The order returned by
 * createOrder is handed to asynCreate together with request parameters and the activity
 * extension's creation time.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

import java.util.Date;

public interface PcgCouponOrderCreateBo {
    /**
     * 兑换优惠券同步主流程只保存订单，其余操作异步处理
     */
    OrdersDto createOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam pcgOrderParam) throws Exception;

    /**
     * 优惠券创建订单之后的一系列操作
     */
    void asynCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams, Date overDue) throws Exception;
}

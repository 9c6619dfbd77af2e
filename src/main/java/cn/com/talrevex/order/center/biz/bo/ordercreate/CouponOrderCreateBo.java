/*
 * Declares coupon ordering in two steps. createCouponOrder saves an order for a consumer, coupon
 * item, biz id, credit amount, coupon id and count, and returns it. asynCreate then receives that
 * OrdersDto with the same consumer, item key and credits.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

/**
 * asynCreate takes the saved order as input, so it can only run after createCouponOrder has
 * returned.
 */
public interface CouponOrderCreateBo {

    /**
     * 兑换优惠券同步主流程只保存订单，其余操作异步处理
     * @param hijackParams
     * @param consumer
     * @param redeemableItem
     * @param bizId
     * @param ip
     * @param exchangecredits
     * @param couponId
     * @param itemCount
     * @return
     * @throws Exception
     */
    OrdersDto createCouponOrder(TalrevexEvent.RequestParams hijackParams, ConsumerDO consumer,
                                ItemKey redeemableItem, String bizId, String ip,
                                Long exchangecredits, Long couponId,Integer itemCount) throws Exception;

    /**
     * 优惠券创建订单之后的一系列操作
     * @param hijackParams
     * @param order
     * @param consumer
     * @param ip
     * @param couponItemKey
     * @param exchangecredits
     * @throws Exception
     */
    void asynCreate(TalrevexEvent.RequestParams hijackParams, OrdersDto order, ConsumerDO consumer, String ip,
                    ItemKey couponItemKey, Long exchangecredits) throws Exception;


}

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
     * @param chargeMode
     * @param developerBizId
     * @param couponId
     * @param relationId
     * @param relationType
     * @return
     * @throws Exception
     */
    OrdersDto createCouponOrder(TalrevexEvent.RequestParams hijackParams, ConsumerDO consumer,
                                ItemKey redeemableItem, String chargeMode, String developerBizId,
                                Long couponId, Long relationId,Integer relationType) throws Exception;

    /**
     * 优惠券创建订单之后的一系列操作
     * @param hijackParams
     * @param order
     * @param consumer
     * @param chargeMode
     * @param couponItemKey
     * @param couponId
     * @throws Exception
     */
    void asynCreate(TalrevexEvent.RequestParams hijackParams, OrdersDto order, ConsumerDO consumer, String chargeMode,
                    ItemKey couponItemKey, Long couponId) throws Exception;


}

/*
 * Declares per-stage create and remove operations on an order's fast-scan rows, plus a row lock.
 */
package cn.com.talrevex.order.center.biz.bo.amb;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;

import java.util.Date;

/**
 * 加钱购订单加速表：订单每个阶段一条记录，scan_time 为该阶段的到期时间
 *
 * create 方法：该订单已有此阶段记录时返回 0，否则新增并返回 1
 * remove 方法：返回删除的记录数
 */
public interface AmbOrderFastBo {

    /**
     * 待支付，下单后 30 分钟到期
     */
    int createOrderFastWaitPay(Long orderId, Long consumerId, Date orderGmtCreate);

    /**
     * 待收货，发货后 14 天到期
     */
    int createOrderFastWaitReceive(Long orderId, Long consumerId);

    /**
     * 已收货，7 天到期
     */
    int createOrderFastReceived(Long orderId, Long consumerId);

    /**
     * 售后待审核，7 天到期
     */
    int createOrderFastWaitPostsale(Long orderId, Long consumerId);

    /**
     * 售后已同意，7 天到期
     */
    int createOrderFastAfterAgree(Long orderId, Long consumerId);

    /**
     * 最大扫描时间，60 天到期
     */
    int createOrderFastMaxTime(Long orderId, Long consumerId);

    /**
     * The per-stage removes take only the order id, while the creates also store the consumer id.
     */
    int removeOrderFastWaitPay(Long orderId);

    int removeOrderFastWaitReceive(Long orderId);

    int removeOrderFastReceived(Long orderId);

    int removeOrderFastWaitPostsale(Long orderId);

    int removeOrderFastAfterAgree(Long orderId);

    int removeOrderFastMaxTime(Long orderId);

    /**
     * 订单结束：删除该订单的全部加速记录
     */
    int removeOrderFastAtFinish(Long orderId);

    /**
     * 行锁（select ... for update），需在事务中调用
     */
    AmbOrderFastDto lock(Long id);
}

package cn.com.talrevex.order.center.biz.bo;

/**
 * 订单同步操作
 *
 */
public interface OrderSyncBo {
    /**
     * 更新未成功的订单状态,同步相关活动兑换次数数据
     *
     * @param orderId 订单ID
     * @param consumerId 用户ID
     */
    public void sync(Long orderId, Long consumerId);
}

package cn.com.talrevex.order.center.biz.service.orders.mirror;

/**
 * 订单表镜像表数据同步业务
 * 
 */
public interface OrdersMirrorSyncService {
	/**
	 * 根据订单ID同步订单数据
	 * @param orderId
	 * @return 是否同步成功
	 */
	boolean syncByOrderId(Long orderId, Long consumerId);
	
	/**
	 * 根据订单ID同步订单数据，同步失败时重试
	 * @param orderId
	 */
	void syncByOrderIdRetryOnFail(Long orderId, Long consumerId);
}

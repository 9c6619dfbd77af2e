package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

/**
 * Service for the fast records kept for amb orders.
 */
public interface RemoteAmbOrderFastService {

	/**
	 *	新建 待支付订单
	 * @param activeId 活动自身ID
	 * @param orderId 订单自身ID
	 * @param dateEnd 截止时间
	 * @return
	 */
	DubboResult<AmbOrderFastDto> createOrderFastWaitPay(Long activeId, Long orderId,
                                                                                Date dateEnd);

	/**
	 *	删除
	 * @param orderId
	 * @return
	 */
	DubboResult<Integer> deleteByOrderId(Long orderId);

	/**
	 * 新建 待收货订单
	 * @param activeId
	 * @param orderId
	 */
	DubboResult<AmbOrderFastDto> createOrderFastWaitReceive(Long activeId, Long orderId);
}

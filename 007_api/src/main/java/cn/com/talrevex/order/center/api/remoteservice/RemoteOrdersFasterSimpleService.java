package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

/**
 * Service for fast order records, each identified by an order id together with its fasterType.
 */
public interface RemoteOrdersFasterSimpleService {

	/**
	 * 新增
	 * @param ordersFaster
	 * @return
	 */
	DubboResult<OrdersFasterDto> insert(OrdersFasterDto ordersFaster);

	/**
	 * 通过订单ID和fasterType确定唯一记录
	 * @param orderId
	 * @param fasterType 1：微信，2：极速达
	 * @return
	 */
	DubboResult<OrdersFasterDto> findByOrderIdAndFastertype(Long orderId, Integer fasterType);

	/**
	 * 根据orderId更新lastSendTime字段
	 * @param orderId
	 * @param lastSendTime
	 * @return
	 */
	DubboResult<Integer> updateLastSendTime(Long orderId, Date lastSendTime);

	/**
	 * 根据orderId和faster_type删除对应的记录
	 * @param orderId
	 * @param faseType 1：微信，2：极速达
	 * @return
	 */
	DubboResult<Integer> deleteOrderByOrderIdAndFasterType(Long orderId, Integer faseType);

	/**
	 * 查询订单之前发货超过指定时长的麦滴和速递达订单
	 * @param timeOut 超时时间
	 * @return
	 */
	DubboResult<List<OrdersFasterDto>> findHuiChangeAndSuDuDaTimeOutOrder(Integer timeOut);

	/**
	 * 根据orderId删除快速订单记录
	 * @param orderId
	 * 		订单ID
	 */
	DubboResult<Void> deleteOrderFast(Long orderId);

}

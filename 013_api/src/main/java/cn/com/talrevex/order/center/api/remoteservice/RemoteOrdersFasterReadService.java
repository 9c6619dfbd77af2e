/*
 * Declares order query methods, annotated with AdvancedFeignClient, each wrapping its result in
 * DubboResult. Most come as count and list pairs over the same filters for waiting, audit and
 * virtual abnormal orders, with a separate count of processing orders. Audit queries take a
 * free-form Map of criteria, while waiting-order queries take an OrdersWaitQuery.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.paramquery.OrdersWaitQuery;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrdersFasterReadService {

	DubboResult<Long> findDevWaitOrderFastCount(Long developerId, String orderId,String orderType, Long appId, String appChannel, Date startDate,
			Date endDate, String leadWord, String suppOrderId);

	DubboResult<Long> findVirtualAbnormalOrderCount(Long developerId, String orderId, String orderType, Long appId,
			Date payTime);

	DubboResult<Long> findAuditOrderFastCount(Map<String, Object> map);

	/**
	 * Returns an Integer count, while the filtered count methods above return Long.
	 */
	public DubboResult<Integer> getAuditOrdersCount(Long developerId);

    DubboResult<Long> getWaitOrdersCount(Long developerId);

	/**
	 * The caller passes both time bounds, oneDaysAgo and minutesAgo, so the window is fixed
	 * outside this interface.
	 */
	public DubboResult<Integer> getProcessingOrdersCount(Long developerId, Date oneDaysAgo, Date minutesAgo);
	
	public DubboResult<List<OrderFasterViewDto>> findAuditOrderFast(Map<String, Object> map);
	
	DubboResult<Map<String,Long>> getWaitRowAndMax(OrdersWaitQuery query);
	
	DubboResult<List<Long>> findWaitExportOrderIds(OrdersWaitQuery query);

    DubboResult<Integer> getVirtualAbnormalOrdersCount(Long developerId, Date payTime);

	DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFast(OrdersWaitQuery query);
	
	/**
	 * Only this list query is paged, through page and pageSize.
	 */
	DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrder(Long developerId, String leadWords,
			String suppOrderId, Long appId, Date payTime, Integer page, Integer pageSize);

	/**
	 * Supplier order numbers arrive as one String rather than as a list.
	 */
	DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFastByOrderNum(Long developerId, String supplierOrderNums);
	
}

/*
 * Declares remote order reads. There are single and batched lookups by id or order number for one
 * consumer, plus app-level paged searches and counts over creation-time ranges. Every paged and
 * counting call carries a Hystrix thread timeout of 15000 ms, that is 15 seconds, in place of
 * whatever default the client applies. The four plain lookups carry no such override.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import cn.com.talrevex.order.center.api.dto.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.paramquery.ActivityOrdersPageQuery;
import cn.com.talrevex.order.center.api.paramquery.OrdersAppSearchQuery;
import cn.com.talrevex.order.center.api.paramquery.Page;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

@AdvancedFeignClient
public interface RemoteMirrorOrderSimpleService {

	//通过id获得订单对象，为了支持分库，需要加上consumerId参数。
	DubboResult<OrdersDto> findByOrderId(Long consumerId,Long orderId);

	//请一定在consumerId相同的情况下，使用此方法。
	DubboResult<List<OrdersDto>> findByOrderIds(List<Long> orderId,Long consumerId);

	DubboResult<OrdersDto> findByOrderNum(String orderNum,Long consumerId);

	/**
	 * Takes one consumerId for the whole list, so orders from different consumers cannot be asked
	 * for in a single call.
	 */
	DubboResult<List<OrdersDto>> findByOrderNums(List<String> orderNums, Long consumerId);

	/**
	 * 提供给应用使用，按创建时间分页查询订单
	 * @param query
	 * @return
	 */
	@FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
	Page<OrdersDto> findOrdersByGmtCreate(OrdersAppSearchQuery query);

	/**
	 *
	 * 功能描述: 通过创建时间间隔查询符合条件的订单条数
	 */
	@FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
	DubboResult<Long> countOrdersByGmtCreate(OrdersAppSearchQuery query);

	/**
	 * Pages ActivityOrdersDto rather than OrdersDto. findActivityOrdersPageOnlyByES below returns
	 * the same type from the same query class.
	 */
	@FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
	Page<ActivityOrdersDto> findActivityOrdersPageByDay(ActivityOrdersPageQuery query);

	/**
	 *
	 * 功能描述: 根据app 查询订单数量
	 */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
	DubboResult<Integer> findOrderCountByAppIdAndDate(Long appId, Date beginTime, Date endTime);

	/**
	 *  提供给应用使用，按应用分页查询订单
	 * @param query
	 * @return
	 */
	@FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
	Page<OrdersDto> findOrderByApp(OrdersAppSearchQuery query);

	/**
	 * 1、请勿使用该方法查询订单
	 * 2、this method just only use for activity-orders result
	 */
	@FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
	Page<ActivityOrdersDto> findActivityOrdersPageOnlyByES(ActivityOrdersPageQuery query);
}

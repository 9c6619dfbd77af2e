/*
 * Declares remote lookups of consumer orders by id, id list, order number or item. It also has a
 * lock-named read and an order sync call. Most of the id-based calls take a consumerId alongside
 * the order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.MailaItemDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

@AdvancedFeignClient
public interface RemoteConsumerOrderSimpleService {

	/**
	 * Gives this two-argument findById its own path, apart from the one-argument findById further
	 * down.
	 */
	@RequestMapping("/findByIdAndCid")
	DubboResult<OrdersDto> findById(Long orderId,Long consumerId);

	DubboResult<List<OrdersDto>> findByIds(List<Long> orderId,Long consumerId);
	
	DubboResult<List<OrdersDto>> findByIdsInSequence(List<Long> orderId,String orderByKey,Long consumerId);
	
	DubboResult<OrdersDto> findByOrderNum(String orderNum);
	
	DubboResult<OrdersDto> select4updatelock(Long id,Long consumerId);

	/**
	 * 根据订单id查询订单信息
	 * @param orderId
	 * @return
	 */
	DubboResult<OrdersDto> findById(Long orderId);
	
	/**
	 * 查询用户的麦啦订单
	 * @param consumerId
	 * @param appIds
	 * @return
	 */
	DubboResult<List<MailaItemDto>> findByItem(Long consumerId,List<Long> appIds);
	
	
	/**
	 * Returns nothing, so callers get no result to check.
	 */
	void syncOrder(Long consumerId,Long orderId);
	List<OrdersDto> queryByOrderIds(List<Long> orderIds);

	List<OrdersDto> findByIdsAndSuffix(List<Long> orderIds, String suffix);

}

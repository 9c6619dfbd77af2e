/*
 * Spring service that implements OrdersReadService by forwarding each call to the injected
 * OrdersReadDao. Only findPageByDeveloperBizId converts its result, through BeanUtils.copyList
 * into OrdersDto. All other methods return the DAO's values untouched, including its
 * ActivityOrdersDto list. The filter maps are passed on as given, so their keys must match what
 * the DAO reads.
 */
package cn.com.talrevex.order.center.biz.service.orders.bigtable.impl;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.orders.bigtable.OrdersReadDao;
import cn.com.talrevex.order.center.biz.service.orders.bigtable.OrdersReadService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersReadServiceImpl implements OrdersReadService {
	
	/**
	 * Injected by Spring and used by every method.
	 */
	@Autowired
	private OrdersReadDao ordersReadDao;

	@Override
	public List<OrdersDto> findPageByDeveloperBizId(int pageOffset, int pageMax, String developerBizId) {
		// The paging arguments are forwarded unchanged, with no bounds check or default here, so
		// pageOffset and pageMax must already be valid.
		return BeanUtils.copyList(ordersReadDao.findPageByDeveloperBizId(pageOffset, pageMax, developerBizId), OrdersDto.class);
	}

	@Override
	public Long getCountByDeveloperBizId(String developerBizId) {
		return ordersReadDao.getCountByDeveloperBizId(developerBizId);
	}

	@Override
	public List<ActivityOrdersDto> findActivityOrdersPageForAdmin(Map<String, Object> paraMap) {
		return ordersReadDao.findActivityOrdersPageForAdmin(paraMap);
	}

	@Override
	public Integer findActivityOrdersPageCountForAdmin(Map<String, Object> paramMap) {
		return ordersReadDao.findActivityOrdersPageCountForAdmin(paramMap);
	}

	@Override
	public Integer countItemNum(long itemId, Date lastUpdateTime) {
		// itemId is a primitive long, so a caller passing a null Long gets a NullPointerException
		// from unboxing before the DAO is reached.
		return ordersReadDao.countItemNum(itemId, lastUpdateTime);
	}

	@Override
	public List<Long> findWaitAuditOrders(Map<String, Object> queryMap) {
		return ordersReadDao.findWaitAuditOrders(queryMap);
	}

	@Override
	public List<Long> findWaitShippOrders(Map<String, Object> queryMap) {
		return ordersReadDao.findWaitShippOrders(queryMap);
	}

	@Override
	public List<Long> findTimeoutOrders(Map<String, Object> queryMap) {
		return ordersReadDao.findTimeoutOrders(queryMap);
	}

	@Override
	public List<Long> findLotteryTimeoutOrders(Map<String, Object> queryMap) {
		return ordersReadDao.findLotteryTimeoutOrders(queryMap);
	}

	@Override
	public List<Long> findVirtualOrders(Map<String, Object> queryMap) {
		return ordersReadDao.findVirtualOrders(queryMap);
	}

	@Override
	public List<Long> findKillOrders(Map<String, Object> queryMap) {
		return ordersReadDao.findKillOrders(queryMap);
	}
}

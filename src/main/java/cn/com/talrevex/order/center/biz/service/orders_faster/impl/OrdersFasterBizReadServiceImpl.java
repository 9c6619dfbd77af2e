/*
 * Implements the back-office faster-order read service as a Spring bean that forwards every call,
 * with its arguments in the same order, to the injected OrdersFasterBizReadDao. No argument is
 * checked, defaulted or changed here, so null filters, empty maps and paging values reach the DAO
 * exactly as the caller passed them. Five methods returning List<OrdersFasterDto> pass the DAO
 * result through BeanUtils.copyList to produce that type; every other method returns the DAO's
 * result, null or empty included, as it is. The class holds no state besides the DAO reference, so
 * its methods need no call order.
 */
package cn.com.talrevex.order.center.biz.service.orders_faster.impl;

import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.biz.dao.orders_faster.OrdersFasterBizReadDao;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterBizReadService;
import cn.com.talrevex.service.domain.dataobject.OrdersFasterDO;
import cn.com.talrevex.service.domain.vo.DevAbnormalOrderVO;
import cn.com.talrevex.service.domain.vo.OrderFasterVO;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersFasterBizReadServiceImpl implements OrdersFasterBizReadService{
	/**
	 * Set by field injection after construction; every method dereferences it with no null check.
	 */
	@Autowired
	private OrdersFasterBizReadDao ordersFasterBizReadDao;

	@Override
	public Integer getProcessingOrdersCount(Long appId, Date startDay, Date endDay) {
		// Returns the DAO's Integer as is; a null result would throw NullPointerException if a
		// caller unboxes it into an int.
		return ordersFasterBizReadDao.getProcessingOrdersCount(appId,startDay,endDay);
	}

	@Override
	public Integer getAuditOrdersCount(Long appId) {
		return ordersFasterBizReadDao.getAuditOrdersCount(appId);
	}

	@Override
	public Integer getVirtualAbnormalOrdersCount(Long appId, Date delayTime) {
		// No cutoff is computed here from delayTime; the date is passed on exactly as given.
		return ordersFasterBizReadDao.getVirtualAbnormalOrdersCount(appId,delayTime);
	}

	@Override
	public Long getWaitOrdersCount(Long appId) {
		// Returns Long where the counts above return Integer, matching the DAO method's type.
		return ordersFasterBizReadDao.getWaitOrdersCount(appId);
	}

	@Override
	public Map<String, Long> getTimeOutRowAndMax(Map<String, Object> queryMap) {
		// The caller's map is passed as the same object; nothing here adds, renames or checks its
		// keys, so they must be the ones the DAO's query reads.
		return ordersFasterBizReadDao.getTimeOutRowAndMax(queryMap);
	}

	@Override
	public List<Long> findTimeOutExportOrderIds(Map<String, Object> queryMap) {
		return ordersFasterBizReadDao.findTimeOutExportOrderIds(queryMap);
	}

	@Override
	public List<Long> findWaitExportOrderIds(Map<String, Object> queryMap) {
		return ordersFasterBizReadDao.findWaitExportOrderIds(queryMap);
	}
	
	@Override
	public Map<String,Long> getWaitRowAndMax(Map<String, Object> queryMap) {
		return ordersFasterBizReadDao.getWaitRowAndMax(queryMap);
	}
	
	@Override
	public List<DevAbnormalOrderDto> findVirtualAbnormalOrder(Map<String, Object> queryMap) {
		// Returns the DAO's DevAbnormalOrderDto list directly; the explicit-argument overload
		// further down returns the DAO's VO list, also without conversion.
		return ordersFasterBizReadDao.findVirtualAbnormalOrder(queryMap);
	}
	
	@Override
	public Long findVirtualAbnormalOrderCount(Map<String, Object> queryMap) {
		return ordersFasterBizReadDao.findVirtualAbnormalOrderCount(queryMap);
	}
	
	@Override
	public List<OrderFasterViewDto> findDevWaitOrderFast(Map<String, Object> paramMap) {
		return ordersFasterBizReadDao.findDevWaitOrderFast(paramMap);
	}
	
	@Override
	public Long findDevWaitOrderFastCount(Map<String, Object> paramMap) {
		return ordersFasterBizReadDao.findDevWaitOrderFastCount(paramMap);
	}

	@Override
	public List<OrdersFasterDto> findSencodeKillOrder(Map<String, Object> queryMap) {
		// Unlike the methods above, the DAO result is not returned directly: the list returned is
		// whatever BeanUtils.copyList produces from it with OrdersFasterDto as the target class,
		// and any rule for null or empty input is that helper's.
		return BeanUtils.copyList(ordersFasterBizReadDao.findSencodeKillOrder(queryMap), OrdersFasterDto.class);
	}

	@Override
	public Long findSencodeKillOrderCount(Map<String, Object> queryMap) {
		// The total comes from its own DAO query with the same map, not from the size of a fetched
		// page, so a page of 10 rows can sit beside a total of 250.
		return ordersFasterBizReadDao.findSencodeKillOrderCount(queryMap);
	}

	@Override
	public List<OrdersFasterDto> findTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
		// Same copyList step as findSencodeKillOrder; the query object itself goes to the DAO
		// unchanged.
		return BeanUtils.copyList(ordersFasterBizReadDao.findTimeoutOrder(queryEntity),OrdersFasterDto.class);
	}

	@Override
	public Long findTimeoutOrderCount(AabnormalOrderQueryDto queryEntity) {
		return ordersFasterBizReadDao.findTimeoutOrderCount(queryEntity);
	}

	@Override
	public List<OrdersFasterDto> findLotteryTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
		// This and findHdToolTimeoutOrder repeat the copyList conversion, while their count
		// methods return the DAO's Long with no conversion.
		return BeanUtils.copyList(ordersFasterBizReadDao.findLotteryTimeoutOrder(queryEntity),OrdersFasterDto.class);
	}

	@Override
	public Long findLotteryTimeoutOrderCount(AabnormalOrderQueryDto  queryEntity) {
		return ordersFasterBizReadDao.findLotteryTimeoutOrderCount(queryEntity);
	}

	@Override
	public List<OrdersFasterDto> findHdToolTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
		return BeanUtils.copyList(ordersFasterBizReadDao.findHdToolTimeoutOrder(queryEntity),OrdersFasterDto.class);
	}

	@Override
	public Long findHdToolTimeoutOrderCount(AabnormalOrderQueryDto queryEntity) {
		return ordersFasterBizReadDao.findHdToolTimeoutOrderCount(queryEntity);
	}

	/**
	 * List and count here each receive the caller's OrdersPageInfoDto object, so one filled object
	 * serves a page and its total.
	 */
	@Override
	public List<OrderFasterViewDto> findOrderFastShippNew(OrdersPageInfoDto pageInfo) {
		return ordersFasterBizReadDao.findOrderFastShippNew(pageInfo);
	}

	@Override
	public Long findOrderFastShippNewCount(OrdersPageInfoDto pageInfo) {
		return ordersFasterBizReadDao.findOrderFastShippNewCount(pageInfo);
	}

	/**
	 * Only a map-based form of the audit list exists in this class; there is no explicit-argument
	 * overload.
	 */
	@Override
	public List<OrderFasterViewDto> findAuditOrderFast(Map<String, Object> paramMap) {
		return ordersFasterBizReadDao.findAuditOrderFast(paramMap);
	}

	@Override
	public Long findAuditOrderFastCount(Map<String, Object> paramMap) {
		return ordersFasterBizReadDao.findAuditOrderFastCount(paramMap);
	}

	/**
	 * This class does not pass one call's result into another; each of the three shipping export
	 * calls reads the page object as the caller left it.
	 */
	@Override
	public List<Long> findExportShippTalrevexOrders(OrdersPageInfoDto pageInfo) {
		return ordersFasterBizReadDao.findExportShippTalrevexOrders(pageInfo);
	}

	@Override
	public Long getShippTalrevexMax(OrdersPageInfoDto pageInfo) {
		return ordersFasterBizReadDao.getShippTalrevexMax(pageInfo);
	}

	@Override
	public Long getShippTalrevexCount(OrdersPageInfoDto pageInfo) {
		return ordersFasterBizReadDao.getShippTalrevexCount(pageInfo);
	}

	@Override
	public List<OrderFasterViewDto> findDevWaitOrderFastByOrderNum(Map<String, Object> paramMap) {
		return ordersFasterBizReadDao.findDevWaitOrderFastByOrderNum(paramMap);
	}

	@Override
	public List<OrdersFasterDto> findSencondKillOrderByOrderNum(List<String> orderNums) {
		// Converted with BeanUtils.copyList like the other OrdersFasterDto lists; an empty
		// orderNums list is passed on with no early return.
		return BeanUtils.copyList(ordersFasterBizReadDao.findSencondKillOrderByOrderNum(orderNums),OrdersFasterDto.class);
	}

	/**
	 * Explicit-argument overloads start here; unlike the map-based forms above they hand back the
	 * DAO's DO and VO types without conversion.
	 */
	@Override
	public Map<String, Long> getTimeOutRowAndMax(Date endTime, String type, String remark) {
		return ordersFasterBizReadDao.getTimeOutRowAndMax(endTime,type,remark);
	}

	@Override
	public List<Long> findTimeOutExportOrderIds(Date endTime, String type, String remark, Long maxId, Integer begin, Integer pageSize) {
		// maxId, begin and pageSize are forwarded in the same positions: maxId 5000, begin 200,
		// pageSize 100 reach the DAO as exactly those values, and what they mean for paging is
		// decided by the DAO query.
		return ordersFasterBizReadDao.findTimeOutExportOrderIds(endTime,type,remark,maxId,begin,pageSize);
	}

	@Override
	public List<Long> findWaitExportOrderIds(Long appId, String itemTitle, String userName, Long contactMobile,
			String orderNum, Date beginCreate, Date endCreate, Long exchangeId, String timeRemark,
			String devOrderNum, Integer begin, Integer pageSize) {
		return ordersFasterBizReadDao.findWaitExportOrderIds(appId,itemTitle,userName,contactMobile,
				orderNum,beginCreate,endCreate,exchangeId,timeRemark,devOrderNum,begin,pageSize);
	}

	@Override
	public Map<String, Long> getWaitRowAndMax(Long appId, String itemTitle, String userName, Long contactMobile,
			String orderNum, Date beginCreate, Date endCreate, Long exchangeId, String timeRemark, String devOrderNum,
			Integer begin, Integer pageSize) {
		// Receives the same twelve arguments as findWaitExportOrderIds and forwards them in the
		// same order, so both calls can be made with one set of values.
		return ordersFasterBizReadDao.getWaitRowAndMax(appId,itemTitle,userName,contactMobile,
				orderNum,beginCreate,endCreate,exchangeId,timeRemark,devOrderNum,begin,pageSize);
	}

	@Override
	public List<DevAbnormalOrderVO> findVirtualAbnormalOrder(Long appId, String orderNum, String supplierBizId,
			Long consumerId, Date timeout, Integer start, Integer max) {
		// start and max are passed on without bounds checks, so a negative start or a null max
		// reaches the DAO as given.
		return ordersFasterBizReadDao.findVirtualAbnormalOrder(appId,orderNum,supplierBizId,consumerId,timeout,start,max);
	}

	@Override
	public Long findVirtualAbnormalOrderCount(Long appId, String orderNum, String supplierBizId, Long consumerId,
			Date timeout) {
		return ordersFasterBizReadDao.findVirtualAbnormalOrderCount(appId,orderNum,supplierBizId,consumerId,timeout);

	}

	@Override
	public List<OrderFasterVO> findDevWaitOrderFast(Long appId, String itemTitle, String userName, Long contactMobile,
			String orderNum, Date beginCreate, Date endCreate, String timeRemark, String devOrderNum, Integer begin,
			Integer pageSize) {
		// Returns List<OrderFasterVO> as the DAO gives it, while the map-based
		// findDevWaitOrderFast returns OrderFasterViewDto.
		return ordersFasterBizReadDao.findDevWaitOrderFast(appId,itemTitle,userName,contactMobile,
				orderNum,beginCreate,endCreate,timeRemark,devOrderNum,begin,pageSize);
	}

	@Override
	public Long findDevWaitOrderFastCount(Long appId, String itemTitle, String userName, Long contactMobile,
			String orderNum, Date beginCreate, Date endCreate, String timeRemark, String devOrderNum) {
		return ordersFasterBizReadDao.findDevWaitOrderFastCount(appId,itemTitle,userName,contactMobile,
				orderNum,beginCreate,endCreate,timeRemark,devOrderNum);

	}

	@Override
	public List<OrderFasterVO> findDevWaitOrderFastByOrderNum(Long appId, String convertString) {
		// convertString is forwarded as one String next to appId; it is not split or parsed here.
		return ordersFasterBizReadDao.findDevWaitOrderFastByOrderNum(appId,convertString);

	}

	@Override
	public List<OrdersFasterDO> findSencodeKillOrder(String orderNum, String type, Integer begin, Integer pageSize) {
		// Returns the DAO's OrdersFasterDO list itself, with no copyList step, unlike the
		// map-based findSencodeKillOrder.
		return ordersFasterBizReadDao.findSencodeKillOrder(orderNum,type,begin,pageSize);

	}

	@Override
	public Long findSencodeKillOrderCount(String orderNum, String type) {
		return ordersFasterBizReadDao.findSencodeKillOrderCount(orderNum,type);
	}

	@Override
	public List<OrdersFasterDO> findTimeoutOrder(Date endTime, String type, String remark, Long maxId, Integer begin, Integer pageSize) {
		// endTime, type, remark, maxId, begin and pageSize go over in the same order; the count
		// below is called with only the first three.
		return ordersFasterBizReadDao.findTimeoutOrder(endTime,type,remark,maxId,begin,pageSize);
	}

	@Override
	public Long findTimeoutOrderCount(Date endTime, String type, String remark) {
		return ordersFasterBizReadDao.findTimeoutOrderCount(endTime,type,remark);
	}

	@Override
	public List<OrdersFasterDO> findLotteryTimeoutOrder(Date endTime, String type, String remark, Long maxId, Date beginTime, Date endCreate, Integer begin, Integer pageSize) {
		// Eight arguments are forwarded by position; beginTime and endCreate are both Dates, so
		// swapping them at a call site would still compile, and their order must be kept.
		return ordersFasterBizReadDao.findLotteryTimeoutOrder(endTime,type,remark,maxId,beginTime,endCreate,begin,pageSize);
	}

	@Override
	public Long findLotteryTimeoutOrderCount(Date  endTime,String type,String remark,Long maxId, Date beginTime, Date endCreate) {
		return ordersFasterBizReadDao.findLotteryTimeoutOrderCount(endTime,type,remark, maxId,  beginTime,  endCreate);
	}

	@Override
	public List<OrdersFasterDO> findHdToolTimeoutOrder(Date endTime, String type, String remark, Long maxId, Date beginTime, Date endCreate, Integer begin, Integer pageSize) {
		// Forwards the same eight arguments, in the same order, as findLotteryTimeoutOrder.
		return ordersFasterBizReadDao.findHdToolTimeoutOrder(endTime,type,remark,maxId,beginTime,endCreate,begin,pageSize);
	}

	@Override
	public Long findHdToolTimeoutOrderCount(Date endTime, String type, String remark, Long maxId, Date beginTime, Date endCreate) {
		return ordersFasterBizReadDao.findHdToolTimeoutOrderCount(endTime,type,remark,maxId,beginTime,endCreate);
	}

	@Override
	public List<OrderFasterVO> findOrderFastShippNew(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource, Integer offset, Integer max) {
		// offset and max are forwarded as the last two arguments; the count below takes the six
		// filters alone.
		return ordersFasterBizReadDao.findOrderFastShippNew(exchangeStatus, orderId, objectName, remarks, haveRemarks, orderSource, offset, max);
	}

	@Override
	public Long findOrderFastShippNewCount(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource) {
		return ordersFasterBizReadDao.findOrderFastShippNewCount(exchangeStatus, orderId, objectName, remarks, haveRemarks, orderSource);
	}

	@Override
	public List<Long> findExportShippTalrevexOrders(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource, Long maxId, Integer begin, Integer max) {
		// maxId sits between the filters and begin/max; begin and max are both Integer, so passing
		// those two out of order would still compile.
		return ordersFasterBizReadDao.findExportShippTalrevexOrders(exchangeStatus, orderId, objectName, remarks, haveRemarks, orderSource,maxId, begin, max);
	}

	@Override
	public Long getShippTalrevexMax(String exchangeStatus, String orderId, String objectName, String remarks,
			String haveRemarks, String orderSource) {
		// Returns the DAO's Long as is; if the DAO yields null, a caller unboxing it into a long
		// throws NullPointerException.
		return ordersFasterBizReadDao.getShippTalrevexMax(exchangeStatus, orderId, objectName, remarks, haveRemarks, orderSource);
	}

	@Override
	public Long getShippTalrevexCount(String exchangeStatus, String orderId, String objectName, String remarks,
			String haveRemarks, String orderSource, Long maxId) {
		// The count takes maxId as its seventh argument, the same Long type returned by the
		// shipping maximum query above.
		return ordersFasterBizReadDao.getShippTalrevexCount(exchangeStatus, orderId, objectName, remarks, haveRemarks, orderSource,maxId);
	}
}

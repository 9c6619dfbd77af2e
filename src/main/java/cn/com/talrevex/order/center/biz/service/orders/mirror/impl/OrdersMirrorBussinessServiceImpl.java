/*
 * Serves read queries on the orders mirror by passing each call to MasterOrdersMirrorBussinessDao
 * and converting what comes back. Row lists and single rows are copied into API DTOs (OrdersDto,
 * ActivityOrdersDto, ItemAppStatDto) with BeanUtils, and counts are returned unchanged. The
 * methods form two families that reach the same DAO queries. One family, prefixed with "do", takes
 * an OrdersPageInfoDto or a query map. The other takes each filter as a separate argument, with
 * offset and max for paging. Apart from the injected DAO no state is held, so calls can come in
 * any order, and a paged list and its total are separate queries matched only by the caller
 * passing the same filters to both.
 */
package cn.com.talrevex.order.center.biz.service.orders.mirror.impl;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.ItemAppStatDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersMirrorBussinessDao;
import cn.com.talrevex.order.center.biz.service.orders.mirror.OrdersMirrorBussinessService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersMirrorBussinessServiceImpl implements OrdersMirrorBussinessService {

	/**
	 * This is the only dependency, and every method is a single call on it, so all filtering and
	 * paging happen in the DAO's queries.
	 */
	@Autowired
	private MasterOrdersMirrorBussinessDao masterOrdersMirrorBussinessDao;

	/**
	 * Takes the same OrdersPageInfoDto as doSelectOrdersByInfo, so the two together give one page
	 * of orders and the total behind it.
	 */
	@Override
	public Long doCountOrderByInfo(OrdersPageInfoDto pageInfo) {
		return masterOrdersMirrorBussinessDao.countOrderByInfo(pageInfo);
	}

	/**
	 * Despite the name, the window is whatever startDate and endDate the caller passes; "today" is
	 * not computed here.
	 */
	@Override
	public Integer doCountTodayOrderByAppId(Long appId, Date startDate, Date endDate) {
		return masterOrdersMirrorBussinessDao.findOrderCountByAppIdAndDate(appId, startDate, endDate);
	}
	@Override
	public List<OrdersDto> doSelectOrdersByInfo(OrdersPageInfoDto pageInfo) {
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findOrdersByInfo(pageInfo), OrdersDto.class);
	}
	
	/**
	 * The map's keys are read by the DAO query, not here; doActivityOrdersPageCount takes the same
	 * map to give the matching total.
	 */
	@Override
	public List<ActivityOrdersDto> doSelectActivityOrdersPage(Map<String, Object> queryMap) {
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findActivityOrdersPage(queryMap), ActivityOrdersDto.class);
	}
	
	@Override
	public Long doActivityOrdersPageCount(Map<String, Object> queryMap) {
		return masterOrdersMirrorBussinessDao.findActivityOrdersPageCount(queryMap);
	}
	
	@Override
	public List<ItemAppStatDto> doSelectActivityItemApp(Long appId, Long relationId, Integer relationType){
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findActivityItemApp(appId, relationId, relationType), ItemAppStatDto.class);
	}
	
	/**
	 * Looks up one order by the app and the developer's business id, then converts the DAO result
	 * to OrdersDto.
	 */
	@Override
	public OrdersDto doSelectOrderByDeveloperBiz(Long appId, String developerBizId){
		return BeanUtils.copy(masterOrdersMirrorBussinessDao.findByAppAndDeveloperBizId(appId, developerBizId), OrdersDto.class);
	}
	
	@Override
	public Integer doCountAppItemNum(Long appId,Long appItemId,Date startTime){
		return masterOrdersMirrorBussinessDao.countAppItemNum(appId, appItemId, startTime);
	}

	/**
	 * Both ids and idsStr are forwarded together; how they combine is decided by the DAO query.
	 */
	@Override
	public List<OrdersDto> doFindAppOrderRuning(Long appId,List<Long> ids,String idsStr){
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findAllByIdsAndIdsStr(appId, ids, idsStr), OrdersDto.class);
	}

	/**
	 * Uses the DAO overload that takes the filters bundled in an OrdersPageInfoDto, unlike the
	 * typed findOrdersByGmtCreate further down.
	 */
	public List<OrdersDto> findOrdersByGmtCreate(OrdersPageInfoDto pageInfo){
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findOrdersByGmtCreate(pageInfo), OrdersDto.class);
	}

	public Long countOrdersByGmtCreate(OrdersPageInfoDto pageInfo){
		return masterOrdersMirrorBussinessDao.countOrdersByGmtCreate(pageInfo);
	}

	/**
	 * Uses the DAO's finish-time variant instead of the gmtCreate one, with the same page-info
	 * filter object.
	 */
	public Long countOrdersByFinishTime(OrdersPageInfoDto pageInfo) {
		return masterOrdersMirrorBussinessDao.countOrdersByFinishTime(pageInfo);
	}

	public List<OrdersDto> findOrdersByFinishTime(OrdersPageInfoDto pageInfo) {
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findOrdersByFinishTime(pageInfo), OrdersDto.class);
	}

	/**
	 * Calls the same DAO method as doCountTodayOrderByAppId with the same arguments, so both
	 * return the same count.
	 */
	public Integer findOrderCountByAppIdAndDate(Long appId,Date startDate,Date endDate){
		return masterOrdersMirrorBussinessDao.findOrderCountByAppIdAndDate(appId,startDate,endDate);
	}

	/**
	 * Typed form of the creation-time search: appId, the date window and the filters itemType,
	 * bizParams, consumerId, orderId, namelike and exchangeStatus go straight to the DAO, and
	 * offset and max select the page.
	 */
	@Override
	public List<OrdersDto> findOrdersByGmtCreate(Long appId, Date startDate, Date endDate,
			String itemType, final String bizParams, final Long consumerId, final String orderId, final String namelike, String exchangeStatus,
			final Integer offset, final Integer max) {
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findOrdersByGmtCreate(appId, startDate, endDate, itemType, bizParams, consumerId, orderId, namelike, exchangeStatus, offset, max), OrdersDto.class);
	}

	/**
	 * Takes the same filters as the typed findOrdersByGmtCreate minus offset and max, so the pair
	 * gives one page plus its total.
	 */
	@Override
	public Long countOrdersByGmtCreate(Long appId, Date startDate, Date endDate,
			String itemType, final String bizParams, final Long consumerId, final String orderId, final String namelike, String exchangeStatus) {
		return masterOrdersMirrorBussinessDao.countOrdersByGmtCreate(appId, startDate, endDate, itemType, bizParams, consumerId, orderId, namelike, exchangeStatus);
	}

	@Override
	public Long countOrdersByFinishTime(Long appId, Date startDate, Date endDate,
			String itemType, final String bizParams, final Long consumerId, final String orderId, final String namelike, String exchangeStatus) {
		return masterOrdersMirrorBussinessDao.countOrdersByFinishTime(appId, startDate, endDate, itemType, bizParams, consumerId, orderId, namelike, exchangeStatus);
	}

	/**
	 * Finish-time counterpart of the typed findOrdersByGmtCreate; pair it with
	 * countOrdersByFinishTime using identical filters.
	 */
	@Override
	public List<OrdersDto> findOrdersByFinishTime(Long appId, Date startDate, Date endDate,
			String itemType, final String bizParams, final Long consumerId, final String orderId, final String namelike, String exchangeStatus,
			Integer offset, Integer max) {
		return BeanUtils.copyList(masterOrdersMirrorBussinessDao
				 .findOrdersByFinishTime(appId, startDate, endDate, itemType, bizParams, consumerId, orderId, namelike, exchangeStatus, offset, max), OrdersDto.class);
	}

    /**
     * orderTimeType is forwarded unchanged; which time it filters on is decided in the DAO query.
     */
    @Override
    public List<OrdersDto> findOrdersByInfo(Long appId, String orderTimeType, Date startDate, Date endDate, String itemType, String bizParams, Long consumerId, String exchangeStatus, Integer offset, Integer max) {
        return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findOrdersByInfo(appId, orderTimeType, startDate, endDate, itemType, bizParams, consumerId, exchangeStatus, offset, max), OrdersDto.class);
    }

    @Override
    public Long countOrderByInfo(Long appId, String orderTimeType, Date startDate, Date endDate, String itemType, String bizParams, Long consumerId, String exchangeStatus) {
        return masterOrdersMirrorBussinessDao.countOrderByInfo(appId, orderTimeType, startDate, endDate, itemType, bizParams, consumerId, exchangeStatus);
    }

    /**
     * Paged list for one activity relation, given by relationId and relationType within an app;
     * findActivityOrdersPageCount gives the total for the same three keys.
     */
    @Override
    public List<ActivityOrdersDto> findActivityOrdersPage(Long appId, Long relationId, Integer relationType,
                                                            Integer offset, Integer max) {
        return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findActivityOrdersPage(appId,relationId,relationType,offset,max), ActivityOrdersDto.class);
    }

    @Override
    public Long findActivityOrdersPageCount(Long appId, Long relationId, Integer relationType) {
        return masterOrdersMirrorBussinessDao.findActivityOrdersPageCount(appId,relationId,relationType);
    }

    @Override
    public List<ItemAppStatDto> findActivityItemApp(Long appId, Long relationId, Integer relationType) {
        return BeanUtils.copyList(BeanUtils.copyList(masterOrdersMirrorBussinessDao.findActivityItemApp(appId,relationId,relationType),ItemAppStatDto.class), ItemAppStatDto.class);
    }

    /**
     * Typed twin of doSelectOrderByDeveloperBiz; both call findByAppAndDeveloperBizId with the
     * same arguments.
     */
    @Override
    public OrdersDto findByAppAndDeveloperBizId(Long appId,String developerBizId) {
        return BeanUtils.copy(masterOrdersMirrorBussinessDao.findByAppAndDeveloperBizId(appId,developerBizId),OrdersDto.class);
    }

    @Override
    public Integer countAppItemNum(Long appId, Long appItemId, Date startTime) {
        return masterOrdersMirrorBussinessDao.countAppItemNum(appId,appItemId,startTime);
    }

    /**
     * Typed twin of doFindAppOrderRuning, calling the same DAO method with the same arguments.
     */
    @Override
    public List<OrdersDto> findAllByIdsAndIdsStr(Long appId, List<Long> ids, String idsStr) {
        return BeanUtils.copyList(masterOrdersMirrorBussinessDao.findAllByIdsAndIdsStr(appId,ids,idsStr),OrdersDto.class);
    }
}

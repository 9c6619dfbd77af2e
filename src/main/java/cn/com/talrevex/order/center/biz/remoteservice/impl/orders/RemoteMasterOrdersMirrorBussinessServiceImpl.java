/*
 * Exposes order queries as a Spring service by forwarding every call unchanged to
 * OrdersMirrorBussinessService. Most queries come in pairs: one method returns a page of rows and
 * a matching count method takes the same filters, so a caller can show a page together with its
 * total. Several searches exist in two forms, one taking an OrdersPageInfoDto or map and one
 * taking each filter as a separate argument, and each form reaches its own delegate method.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.ItemAppStatDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.mirror.RemoteMasterOrdersMirrorBussinessService;
import cn.com.talrevex.order.center.biz.service.orders.mirror.OrdersMirrorBussinessService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteMasterOrdersMirrorBussinessServiceImpl implements RemoteMasterOrdersMirrorBussinessService {

    /**
     * Sole dependency; each public method is a one-line pass-through to it, so behavior on null or
     * empty filters is whatever it defines.
     */
    @Autowired
    private OrdersMirrorBussinessService ordersMirrorBussinessService;

    @Override
    public Integer doCountTodayOrderByAppId(Long appId, Date gmtCreateStart, Date gmtCreateEnd) {
        return ordersMirrorBussinessService.doCountTodayOrderByAppId(appId, gmtCreateStart, gmtCreateEnd);
    }

    /**
     * Lists one page for the filters in infoDto; doCountOrderByInfo takes the same object and
     * returns the total for those filters.
     */
    @Override
    public List<OrdersDto> doSelectOrdersByInfo(OrdersPageInfoDto infoDto) {
        return ordersMirrorBussinessService.doSelectOrdersByInfo(infoDto);
    }

    @Override
    public Long doCountOrderByInfo(OrdersPageInfoDto infoDto) {
        return ordersMirrorBussinessService.doCountOrderByInfo(infoDto);
    }

    /**
     * Map-keyed form whose keys are read only by the delegate; doActivityOrdersPageCount takes the
     * same map type, so one map can drive both the page and its count.
     */
    @Override
    public List<ActivityOrdersDto> doSelectActivityOrdersPage(Map<String, Object> map) {
        return ordersMirrorBussinessService.doSelectActivityOrdersPage(map);
    }

    @Override
    public Long doActivityOrdersPageCount(Map<String, Object> map) {
        return ordersMirrorBussinessService.doActivityOrdersPageCount(map);
    }

    @Override
    public List<ItemAppStatDto> doSelectActivityItemApp(Long appId, Long appItemId, Integer activityType) {
        return ordersMirrorBussinessService.doSelectActivityItemApp(appId, appItemId, activityType);
    }

    @Override
    public OrdersDto doSelectOrderByDeveloperBiz(Long developerId, String developerBiz) {
        return ordersMirrorBussinessService.doSelectOrderByDeveloperBiz(developerId, developerBiz);
    }

    @Override
    public Integer doCountAppItemNum(Long consumerId, Long appItemId, Date gmtCreate) {
        return ordersMirrorBussinessService.doCountAppItemNum(consumerId, appItemId, gmtCreate);
    }

    /**
     * Takes the ids both as a list and as a single string and forwards both; neither is derived
     * from the other here, so the caller supplies both.
     */
    @Override
    public List<OrdersDto> doFindAppOrderRuning(Long consumerId, List<Long> idsList, String idsStr) {
        return ordersMirrorBussinessService.doFindAppOrderRuning(consumerId, idsList, idsStr);
    }
    
	/**
	 * Object-based form of the created-time search; an overload below takes the same filters as
	 * separate arguments and reaches a different delegate overload.
	 */
	@Override
	public List<OrdersDto> findOrdersByGmtCreate(OrdersPageInfoDto infoDto) {
		return ordersMirrorBussinessService.findOrdersByGmtCreate(infoDto);
	}

	@Override
	public Long countOrdersByGmtCreate(OrdersPageInfoDto infoDto) {
		return ordersMirrorBussinessService.countOrdersByGmtCreate(infoDto);
	}

	/**
	 * Counts by finish time rather than creation time and pairs with findOrdersByFinishTime, which
	 * lists the page for the same infoDto.
	 */
	@Override
	public Long countOrdersByFinishTime(OrdersPageInfoDto infoDto) {
		return ordersMirrorBussinessService.countOrdersByFinishTime(infoDto);
	}

	@Override
	public List<OrdersDto> findOrdersByFinishTime(OrdersPageInfoDto infoDto) {
		return ordersMirrorBussinessService.findOrdersByFinishTime(infoDto);
	}

	@Override
	public Integer findOrderCountByAppIdAndDate(Long appId, Date startTime, Date endTime) {
		return ordersMirrorBussinessService.findOrderCountByAppIdAndDate(appId, startTime, endTime);
	}

	/**
	 * Argument-list form of the created-time search, where offset and limit select the page and
	 * every filter goes to the delegate overload in the same order.
	 */
	@Override
	public List<OrdersDto> findOrdersByGmtCreate(Long appId, Date startTime,
			Date endTime, String orderNum, String closeFlag,
			Long activityId, String consumerId, String interfaceType,
			String sorts, Integer offset, Integer limit) {
		return ordersMirrorBussinessService.findOrdersByGmtCreate(appId, startTime, endTime, orderNum, closeFlag, activityId, consumerId, interfaceType, sorts, offset, limit);
	}

	/**
	 * Takes the list overload's filters, sorts included, but no offset or limit, so no page bounds
	 * reach the count.
	 */
	@Override
	public Long countOrdersByGmtCreate(Long appId, Date startTime,
			Date endTime, String orderNum, String closeFlag,
			Long activityId, String consumerId, String interfaceType,
			String sorts) {
		return ordersMirrorBussinessService.countOrdersByGmtCreate(appId, startTime, endTime, orderNum, closeFlag, activityId, consumerId, interfaceType, sorts);
	}

	@Override
	public Long countOrdersByFinishTime(Long appId, Date startTime,
			Date endTime, String orderNum, String closeFlag,
			Long activityId, String consumerId, String interfaceType,
			String sorts) {
		return ordersMirrorBussinessService.countOrdersByFinishTime(appId, startTime, endTime, orderNum, closeFlag, activityId, consumerId, interfaceType, sorts);
	}

	/**
	 * Finish-time counterpart of the argument-list created-time search, with the same parameter
	 * order and paging by offset and limit.
	 */
	@Override
	public List<OrdersDto> findOrdersByFinishTime(Long appId, Date startTime,
			Date endTime, String orderNum, String closeFlag,
			Long activityId, String consumerId, String interfaceType,
			String sorts, Integer offset, Integer limit) {
		return ordersMirrorBussinessService.findOrdersByFinishTime(appId, startTime, endTime, orderNum, closeFlag, activityId, consumerId, interfaceType, sorts, offset, limit);
	}


    /**
     * Pages by offset and max rather than limit, and passes orderTimeType alongside the dates; the
     * delegate decides how it applies them.
     */
    @Override
    public List<OrdersDto> findOrdersByInfo(Long appId, String orderTimeType, Date startDate,
                                            Date endDate, String itemType, String bizParams,
                                            Long consumerId, String exchangeStatus, Integer offset,
                                            Integer max) {
        return ordersMirrorBussinessService.findOrdersByInfo(appId,orderTimeType,startDate,endDate,itemType,bizParams,consumerId,exchangeStatus,offset,max);
    }

    /**
     * Count for findOrdersByInfo, taking the same filters without offset and max.
     */
    @Override
    public Long countOrderByInfo(Long appId, String orderTimeType, Date startDate,
                                 Date endDate, String itemType, String bizParams, Long consumerId,
                                 String exchangeStatus) {
        return ordersMirrorBussinessService.countOrderByInfo(appId,orderTimeType,startDate,endDate,itemType,bizParams,consumerId,exchangeStatus);
    }

    /**
     * Activity order page by relation; findActivityOrdersPageCount takes the first three arguments
     * for the matching total.
     */
    @Override
    public List<ActivityOrdersDto> findActivityOrdersPage(Long appId, Long relationId, Integer relationType, Integer offset, Integer max) {
        return ordersMirrorBussinessService.findActivityOrdersPage(appId,relationId,relationType,offset,max);
    }

    @Override
    public Long findActivityOrdersPageCount(Long appId, Long relationId, Integer relationType) {
        return ordersMirrorBussinessService.findActivityOrdersPageCount(appId,relationId,relationType);
    }

    @Override
    public List<ItemAppStatDto> findActivityItemApp(Long appId, Long appItemId, Integer activityType) {
        return ordersMirrorBussinessService.findActivityItemApp(appId,appItemId,activityType);
    }

    @Override
    public OrdersDto findByAppAndDeveloperBizId(Long appId, String developerBizId) {
        return ordersMirrorBussinessService.findByAppAndDeveloperBizId(appId,developerBizId);
    }

    @Override
    public Integer countAppItemNum(Long appId, Long itemId, Date gmtCreate) {
        return ordersMirrorBussinessService.countAppItemNum(appId,itemId,gmtCreate);
    }

    /**
     * Like doFindAppOrderRuning, takes ids as a list and as a string and forwards both unchanged.
     */
    @Override
    public List<OrdersDto> findAllByIdsAndIdsStr(Long appId, List<Long> ids, String idStr) {
        return ordersMirrorBussinessService.findAllByIdsAndIdsStr(appId,ids,idStr);
    }
}

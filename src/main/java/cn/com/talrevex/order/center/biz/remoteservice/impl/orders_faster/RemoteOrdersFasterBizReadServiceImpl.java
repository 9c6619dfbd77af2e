/*
 * Exposes the read queries over fast-order records as a Spring bean. Each method makes one call to
 * the injected OrdersFasterBizReadService, passing its arguments unchanged and in the same order,
 * and returns that result as is. The queries come in two parallel sets. One set takes a query map,
 * an AabnormalOrderQueryDto or an OrdersPageInfoDto and answers with API DTOs. The other set takes
 * each filter as its own argument and answers with VO or DO types. Many list methods have a count
 * partner that takes the same filters without the paging arguments. Nulls are not checked here, so
 * every value reaches the delegate exactly as the caller sent it.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders_faster;

import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterBizReadService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterBizReadService;
import cn.com.talrevex.service.domain.dataobject.OrdersFasterDO;
import cn.com.talrevex.service.domain.vo.DevAbnormalOrderVO;
import cn.com.talrevex.service.domain.vo.OrderFasterVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so it can be supplied wherever RemoteOrdersFasterBizReadService is
 * required. The class holds no state besides the delegate below.
 */
@Service
public class RemoteOrdersFasterBizReadServiceImpl implements
        RemoteOrdersFasterBizReadService {

    /**
     * Field injection fills this after construction. An instance built with new outside the
     * container leaves it null, and every method then fails with a NullPointerException.
     */
    @Autowired
    private OrdersFasterBizReadService ordersFasterBizReadService;

    /**
     * Unlike most counts in this class, which are Long, this one is Integer because the delegate's
     * type is passed straight through. The date bounds are forwarded as given, so the delegate
     * decides whether they are inclusive.
     */
    @Override
    public Integer getProcessingOrdersCount(Long appId, Date startDay, Date endDay) {
        return ordersFasterBizReadService.getProcessingOrdersCount(appId, startDay, endDay);
    }

    @Override
    public Integer getAuditOrdersCount(Long appId) {
        return ordersFasterBizReadService.getAuditOrdersCount(appId);
    }

    @Override
    public Integer getVirtualAbnormalOrdersCount(Long appId, Date delayTime) {
        return ordersFasterBizReadService.getVirtualAbnormalOrdersCount(appId, delayTime);
    }

    @Override
    public Long getWaitOrdersCount(Long appId) {
        return ordersFasterBizReadService.getWaitOrdersCount(appId);
    }

    /**
     * Returns named Long values in a map built by the delegate. No keys are fixed in this class,
     * so callers must use the names the delegate produces.
     */
    @Override
    public Map<String, Long> getTimeOutRowAndMax(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.getTimeOutRowAndMax(queryMap);
    }

    /**
     * Returns order ids rather than full records. The map is forwarded untouched, so any paging
     * keys in it must already be set by the caller.
     */
    @Override
    public List<Long> findTimeOutExportOrderIds(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.findTimeOutExportOrderIds(queryMap);
    }

    @Override
    public List<Long> findWaitExportOrderIds(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.findWaitExportOrderIds(queryMap);
    }

    @Override
    public Map<String, Long> getWaitRowAndMax(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.getWaitRowAndMax(queryMap);
    }

    /**
     * This map-based overload returns DevAbnormalOrderDto, while the argument-based overload
     * further down returns DevAbnormalOrderVO.
     */
    @Override
    public List<DevAbnormalOrderDto> findVirtualAbnormalOrder(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.findVirtualAbnormalOrder(queryMap);
    }

    @Override
    public Long findVirtualAbnormalOrderCount(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.findVirtualAbnormalOrderCount(queryMap);
    }

    @Override
    public List<OrderFasterViewDto> findDevWaitOrderFast(Map<String, Object> paramMap) {
        return ordersFasterBizReadService.findDevWaitOrderFast(paramMap);
    }

    @Override
    public Long findDevWaitOrderFastCount(Map<String, Object> paramMap) {
        return ordersFasterBizReadService.findDevWaitOrderFastCount(paramMap);
    }

    @Override
    public List<OrdersFasterDto> findSencodeKillOrder(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.findSencodeKillOrder(queryMap);
    }

    @Override
    public Long findSencodeKillOrderCount(Map<String, Object> queryMap) {
        return ordersFasterBizReadService.findSencodeKillOrderCount(queryMap);
    }

    /**
     * The timeout, lottery-timeout and HdTool queries below each pair a list with a count over the
     * same AabnormalOrderQueryDto. Passing one query object to both keeps the page and the total
     * consistent.
     */
    @Override
    public List<OrdersFasterDto> findTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
        return ordersFasterBizReadService.findTimeoutOrder(queryEntity);
    }

    @Override
    public Long findTimeoutOrderCount(AabnormalOrderQueryDto queryEntity) {
        return ordersFasterBizReadService.findTimeoutOrderCount(queryEntity);
    }

    @Override
    public List<OrdersFasterDto> findLotteryTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
        return ordersFasterBizReadService.findLotteryTimeoutOrder(queryEntity);
    }

    @Override
    public Long findLotteryTimeoutOrderCount(AabnormalOrderQueryDto queryEntity) {
        return ordersFasterBizReadService.findLotteryTimeoutOrderCount(queryEntity);
    }

    @Override
    public List<OrdersFasterDto> findHdToolTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
        return ordersFasterBizReadService.findHdToolTimeoutOrder(queryEntity);
    }

    @Override
    public Long findHdToolTimeoutOrderCount(AabnormalOrderQueryDto queryEntity) {
        return ordersFasterBizReadService.findHdToolTimeoutOrderCount(queryEntity);
    }

    /**
     * The filters and paging are read from OrdersPageInfoDto. The matching Count, export and Max
     * methods accept the same object.
     */
    @Override
    public List<OrderFasterViewDto> findOrderFastShippNew(OrdersPageInfoDto pageInfo) {
        return ordersFasterBizReadService.findOrderFastShippNew(pageInfo);
    }

    @Override
    public Long findOrderFastShippNewCount(OrdersPageInfoDto pageInfo) {
        return ordersFasterBizReadService.findOrderFastShippNewCount(pageInfo);
    }

    @Override
    public List<OrderFasterViewDto> findAuditOrderFast(Map<String, Object> paramMap) {
        return ordersFasterBizReadService.findAuditOrderFast(paramMap);
    }

    @Override
    public Long findAuditOrderFastCount(Map<String, Object> paramMap) {
        return ordersFasterBizReadService.findAuditOrderFastCount(paramMap);
    }

    /**
     * Returns ids for export. getShippTalrevexMax and getShippTalrevexCount take the same page
     * info, so one query object can drive all three.
     */
    @Override
    public List<Long> findExportShippTalrevexOrders(OrdersPageInfoDto pageInfo) {
        return ordersFasterBizReadService.findExportShippTalrevexOrders(pageInfo);
    }

    @Override
    public Long getShippTalrevexMax(OrdersPageInfoDto pageInfo) {
        return ordersFasterBizReadService.getShippTalrevexMax(pageInfo);
    }

    @Override
    public Long getShippTalrevexCount(OrdersPageInfoDto pageInfo) {
        return ordersFasterBizReadService.getShippTalrevexCount(pageInfo);
    }

    @Override
    public List<OrderFasterViewDto> findDevWaitOrderFastByOrderNum(Map<String, Object> paramMap) {
        return ordersFasterBizReadService.findDevWaitOrderFastByOrderNum(paramMap);
    }

    @Override
    public List<OrdersFasterDto> findSencondKillOrderByOrderNum(List<String> orderNums) {
        return ordersFasterBizReadService.findSencondKillOrderByOrderNum(orderNums);
    }


    /**
     * This overload and the map-based one share a name. Java picks between them by argument types,
     * so a call with a single Map still reaches the map version.
     */
    @Override
    public Map<String, Long> getTimeOutRowAndMax(Date endTime, String orderNum , String type) {
        return ordersFasterBizReadService.getTimeOutRowAndMax(endTime,orderNum,type);
    }

    /**
     * maxId, offset and max arrive as separate arguments. Callers can therefore page through ids
     * in batches while changing only these three between calls.
     */
    @Override
    public List<Long> findTimeOutExportOrderIds(Date endTime, String orderNum, String type, Long maxId, Integer offset, Integer max) {
        return ordersFasterBizReadService.findTimeOutExportOrderIds(endTime,orderNum,type,maxId,offset,max);
    }
    /**
     * Several arguments are Strings in adjacent positions (itemTitle, receiverTel, orderNum,
     * isDevOrder, isTalrevexOrder). Swapping any two still compiles, so the order must match the
     * delegate's signature exactly.
     */
    @Override
    public List<Long> findWaitExportOrderIds(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate, Long maxId, String isDevOrder, String isTalrevexOrder, Integer offset, Integer max) {
        return ordersFasterBizReadService.findWaitExportOrderIds(appId,itemTitle,receiverTel,consumerId,orderNum,startDate,endDate,maxId,isDevOrder,isTalrevexOrder,offset,max);
    }


    /**
     * Takes the same twelve arguments as findWaitExportOrderIds, including maxId, offset and max.
     * One set of values can therefore serve both calls.
     */
    @Override
    public Map<String, Long> getWaitRowAndMax(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate, Long maxId, String isDevOrder, String isTalrevexOrder, Integer offset, Integer max) {
        return ordersFasterBizReadService.getWaitRowAndMax(appId,itemTitle,receiverTel,consumerId,orderNum,startDate,endDate,maxId,isDevOrder,isTalrevexOrder,offset,max);
    }

    @Override
    public List<DevAbnormalOrderVO> findVirtualAbnormalOrder(Long appId, String orderNum, String supplierBizId, Long consumerId, Date timeout, Integer offset, Integer max) {
        return ordersFasterBizReadService.findVirtualAbnormalOrder(appId,orderNum,supplierBizId,consumerId,timeout,offset,max);
    }

    /**
     * Takes the filters of the list method above minus offset and max, so the total does not
     * depend on the page requested.
     */
    @Override
    public Long findVirtualAbnormalOrderCount(Long appId, String orderNum, String supplierBizId, Long consumerId, Date timeout) {
        return ordersFasterBizReadService.findVirtualAbnormalOrderCount(appId,orderNum,supplierBizId,consumerId,timeout);
    }

    /**
     * Paging here is named start and pageSize instead of offset and max. The two values are passed
     * in the last two positions all the same.
     */
    @Override
    public List<OrderFasterVO> findDevWaitOrderFast(Long appId, String itemTitle, String receiverTel, Long consumerId,String orderNum, Date startDate, Date endDate,  String isDevOrder, String isTalrevexOrder,Integer start, Integer pageSize) {
        return ordersFasterBizReadService.findDevWaitOrderFast(appId,itemTitle,receiverTel,consumerId,orderNum,startDate,endDate,isDevOrder,isTalrevexOrder,start,pageSize);
    }

    @Override
    public Long findDevWaitOrderFastCount(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate,  String isDevOrder, String isTalrevexOrder) {
        return ordersFasterBizReadService.findDevWaitOrderFastCount(appId,itemTitle,receiverTel,consumerId,orderNum,startDate,endDate,isDevOrder,isTalrevexOrder);
    }

    /**
     * Looks up by order number limited to one appId. It returns a list, so an order number may
     * yield zero or several rows.
     */
    @Override
    public List<OrderFasterVO> findDevWaitOrderFastByOrderNum(Long appId, String orderNum) {
        return ordersFasterBizReadService.findDevWaitOrderFastByOrderNum(appId,orderNum);
    }

    /**
     * Returns OrdersFasterDO records, whereas the map-based overload returns OrdersFasterDto.
     */
    @Override
    public List<OrdersFasterDO> findSencodeKillOrder(String orderNum,String type,  Integer start, Integer pageSize) {
        return ordersFasterBizReadService.findSencodeKillOrder(orderNum,type,start,pageSize);
    }

    @Override
    public Long findSencodeKillOrderCount(String orderNum,String type) {
        return ordersFasterBizReadService.findSencodeKillOrderCount(orderNum,type);
    }

    @Override
    public List<OrdersFasterDO> findTimeoutOrder(Date endTime, String orderNum,String type, Long maxId, Integer offset, Integer max) {
        return ordersFasterBizReadService.findTimeoutOrder(endTime,orderNum,type,maxId,offset,max);
    }

    /**
     * Drops maxId, offset and max from the list method's filters, so only endTime, orderNum and
     * type narrow the total.
     */
    @Override
    public Long findTimeoutOrderCount(Date endTime, String orderNum,String type) {
        return ordersFasterBizReadService.findTimeoutOrderCount(endTime,orderNum,type);
    }

    /**
     * Takes both a timeoutTime and a startTime/endTime window, and each is passed on separately.
     */
    @Override
    public List<OrdersFasterDO> findLotteryTimeoutOrder(Date timeoutTime, String orderNum,String type, Long maxId, Date startTime, Date endTime, Integer offset, Integer max) {
        return ordersFasterBizReadService.findLotteryTimeoutOrder(timeoutTime,orderNum,type,maxId,startTime,endTime,offset,max);
    }

    /**
     * Unlike findTimeoutOrderCount, this count keeps maxId as a filter, so the total depends on it
     * as well.
     */
    @Override
    public Long findLotteryTimeoutOrderCount(Date timeoutTime, String orderNum,String type, Long maxId, Date startTime, Date endTime) {
        return ordersFasterBizReadService.findLotteryTimeoutOrderCount(timeoutTime,orderNum,type,maxId,startTime,endTime);
    }

    /**
     * Same argument shape as the lottery query above, forwarded to the HdTool variant.
     */
    @Override
    public List<OrdersFasterDO> findHdToolTimeoutOrder(Date timeoutTime, String orderNum,String type, Long maxId, Date startTime, Date endTime, Integer offset, Integer max) {
        return ordersFasterBizReadService.findHdToolTimeoutOrder(timeoutTime,orderNum,type,maxId,startTime,endTime,offset,max);
    }

    @Override
    public Long findHdToolTimeoutOrderCount(Date timeoutTime, String orderNum,String type, Long maxId, Date startTime, Date endTime) {
        return ordersFasterBizReadService.findHdToolTimeoutOrderCount(timeoutTime,orderNum,type,maxId,startTime,endTime);
    }

    /**
     * Six String filters come before offset and max. Their positions must match the delegate's
     * exactly, because the compiler cannot tell them apart.
     */
    @Override
    public List<OrderFasterVO> findOrderFastShippNew(String exchangeStatus,String orderId, String objectName, String remarks, String haveRemarks, String orderSource, Integer offset,Integer max) {
        return ordersFasterBizReadService.findOrderFastShippNew(exchangeStatus,orderId,objectName,remarks,haveRemarks,orderSource,offset,max);
    }

    @Override
    public Long findOrderFastShippNewCount(String exchangeStatus,String orderId, String objectName, String remarks, String haveRemarks, String orderSource) {
        return ordersFasterBizReadService.findOrderFastShippNewCount(exchangeStatus,orderId,objectName,remarks,haveRemarks,orderSource);
    }

    /**
     * Adds maxId before offset and max, on top of the six filters shared with
     * findOrderFastShippNew.
     */
    @Override
    public List<Long> findExportShippTalrevexOrders(String exchangeStatus,String orderId,String objectName,String remarks,String haveRemarks,String orderSource,Long maxId,Integer offset,Integer max) {
        return ordersFasterBizReadService.findExportShippTalrevexOrders(exchangeStatus,orderId,objectName,remarks,haveRemarks,orderSource,maxId,offset,max);
    }

    /**
     * Takes only the six filters and no maxId.
     */
    @Override
    public Long getShippTalrevexMax(String exchangeStatus,String orderId,String objectName,String remarks,String haveRemarks,String orderSource) {
        return ordersFasterBizReadService.getShippTalrevexMax(exchangeStatus,orderId,objectName,remarks,haveRemarks,orderSource);
    }

    /**
     * Unlike getShippTalrevexMax, this count also accepts maxId, so its result can be limited by
     * that bound.
     */
    @Override
    public Long getShippTalrevexCount(String exchangeStatus,String orderId,String objectName,String remarks,String haveRemarks,String orderSource,Long maxId) {
        return ordersFasterBizReadService.getShippTalrevexCount(exchangeStatus,orderId,objectName,remarks,haveRemarks,orderSource,maxId);
    }

}

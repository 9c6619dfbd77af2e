/*
 * Runs read queries for orders-faster records: counts, paged lists, export id lists and row/max
 * summaries, each under a named statement. Each method either forwards a map or DTO that the
 * caller built, or packs its typed arguments into a new HashMap under fixed keys, then passes the
 * statement id and that parameter to the inherited selectOne or selectList. Only those two select
 * calls are made, and the class has no fields, so calls share no state here. The key strings are
 * the only contract with each statement and must match the names it reads. Most query families
 * pair a paged list with a count that takes the same filters without the paging keys, and the
 * export families add a maxId bound.
 */
package cn.com.talrevex.order.center.biz.dao.orders_faster.impl;

import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders_faster.OrdersFasterBizReadDao;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;
import cn.com.talrevex.service.domain.dataobject.OrdersFasterDO;
import cn.com.talrevex.service.domain.vo.DevAbnormalOrderVO;
import cn.com.talrevex.service.domain.vo.OrderFasterVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * No fields are declared, so nothing is kept between calls; each method builds its own parameter
 * map.
 */
@Repository
public class OrdersFasterBizReadDaoImpl extends TradeBaseDao implements OrdersFasterBizReadDao {
    @Override
    public Integer getProcessingOrdersCount(Long appId, Date startDay, Date endDay) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);
        // Both Date bounds go in unchanged, time of day included; nothing here truncates them to
        // whole days.
        paramMap.put("startDay", startDay);//天
        paramMap.put("endDay", endDay);//天
        // The statement's single value comes back through the generic selectOne and is cast to
        // Integer by inference, so the statement must produce an Integer. A null result is
        // returned as null.
        return selectOne("getProcessingOrdersCount", paramMap);
    }

    @Override
    public Integer getAuditOrdersCount(Long appId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);
        return selectOne("getAuditOrdersCount", paramMap);
    }

    @Override
    public Integer getVirtualAbnormalOrdersCount(Long appId, Date delayTime) {
        Map<String, Object> queryMap = new HashMap<String,Object>();
        queryMap.put("appId", appId);
        // The caller picks delayTime; it is stored under the key delayTime with no adjustment.
        queryMap.put("delayTime", delayTime);
        return selectOne("getVirtualAbnormalOrdersCount", queryMap);
    }

    @Override
    public Long getWaitOrdersCount(Long appId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);
        // This count is declared Long rather than Integer like the two above, so the statement's
        // value must already be a Long for the implicit cast to succeed.
        return selectOne("getWaitOrdersCount", paramMap);
    }

    /**
     * This overload passes the caller's map through unchanged, so the caller owns every key the
     * statement needs.
     */
    @Override
    public Map<String, Long> getTimeOutRowAndMax(Map<String, Object> queryMap) {
        return super.selectOne("getTimeOutRowAndMax", queryMap);
    }

    /**
     * It builds the endTime, orderNum and type keys that the typed findTimeOutExportOrderIds also
     * sets, so this summary and those export pages filter the same rows. The returned map of Long
     * values is passed back as the statement produced it.
     */
    @Override
    public Map<String, Long> getTimeOutRowAndMax(Date endTime, String orderNum, String type) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("endTime", endTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        return super.selectOne("getTimeOutRowAndMax", paramMap);
    }

    /**
     * This Map overload shares its statement id with the typed overload further down, which builds
     * the same keys plus maxId, offset and max.
     */
    @Override
    public List<Long> findTimeOutExportOrderIds(Map<String, Object> queryMap) {
        return selectList("findTimeOutExportOrderIds", queryMap);
    }

    @Override
    public List<Long> findWaitExportOrderIds(Map<String, Object> queryMap) {
        // The caller's map goes straight through; no keys are added or checked.
        return selectList("findWaitExportOrderIds", queryMap);
    }

    @Override
    public Map<String, Long> getWaitRowAndMax(Map<String, Object> queryMap) {
        return super.selectOne("getWaitRowAndMax", queryMap);
    }

    /**
     * This shares a statement id with the typed overload that declares DevAbnormalOrderVO
     * elements. Generics are erased, so neither declared element type is checked on return, only
     * when an element is read as that type.
     */
    @Override
    public List<DevAbnormalOrderDto> findVirtualAbnormalOrder(Map<String, Object> queryMap) {
        return selectList("findVirtualAbnormalOrder", queryMap);
    }

    @Override
    public Long findVirtualAbnormalOrderCount(Map<String, Object> queryMap) {
        // Cast by inference to Long, as with the other direct counts.
        return selectOne("findVirtualAbnormalOrderCount", queryMap);
    }

    @Override
    public List<OrderFasterViewDto> findDevWaitOrderFast(Map<String, Object> paramMap) {
        // The paging key names inside the caller's map must match what the typed overload uses,
        // start and pageSize, if both are to hit the same statement.
        return selectList("findDevWaitOrderFast", paramMap);
    }

    @Override
    public Long findDevWaitOrderFastCount(Map<String, Object> paramMap) {
        return selectOne("findDevWaitOrderFastCount", paramMap);
    }

    @Override
    public List<OrdersFasterEntity> findSencodeKillOrder(Map<String, Object> queryMap) {
        // Both this and the count below forward the caller's map as is; the typed overloads show
        // the keys type, orderNum, offset and max.
        return selectList("findSencodeKillOrder", queryMap);
    }

    @Override
    public Long findSencodeKillOrderCount(Map<String, Object> queryMap) {
        return selectOne("findSencodeKillOrderCount", queryMap);
    }

    @Override
    public List<OrdersFasterEntity> findTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
        // The DTO itself is the parameter object, so the statement reads its properties directly
        // rather than map keys.
        return selectList("findTimeoutOrder", queryEntity);
    }

    @Override
    public Long findTimeoutOrderCount(AabnormalOrderQueryDto queryEntity) {
        // The result is taken as Object and converted below, so any numeric class the statement
        // returns is accepted.
        Object obj = selectOne("findTimeoutOrderCount", queryEntity);
        // Converting through the string turns Integer 42 into "42" and then 42L. A null result
        // throws NullPointerException at toString, and a decimal form such as "42.0" throws
        // NumberFormatException.
        return Long.valueOf(obj.toString());
    }

    @Override
    public List<OrdersFasterEntity> findLotteryTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
        return selectList("findLotteryTimeoutOrder", queryEntity);
    }

    @Override
    public Long findLotteryTimeoutOrderCount(AabnormalOrderQueryDto queryEntity){
        // Same conversion through the string as findTimeoutOrderCount, with the same null and
        // decimal outcomes.
        Object obj = selectOne("findLotteryTimeoutOrderCount", queryEntity);
        return Long.valueOf(obj.toString());
    }

    @Override
    public List<OrdersFasterEntity> findHdToolTimeoutOrder(AabnormalOrderQueryDto queryEntity) {
        return selectList("findHdToolTimeoutOrder", queryEntity);
    }

    @Override
    public Long findHdToolTimeoutOrderCount(AabnormalOrderQueryDto queryEntity) {
        // Same Object-to-Long conversion through the string.
        Object obj = selectOne("findHdToolTimeoutOrderCount", queryEntity);
        return Long.valueOf(obj.toString());
    }

    @Override
    public List<OrderFasterViewDto> findOrderFastShippNew(OrdersPageInfoDto pageInfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The whole page DTO is nested under the lowercase key pageinfo, so the statement must
        // reach its fields through that prefix.
        paramMap.put("pageinfo", pageInfo);
        return selectList("findOrderFastShippNew", paramMap);
    }

    @Override
    public Long findOrderFastShippNewCount(OrdersPageInfoDto pageInfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pageinfo", pageInfo);
        // It uses the same pageinfo wrapping as the list above, so the list and the count see
        // identical filters.
        Object obj = selectOne("findOrderFastShippNewCount", paramMap);
        // Returns 42L for a result of 42 in any numeric type; a null result throws
        // NullPointerException.
        return Long.valueOf(obj.toString());
    }

    @Override
    public List<OrderFasterViewDto> findAuditOrderFast(Map<String, Object> paramMap) {
        return selectList("findAuditOrderFast", paramMap);
    }

    @Override
    public Long findAuditOrderFastCount(Map<String, Object> paramMap) {
        return selectOne("findAuditOrderFastCount", paramMap);
    }

    @Override
    public List<Long> findExportShippTalrevexOrders(OrdersPageInfoDto pageInfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The export ids use the same pageinfo nesting as findOrderFastShippNew.
        paramMap.put("pageinfo", pageInfo);
        return selectList("findExportShippTalrevexOrders", paramMap);
    }

    @Override
    public Long getShippTalrevexMax(OrdersPageInfoDto pageInfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pageinfo", pageInfo);
        // The maximum comes back as Object and goes through toString, so a missing row, which
        // gives null, throws NullPointerException here instead of returning null.
        Object obj = selectOne("getShippTalrevexMax", paramMap);
        return Long.valueOf(obj.toString());
    }

    @Override
    public Long getShippTalrevexCount(OrdersPageInfoDto pageInfo) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("pageinfo", pageInfo);
        // Same pageinfo wrapping and string conversion as getShippTalrevexMax.
        Object obj = selectOne("getShippTalrevexCount", paramMap);
        return Long.valueOf(obj.toString());
    }

    @Override
    public List<OrderFasterViewDto> findDevWaitOrderFastByOrderNum(Map<String, Object> paramMap) {
        // The caller's map goes straight through; the typed overload shows the keys appId and
        // orderNum.
        return selectList("findDevWaitOrderFastByOrderNum", paramMap);
    }

    @Override
    public List<OrdersFasterEntity> findSencondKillOrderByOrderNum(List<String> orderNums) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The list is stored by reference under orderNums; an empty or null list reaches the
        // statement as it is.
        paramMap.put("orderNums", orderNums);
        return selectList("findSencondKillOrderByOrderNum", paramMap);
    }

    /**
     * Adds maxId to the offset/max paging, so pages can be held under one upper id while they are
     * read in turn.
     */
    @Override
    public List<Long> findTimeOutExportOrderIds(Date endTime, String orderNum, String type, Long maxId, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("endTime", endTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        paramMap.put("maxId", maxId);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findTimeOutExportOrderIds", paramMap);
    }

    @Override
    public List<Long> findWaitExportOrderIds(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate, Long maxId, String isDevOrder, String isTalrevexOrder, Integer offset, Integer max) {
        // Every filter is stored even when null, because HashMap accepts null values; the key is
        // present, mapped to null.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);//按appId查询
        paramMap.put("itemTitle", itemTitle);//按商品title查询
        paramMap.put("receiverTel", receiverTel);//按收件人电话查询
        paramMap.put("consumerId", consumerId);//按consumerId查询
        paramMap.put("orderNum", orderNum);//按订单号查询
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("maxId", maxId);
        paramMap.put("isDevOrder", isDevOrder);
        paramMap.put("isTalrevexOrder", isTalrevexOrder);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findWaitExportOrderIds", paramMap);
    }

    /**
     * This builds exactly the same twelve keys as findWaitExportOrderIds, including maxId, offset
     * and max, so the summary and the export see one filter set.
     */
    @Override
    public Map<String, Long> getWaitRowAndMax(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate, Long maxId, String isDevOrder, String isTalrevexOrder, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);//按appId查询
        paramMap.put("itemTitle", itemTitle);//按商品title查询
        paramMap.put("receiverTel", receiverTel);//按收件人电话查询
        paramMap.put("consumerId", consumerId);//按consumerId查询
        paramMap.put("orderNum", orderNum);//按订单号查询
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("maxId", maxId);
        paramMap.put("isDevOrder", isDevOrder);
        paramMap.put("isTalrevexOrder", isTalrevexOrder);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return super.selectOne("getWaitRowAndMax", paramMap);
    }

    /**
     * Offset and max go in beside the filters, and timeout is a Date cut-off supplied by the
     * caller.
     */
    @Override
    public List<DevAbnormalOrderVO> findVirtualAbnormalOrder(Long appId, String orderNum, String supplierBizId, Long consumerId, Date timeout, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);
        paramMap.put("orderNum", orderNum);
        paramMap.put("supplierBizId", supplierBizId);
        paramMap.put("consumerId", consumerId);
        paramMap.put("timeout", timeout);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findVirtualAbnormalOrder", paramMap);
    }

    @Override
    public Long findVirtualAbnormalOrderCount(Long appId, String orderNum, String supplierBizId, Long consumerId, Date timeout) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);
        paramMap.put("orderNum", orderNum);
        paramMap.put("supplierBizId", supplierBizId);
        paramMap.put("consumerId", consumerId);
        paramMap.put("timeout", timeout);
        return selectOne("findVirtualAbnormalOrderCount", paramMap);
    }

    @Override
    public List<OrderFasterVO> findDevWaitOrderFast(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate, String isDevOrder, String isTalrevexOrder, Integer start, Integer pageSize) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);//按appId查询
        paramMap.put("itemTitle", itemTitle);//按商品title查询
        paramMap.put("receiverTel", receiverTel);//按收件人电话查询
        paramMap.put("consumerId", consumerId);//按consumerId查询
        paramMap.put("orderNum", orderNum);//按订单号查询
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("isDevOrder", isDevOrder);
        paramMap.put("isTalrevexOrder", isTalrevexOrder);
        paramMap.put("start", start);
        paramMap.put("pageSize", pageSize);
        return selectList("findDevWaitOrderFast", paramMap);
    }

    @Override
    public Long findDevWaitOrderFastCount(Long appId, String itemTitle, String receiverTel, Long consumerId, String orderNum, Date startDate, Date endDate, String isDevOrder, String isTalrevexOrder) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);//按appId查询
        paramMap.put("itemTitle", itemTitle);//按商品title查询
        paramMap.put("receiverTel", receiverTel);//按收件人电话查询
        paramMap.put("consumerId", consumerId);//按consumerId查询
        paramMap.put("orderNum", orderNum);//按订单号查询
        paramMap.put("startDate", startDate);
        paramMap.put("endDate", endDate);
        paramMap.put("isDevOrder", isDevOrder);
        paramMap.put("isTalrevexOrder", isTalrevexOrder);
        return selectOne("findDevWaitOrderFastCount", paramMap);
    }

    @Override
    public List<OrderFasterVO> findDevWaitOrderFastByOrderNum(Long appId, String orderNum) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("appId", appId);
        paramMap.put("orderNum", orderNum);
        return selectList("findDevWaitOrderFastByOrderNum", paramMap);
    }

    @Override
    public List<OrdersFasterDO> findSencodeKillOrder(String orderNum, String type, Integer start, Integer pageSize) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("type", type);
        paramMap.put("orderNum", orderNum);
        paramMap.put("offset", start);
        paramMap.put("max", pageSize);
        return selectList("findSencodeKillOrder", paramMap);
    }

    @Override
    public Long findSencodeKillOrderCount(String orderNum, String type) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("type", type);
        paramMap.put("orderNum", orderNum);
        return selectOne("findSencodeKillOrderCount", paramMap);
    }

    @Override
    public List<OrdersFasterDO> findTimeoutOrder(Date endTime, String orderNum, String type, Long maxId, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("endTime", endTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        paramMap.put("maxId", maxId);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findTimeoutOrder", paramMap);
    }

    @Override
    public Long findTimeoutOrderCount(Date endTime, String orderNum, String type) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("endTime", endTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        return selectOne("findTimeoutOrderCount", paramMap);
    }

    @Override
    public List<OrdersFasterDO> findLotteryTimeoutOrder(Date timeoutTime, String orderNum, String type, Long maxId, Date startTime, Date endTime, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("timeoutTime", timeoutTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        paramMap.put("maxId", maxId);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findLotteryTimeoutOrder", paramMap);
    }

    @Override
    public Long findLotteryTimeoutOrderCount(Date timeoutTime, String orderNum, String type, Long maxId, Date startTime, Date endTime) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("timeoutTime", timeoutTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        paramMap.put("maxId", maxId);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        return selectOne("findLotteryTimeoutOrderCount", paramMap);
    }

    @Override
    public List<OrdersFasterDO> findHdToolTimeoutOrder(Date timeoutTime, String orderNum, String type, Long maxId, Date startTime, Date endTime, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("timeoutTime", timeoutTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        paramMap.put("maxId", maxId);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findHdToolTimeoutOrder", paramMap);
    }

    @Override
    public Long findHdToolTimeoutOrderCount(Date timeoutTime, String orderNum, String type, Long maxId, Date startTime, Date endTime) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("timeoutTime", timeoutTime);
        paramMap.put("orderNum", orderNum);
        paramMap.put("type", type);
        paramMap.put("maxId", maxId);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        return selectOne("findHdToolTimeoutOrderCount", paramMap);
    }

    @Override
    public List<OrderFasterVO> findOrderFastShippNew(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("exchangeStatus", exchangeStatus);
        paramMap.put("orderId", orderId);
        paramMap.put("objectName", objectName);
        paramMap.put("remarks", remarks);
        paramMap.put("haveRemarks", haveRemarks);
        paramMap.put("orderSource", orderSource);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findOrderFastShippNew", paramMap);
    }

    @Override
    public Long findOrderFastShippNewCount(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("exchangeStatus", exchangeStatus);
        paramMap.put("orderId", orderId);
        paramMap.put("objectName", objectName);
        paramMap.put("remarks", remarks);
        paramMap.put("haveRemarks", haveRemarks);
        paramMap.put("orderSource", orderSource);
        return selectOne("findOrderFastShippNewCount", paramMap);
    }

    @Override
    public List<Long> findExportShippTalrevexOrders(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource, Long maxId, Integer offset, Integer max) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("exchangeStatus", exchangeStatus);
        paramMap.put("orderId", orderId);
        paramMap.put("objectName", objectName);
        paramMap.put("remarks", remarks);
        paramMap.put("haveRemarks", haveRemarks);
        paramMap.put("orderSource", orderSource);
        paramMap.put("maxId", maxId);
        paramMap.put("offset", offset);
        paramMap.put("max", max);
        return selectList("findExportShippTalrevexOrders", paramMap);
    }

    @Override
    public Long getShippTalrevexMax(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource) {
        // Here the statement's value is cast straight to Long, unlike the pageinfo overload, which
        // converts through toString.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("exchangeStatus", exchangeStatus);
        paramMap.put("orderId", orderId);
        paramMap.put("objectName", objectName);
        paramMap.put("remarks", remarks);
        paramMap.put("haveRemarks", haveRemarks);
        paramMap.put("orderSource", orderSource);
        return selectOne("getShippTalrevexMax", paramMap);
    }

    @Override
    public Long getShippTalrevexCount(String exchangeStatus, String orderId, String objectName, String remarks, String haveRemarks, String orderSource, Long maxId) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("exchangeStatus", exchangeStatus);
        paramMap.put("orderId", orderId);
        paramMap.put("objectName", objectName);
        paramMap.put("remarks", remarks);
        paramMap.put("haveRemarks", haveRemarks);
        paramMap.put("orderSource", orderSource);
        paramMap.put("maxId", maxId);
        return selectOne("getShippTalrevexCount", paramMap);
    }

    /**
     * Overrides the base class hook and picks the CREDITS schema for every statement in this
     * class.
     */
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

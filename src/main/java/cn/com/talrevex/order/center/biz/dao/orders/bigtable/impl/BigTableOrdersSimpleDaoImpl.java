/*
 * Each method forwards to the inherited TradeBaseDao statement with the same name. It passes
 * either a bare id or order number, or a fresh HashMap from params or timeParams whose keys are
 * the names the statement reads. Rows come back as OrdersEntity, Orders4BalanceCheckEntity, Long
 * ids or Long counts. chooseSchema answers ORDER_HOUSE for every call in this class. No method
 * keeps state between calls.
 */
package cn.com.talrevex.order.center.biz.dao.orders.bigtable.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.bigtable.BigTableOrdersSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders.Orders4BalanceCheckEntity;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Orders of every consumer in one big table of the order house; statement ids are the method names. */
@Repository
public class BigTableOrdersSimpleDaoImpl extends TradeBaseDao implements BigTableOrdersSimpleDao {

    /**
     * The id is passed bare, so the statement sees it as its only parameter. selectOne yields null
     * when no row matches.
     */
    @Override
    public OrdersEntity find(Long id) {
        return this.selectOne("find", id);
    }

    /**
     * The list goes into the map under the key ids, so the statement can walk it by that name.
     */
    @Override
    public List<OrdersEntity> findAllByIds(List<Long> ids) {
        return this.selectList("findAllByIds", params("ids", ids));
    }

    @Override
    public OrdersEntity findByOrderNum(String orderNum) {
        // The order number is passed bare, the same way find passes its id.
        return this.selectOne("findByOrderNum", orderNum);
    }

    @Override
    public List<OrdersEntity> findAllByOrderNums(List<String> orderNums) {
        // Wrapped under orderNums, the plural key the statement iterates.
        return this.selectList("findAllByOrderNums", params("orderNums", orderNums));
    }

    @Override
    public Long findTalrevexOrderCountByDateAndAppId(String date, Long appId) {
        // Both keys share one map: date, then appId added to it. The date stays a String, so its
        // text must be in the form the statement compares against.
        Map<String, Object> params = params("date", date);
        params.put("appId", appId);
        return this.selectOne("findTalrevexOrderCountByDateAndAppId", params);
    }

    @Override
    public Long findTalrevexOrderCountByDate(String date) {
        // Same date key as above, but without the appId entry.
        return this.selectOne("findTalrevexOrderCountByDate", params("date", date));
    }

    @Override
    public OrdersEntity select4updatelock(Long id) {
        // Unlike OrdersSimpleDao.select4updatelock, this takes only the id, with no consumer id
        // and no table name.
        return this.selectOne("select4updatelock", id);
    }

    @Override
    public List<Long> findIdsBetween(Long startId, Long endId) {
        // The bounds go in as startId and endId. Whether either end is inclusive is settled by the
        // statement, not here.
        Map<String, Object> params = params("startId", startId);
        params.put("endId", endId);
        return this.selectList("findIdsBetween", params);
    }

    @Override
    public List<OrdersEntity> findAllPayOrdersByFinishTime(Date startTime, Date endTime) {
        // Shares timeParams with the next method, so both statements must read the keys startTime
        // and endTime.
        return this.selectList("findAllPayOrdersByFinishTime", timeParams(startTime, endTime));
    }

    @Override
    public List<Orders4BalanceCheckEntity> findAllTalrevexPayOrdersByFinishTime(Date startTime, Date endTime) {
        // Same window keys, but each row maps to Orders4BalanceCheckEntity rather than
        // OrdersEntity.
        return this.selectList("findAllTalrevexPayOrdersByFinishTime", timeParams(startTime, endTime));
    }

    @Override
    public Orders4BalanceCheckEntity find4BalanceCheckById(Long id) {
        // Returns the balance-check view of one order, or null when the id has no row.
        return this.selectOne("find4BalanceCheckById", id);
    }

    @Override
    public List<Long> findOrderIdsByDeveloperIds(List<Long> developerIds) {
        // The id list goes under developerIds. The result is order ids only, not whole orders.
        return this.selectList("findOrderIdsByDeveloperIds", params("developerIds", developerIds));
    }

    /**
     * Builds a new mutable HashMap with one entry, so callers can put more keys and no map is
     * shared between queries. Putting an existing key again would overwrite its value.
     */
    private static Map<String, Object> params(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * Yields a two-entry map, for example {startTime=s, endTime=e}. A null Date is kept as a null
     * value, since HashMap allows null values.
     */
    private static Map<String, Object> timeParams(Date startTime, Date endTime) {
        Map<String, Object> params = params("startTime", startTime);
        params.put("endTime", endTime);
        return params;
    }

    /**
     * ORDER_HOUSE here, while MasterOrdersPayCenterExceptionDaoImpl answers CREDITS.
     */
    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.ORDER_HOUSE;
    }
}

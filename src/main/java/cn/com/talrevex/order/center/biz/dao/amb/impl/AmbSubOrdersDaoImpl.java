/*
 * Stores the sub-orders of the add-money purchase in the credits database. Creation and most
 * updates return MyBatis's affected row count. The ship-status and settle-status updates that take
 * only an id share updateById, which binds the key "id". Methods that take extra values bind them
 * beside the id, under keys that must match the mapper. The wait-settle list and count pass a
 * caller-built map through unchanged. Paging here uses the keys offset and size, so the
 * findPageList statement must refer to those names.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersViewDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbSubOrdersDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbSubOrdersEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 加钱购 子订单
 */
@Repository
public class AmbSubOrdersDaoImpl extends TradeBaseDao implements AmbSubOrdersDao {

    @Override
    public int createSubOrders(AmbSubOrdersEntity entity) {
        return this.insert("createSubOrders", entity);
    }

    @Override
    public AmbSubOrdersEntity findSubOrderById(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return this.selectOne("findSubOrderById", paramMap);
    }

    /**
     * 调用方（service、remote）按 (payChannelId, 子订单id) 传参
     */
    @Override
    public int updatePayChannelIdBySubId(Long payChannelId, Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("payChannelId", payChannelId);
        // The signature takes payChannelId first and id second. Two Long arguments swapped at a
        // call site still compile, and the update then targets a different row.
        return this.update("updatePayChannelIdBySubId", paramMap);
    }

    /**
     * 调用方按 (子订单id, 用户退款金额) 传参
     */
    @Override
    public int updateSettleStatusNoneBySubId(Long id, Long consumerPayBackPrice) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("consumerPayBackPrice", consumerPayBackPrice);
        // consumerPayBackPrice travels in the same map as id; the statement defines how it is
        // applied.
        return this.update("updateSettleStatusNoneBySubId", paramMap);
    }

    @Override
    public int updateSettleStatusSettleBySubId(Long id) {
        // The settle and ship updates below differ only in statement id, and each returns 0 when
        // nothing matched.
        return updateById("updateSettleStatusSettleBySubId", id);
    }

    @Override
    public int updateSettleStatusWaitSettleBySubId(Long id) {
        return updateById("updateSettleStatusWaitSettleBySubId", id);
    }

    @Override
    public int updateShipStatus4WaitShip(Long id) {
        return updateById("updateShipStatus4WaitShip", id);
    }

    @Override
    public int updateShipStatus4Shiped(Long id) {
        return updateById("updateShipStatus4Shiped", id);
    }

    @Override
    public int updateShipStatus4Received(Long id) {
        return updateById("updateShipStatus4Received", id);
    }

    @Override
    public int updateShipStatus4ReceivedAtCreate(Long id) {
        // This is a separate statement from updateShipStatus4Received but is bound the same way.
        return updateById("updateShipStatus4ReceivedAtCreate", id);
    }

    @Override
    public int updateRemarkBySubId(Long id, String remark) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("remark", remark);
        // remark is bound as given, null included.
        return this.update("updateRemarkBySubId", paramMap);
    }

    @Override
    public List<AmbSubOrdersEntity> findByIds(List<Long> ids) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ids", ids);
        return this.selectList("findByIds", paramMap);
    }

    @Override
    public int updateAmbPostsaleOrderIdById(Long id, Long ambPostsaleOrderId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("ambPostsaleOrderId", ambPostsaleOrderId);
        return this.update("updateAmbPostsaleOrderIdById", paramMap);
    }

    /**
     * 子订单 增加 用户退款金额
     */
    @Override
    public int updateConsumerPayBackPriceById(Long id, Long consumerPayBackPrice) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("consumerPayBackPrice", consumerPayBackPrice);
        return this.update("updateConsumerPayBackPriceById", paramMap);
    }

    @Override
    public List<AmbSubOrdersEntity> findWaitSettleOrderList(Map<String, Object> parmas) {
        // The map is handed over unchanged. findWaitSettleOrderCount takes the same kind of map,
        // so reusing one map keeps the list and the count on the same filter.
        return this.selectList("findWaitSettleOrderList", parmas);
    }

    @Override
    public Long findWaitSettleOrderCount(Map<String, Object> parmas) {
        return this.selectOne("findWaitSettleOrderCount", parmas);
    }

    /**
     * 调用方传开发者id：该开发者待结算的金额
     */
    @Override
    public Long findWaitSettleMoney(Long developerId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerId", developerId);
        // Returns the single Long that the statement selects for this developer.
        return this.selectOne("findWaitSettleMoney", paramMap);
    }

    @Override
    public AmbSubOrdersEntity findByOrderId(Long orderId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        // selectOne throws if more than one sub-order has this orderId.
        return this.selectOne("findByOrderId", paramMap);
    }

    @Override
    public List<AmbSubOrdersViewDto> findPageList(Date start, Date end, Long appId, Integer pageOffset, Integer pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("start", start);
        paramMap.put("end", end);
        paramMap.put("appId", appId);
        paramMap.put("offset", pageOffset);
        // pageOffset and pageSize are bound under the keys offset and size. For example,
        // pageOffset 20 and pageSize 10 bind offset=20 and size=10.
        paramMap.put("size", pageSize);
        return this.selectList("findPageList", paramMap);
    }

    @Override
    public Long findPageCount(Date start, Date end, Long appId, Integer pageOffset, Integer pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("start", start);
        paramMap.put("end", end);
        paramMap.put("appId", appId);
        // Binds the same start, end and appId keys as findPageList, so the count spans every row
        // that the list's filter matches.
        return this.selectOne("findPageCount", paramMap);
    }

    private int updateById(String statement, Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return this.update(statement, paramMap);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

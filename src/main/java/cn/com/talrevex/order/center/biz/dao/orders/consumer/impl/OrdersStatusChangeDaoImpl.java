/*
 * Applies order status transitions to one consumer's sharded order row in the ORDERS_CONSUMER
 * schema. Every method follows the same pattern: it gets a parameter map carrying the shard table
 * name for consumerId, adds orderId and any new values, runs one named update statement and
 * returns that statement's result unchanged. Free-text error fields pass through
 * TableHelper.subString with SAFE_LEN first, while status codes, fail types and prices are passed
 * as given. None of the methods reads the row or checks its current state, so any condition a
 * transition needs has to live in the mapped statements.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer.impl;

import cn.com.talrevex.order.center.biz.bo.OrderSyncBo;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerOrderBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersStatusChangeDao;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OrdersStatusChangeDaoImpl extends ConsumerOrderBaseDao implements OrdersStatusChangeDao {

    @Autowired
    private OrderSyncBo orderSyncBo;


    /**
     * Length handed to TableHelper.subString for every error text this class writes. The same
     * value is used for consumer, developer and admin messages.
     */
    private static final int SAFE_LEN = 200;
    /**
     * 执行审核成功
     */
    @Override
    public int doAuditPass(Long orderId, Long consumerId) {
        // The table is picked from consumerId, so passing a consumer other than the order's owner
        // would address a different shard table.
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        int ret = this.update("auditPass", paramMap);
        return ret;
    }

    /**
     * 执行审核拒绝
     */
    @Override
    public int doAuditReject(Long orderId, Long consumerId, String error4consumer, String error4developer, String error4admin, Integer failType) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // Each audience's message is cut separately with SAFE_LEN, while failType goes in as
        // given.
        paramMap.put("error4consumer", TableHelper.subString(error4consumer, SAFE_LEN));
        paramMap.put("error4developer", TableHelper.subString(error4developer, SAFE_LEN));
        paramMap.put("error4admin", TableHelper.subString(error4admin, SAFE_LEN));
        paramMap.put("failType",failType);
        int ret = this.update("auditReject", paramMap);
        return ret;
    }

    /**
     * 商品发放成功
     */
    @Override
    public int doMakeSuccess(Long orderId, Long consumerId,String payStatus,String talrevexPayStatus,String consumerPayStatus) throws Exception {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("talrevexPayStatus", talrevexPayStatus);
        paramMap.put("consumerPayStatus", consumerPayStatus);
        paramMap.put("payStatus",payStatus);
        // All three pay statuses are written by one statement, so the overall, talrevex-side and
        // consumer-side payment states change together.
        int ret = this.update("makeSuccess", paramMap);
        return ret;
    }

    /**
     * 商品发放失败
     */
    @Override
    public int doMakeFail(Long orderId, Long consumerId,String payStatus,String talrevexPayStatus, String consumerPayStatus, Long consumerPaybackPrice) throws Exception {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("talrevexPayStatus", talrevexPayStatus);
        paramMap.put("consumerPayStatus", consumerPayStatus);
        // Same as doMakeSuccess, except consumerPaybackPrice is also stored with the failure.
        paramMap.put("consumerPaybackPrice", consumerPaybackPrice);
        paramMap.put("payStatus",payStatus);
        int ret = this.update("makeFail", paramMap);
        return ret;
    }

    @Override
    public Integer doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // Only the admin message is recorded for a forced success, and it is cut to SAFE_LEN.
        paramMap.put("error4admin", TableHelper.subString(error4admin, SAFE_LEN));
        int ret = this.update("doForceConsumeSuccess", paramMap);
        return ret;
    }

    @Override
    public Integer doMakeConsumeSuccess(Long orderId, Long consumerId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // No status values are passed, so the target state is fixed inside the
        // doMakeConsumeSuccess statement.
        int ret = this.update("doMakeConsumeSuccess", paramMap);
        return ret;
    }

    @Override
    public Integer doMakeConsumeFail(Long orderId, Long consumerId, Integer failType, String error4consumer, String error4developer, String error4admin) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("failType", failType);
        // The error texts get the same per-field SAFE_LEN cut as in doAuditReject.
        paramMap.put("error4consumer", TableHelper.subString(error4consumer, SAFE_LEN));
        paramMap.put("error4developer", TableHelper.subString(error4developer, SAFE_LEN));
        paramMap.put("error4admin", TableHelper.subString(error4admin, SAFE_LEN));
        int ret = this.update("doMakeConsumeFail", paramMap);
        return ret;
    }

    @Override
    public Integer doUpdateAllowInputUsed(Long orderId, Long consumerId, Long supplierOrderId, String bizParams, String brief) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("supplierOrderId",supplierOrderId);
        paramMap.put("bizParams",bizParams);
        // brief is the only value this method adds over doUpdateAllowInputUsed4Object. bizParams
        // is stored without any SAFE_LEN cut.
        paramMap.put("brief",brief);
        int ret = this.update("doUpdateAllowInputUsed", paramMap);
        return ret;
    }

    @Override
    public Integer doUpdateAllowInputUsed4Object(Long orderId, Long consumerId, Long supplierOrderId, String bizParams) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("supplierOrderId",supplierOrderId);
        paramMap.put("bizParams",bizParams);
        int ret = this.update("doUpdateAllowInputUsed4Object", paramMap);
        return ret;
    }

    @Override
    public Integer updatePayOrderStatus(Long orderId, Long consumerId, String payStatus) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // This changes only the overall pay status, and updateTalrevexPayOrderStatus changes only
        // the talrevex-side one. A caller that needs both changed must make two separate updates.
        paramMap.put("payStatus",payStatus);
        int ret = this.update("updatePayOrderStatus", paramMap);
        return ret;
    }

    @Override
    public Integer updateTalrevexPayOrderStatus(Long orderId, Long consumerId, String talrevexPayStatus) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("talrevexPayStatus",talrevexPayStatus);
        int ret = this.update("updateTalrevexPayOrderStatus", paramMap);
        return ret;
    }

    @Override
    public Integer doDeleteOrdersByOrderId(Long orderId, Long consumerId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // Removal runs through update, not a delete call, and the result of that update is
        // returned.
        int ret = this.update("doDeleteOrdersByOrderId", paramMap);
        return ret;
    }


    /**
     * amb 用户付款状态改为支付成功
     */
    @Override
    public Integer doAmbConsumerPayStatusPaySuccess(Long orderId, Long consumerId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // The amb methods pass only orderId, so the pay status values they set come from their
        // statements.
        int ret = update("doAmbPaySuccess", paramMap);
        return ret;
    }

    /**
     * amb 用户付款状态回退
     */
    @Override
    public Integer doAmbConsumerPayStatusPayBack(Long orderId, Long consumerId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        int ret = update("doAmbPayBack", paramMap);
        return ret;
    }

    /**
     * amb 发放后状态更新
     */
    @Override
    public Integer doAmbStatusAfterSend(Long orderId, Long consumerId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        int ret = update("doAmbStatusAfterSend", paramMap);
        return ret;
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        // Tells the inherited base DAO which schema these statements run against.
        return DatabaseSchema.ORDERS_CONSUMER;
    }
}

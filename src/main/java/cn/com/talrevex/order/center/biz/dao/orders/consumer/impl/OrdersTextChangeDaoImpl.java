/*
 * Creates consumer order rows and updates single fields on them in the sharded order tables of the
 * ORDERS_CONSUMER schema. insert is the only path that builds identity. It validates the pay
 * statuses, takes a sequence number from the remote ID service, derives both the row id and the
 * order number from that number, and names the target table through getTableNameStr. The update
 * methods share one pattern: a consumerId-routed parameter map, orderId plus the changed values,
 * and one named statement.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer.impl;

import cn.com.talrevex.idmaker.service.api.enums.IDMakerTypeEnums;
import cn.com.talrevex.idmaker.service.api.remoteservice.RemoteIDMakerService;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerOrderBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersTextChangeDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.trade.center.common.util.IdGenerator;
import cn.com.talrevex.trade.center.common.util.TableHelper;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OrdersTextChangeDaoImpl extends ConsumerOrderBaseDao implements OrdersTextChangeDao {

    @Autowired
    private RemoteIDMakerService remoteIDMakerService;

    /**
     * Length passed to TableHelper.subString for the error texts in updateErrorMessageAndFailType.
     */
    private static final int SAFE_LEN = 200;

    @Override
    public long getSequenceID(){
        //获取订单序列ID
        DubboResult<Long> ret = remoteIDMakerService.getNextID(IDMakerTypeEnums.ORDER.getType());
        // A failed remote call aborts with an unchecked exception, so insert never writes a row
        // without a sequence number.
        if (!ret.isSuccess()){
            throw new RuntimeException("ID生成失败");
        }
        // getResult is unboxed to long, so a null result would throw a NullPointerException here.
        return ret.getResult();
    }

    @Override
    public void insert(OrdersEntity order) throws Exception {
        // isBlank treats null, empty and whitespace-only strings as missing. The check runs before
        // getSequenceID, so a rejected order uses up no sequence number.
        if(StringUtils.isBlank(order.getPayStatus())
                || StringUtils.isBlank(order.getTalrevexPayStatus())
                || StringUtils.isBlank(order.getConsumerPayStatus())){
            throw new Exception("状态不正确");
        }
        //获取唯一ID
        long sequenceid = getSequenceID();
        // The id is the sequence number followed by the consumer's table suffix as text. A
        // sequence of 5001 with suffix 0007 gives "50010007" and id 50010007, so the suffix's
        // leading zeros survive. Long.valueOf throws NumberFormatException if the joined text is
        // not a valid long.
        String orderId = sequenceid + "" + TableHelper.getTableSuffix(order.getConsumerId());
        order.setId(Long.valueOf(orderId));
        //生成订单号
        order.setOrderNum(IdGenerator.generate(sequenceid, order.getConsumerId()));
        // The entity carries its own table name because insert passes the entity to the statement,
        // not a parameter map.
        order.setTableName(this.getTableNameStr(order.getConsumerId()));
        this.insert("insert", order);
    }

    @Override
    public Integer updateAllowInputAndTips(Long orderId, Long consumerId, Boolean allowInput, String allowInputTips) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        // The statement reads the key allowInputAgain, not allowInput.
        paramMap.put("allowInputAgain", allowInput);
        paramMap.put("allowInputTips", allowInputTips);
        paramMap.put("orderId", orderId);
        int ret = this.update("updateAllowInputAndTips", paramMap);
        return ret;
    }

    @Override
    public Integer updateErrorMessageAndFailType(Long orderId, Long consumerId, Integer failType,
                                 String errorMessage, String error4Consumer, String error4Develper, String error4Admin) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("failType", failType);
        // These keys are capitalised (error4Consumer, error4Developer, error4Admin) and must match
        // this statement's placeholders. The lowercase keys in updateErrorInfo serve a different
        // statement.
        paramMap.put("errorMessage", TableHelper.subString(errorMessage, SAFE_LEN));
        paramMap.put("error4Consumer", TableHelper.subString(error4Consumer, SAFE_LEN));
        paramMap.put("error4Developer", TableHelper.subString(error4Develper, SAFE_LEN));
        paramMap.put("error4Admin", TableHelper.subString(error4Admin, SAFE_LEN));
        paramMap.put("orderId", orderId);
        int ret = this.update("updateErrorMessageAndFailType", paramMap);
        return ret;
    }

    @Override
    public void releaseCouponByOrderId(Long orderId, Long consumerId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // The update result is dropped, so callers cannot tell how many rows changed.
        this.update("releaseCouponByOrderId", paramMap);
    }


    @Override
    public Integer updateSupplierOrderId(Long orderId, Long consumerId, Long supplierOrderId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("supplierOrderId", supplierOrderId);
        paramMap.put("orderId", orderId);
        int ret = this.update("updateSupplierOrderId", paramMap);
        return ret;
    }

    @Override
    public Integer updateDevelopBizId(Long orderId, Long consumerId, String developBizId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("developBizId", developBizId);
        paramMap.put("orderId", orderId);
        int ret = this.update("updateDevelopBizId", paramMap);
        return ret;
    }

    @Override
    public Integer updateNotify(Long orderId, Long consumerId, Integer notify) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("notify", notify);
        paramMap.put("orderId", orderId);
        int ret = this.update("updateNotify", paramMap);
        return ret;
    }

    @Override
    public Integer updateLastSendTime(Long orderId, Long consumerId, Date lastSendTime) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("lastSendTime", lastSendTime);
        paramMap.put("orderId", orderId);
        int ret = this.update("updateLastSendTime", paramMap);
        return ret;
    }

    @Override
    public int updateErrorInfo(Long orderId, Long consumerId, String error4admin, String error4developer, String error4consumer) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // These error texts are stored without the SAFE_LEN cut used in
        // updateErrorMessageAndFailType.
        paramMap.put("error4consumer", error4consumer);
        paramMap.put("error4admin", error4admin);
        paramMap.put("error4developer", error4developer);
        int ret = this.update("updateErrorInfo", paramMap);
        return ret;
    }
    @Override
    public int updateSubOrderIdById(Long orderId, Long consumerId, Long subId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("subId", subId);
        int ret = this.update("updateSubOrderIdById", paramMap);
        return ret;
    }

    @Override
    public int updateConsumerPayBackPrice(Long orderId, Long consumerId, Long consumerPayBackPrice) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        paramMap.put("consumerPayBackPrice", consumerPayBackPrice);
        int ret = this.update("updateConsumerPayBackPrice", paramMap);
        return ret;
    }


    @Override
    protected String getTableNameStr(long consumerId) {
        // Builds the shard table name from the consumer's suffix; for example, a suffix of 0007
        // gives "orders_0007". insert uses this name for the new row.
        String tableName = "orders_" + TableHelper.getTableSuffix(consumerId);
        return tableName;
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        // Tells the inherited base DAO which schema these statements run against.
        return DatabaseSchema.ORDERS_CONSUMER;
    }


    @Override
    public int updateCouponId(Long orderId, Long consumerId, Long couponId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        // consumerId is both the routing key for the table and a parameter of the statement
        // itself.
        paramMap.put("consumerId",consumerId);
        paramMap.put("couponId",couponId);
        int ret = this.update("updateCouponId", paramMap);
        return ret;
    }
}

/*
 * Maps pay-channel order rows of the credits database to MyBatis statements. Creation inserts the
 * entity itself; every other call builds a map with keys such as id, ids, orderNum, tradeNum,
 * status or payBackMoney. The ByIdAndWaitPay and ByIdAndStatusSuccess updates return the affected
 * row count, which a caller can test for 0. Batch reads and updates take a list of ids, bound
 * under the single key "ids".
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPaychannelOrdersDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPaychannelOrdersEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AmbPaychannelOrdersDaoImpl extends TradeBaseDao implements AmbPaychannelOrdersDao {

    @Override
    public int createAmbPayChannelOrder(AmbPaychannelOrdersEntity entity) {
        // Returns the insert count that MyBatis reports for the entity.
        return this.insert("createAmbPayChannelOrder", entity);
    }

    /**
     * 第二个参数是支付渠道的交易号（调用方传 tradeNum）
     */
    @Override
    public int updatePayChannel4SuccessByIdAndWaitPay(Long id, String tradeNum) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("tradeNum", tradeNum);
        return this.update("updatePayChannel4SuccessByIdAndWaitPay", paramMap);
    }

    @Override
    public int updatePayChannelTradeNumByIdAndWaitPay(Long id, String tradeNum) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("tradeNum", tradeNum);
        // Binds the same id and tradeNum keys as the success update; only the statement id
        // differs.
        return this.update("updatePayChannelTradeNumByIdAndWaitPay", paramMap);
    }

    @Override
    public int updatePayBackMoneyByIdAndStatusSuccess(Long id, Long payBackMoney) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("payBackMoney", payBackMoney);
        return this.update("updatePayBackMoneyByIdAndStatusSuccess", paramMap);
    }

    @Override
    public AmbPaychannelOrdersEntity findById(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return this.selectOne("findById", paramMap);
    }

    @Override
    public List<AmbPaychannelOrdersEntity> findAllByIds(List<Long> ids) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ids", ids);
        return this.selectList("findAllByIds", paramMap);
    }

    @Override
    public Long findIdsByOrderNum(String orderNum) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderNum", orderNum);
        // Because this uses selectOne, it yields one Long or null, and throws if the statement
        // returns more than one row.
        return this.selectOne("findIdsByOrderNum", paramMap);
    }

    @Override
    public int updateRefundStatusByIds(List<Long> ids, String status) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ids", ids);
        paramMap.put("status", status);
        // The whole list is one map value. The statement decides how to expand it.
        return this.update("updateRefundStatusByIds", paramMap);
    }

    @Override
    public int updateInitStatusByIds(List<Long> ids) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ids", ids);
        // Only the ids are bound, so the status being set is fixed in the statement.
        return this.update("updateInitStatusByIds", paramMap);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

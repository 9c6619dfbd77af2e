/*
 * Maps recharge order operations onto the inherited helpers, using statement ids equal to the
 * method names. Only the order number lookup wraps its argument, in a map under the key orderNum.
 * The id and the entities go through as they are.
 */
package cn.com.talrevex.order.center.biz.dao.order_process.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.order_process.RechargeOrderDao;
import cn.com.talrevex.order.center.biz.entity.order_process.RechargeOrdersEntity;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RechargeOrderDaoImpl extends TradeBaseDao implements RechargeOrderDao {
    @Override
    public RechargeOrdersEntity findByOrderNum(String orderNum) {
        // Wrapping the value in a map hands it to findByOrderNum under the name orderNum.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", orderNum);
        return this.selectOne("findByOrderNum", map);
    }

    @Override
    public void insert(RechargeOrdersEntity rechargeOrdersEntity) {
        this.insert("insert", rechargeOrdersEntity);
    }

    @Override
    public void update(RechargeOrdersEntity rechargeOrdersEntity) {
        this.update("update", rechargeOrdersEntity);
    }

    @Override
    public RechargeOrdersEntity find(Long id) {
        return this.selectOne("find", id);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return null;
    }
}

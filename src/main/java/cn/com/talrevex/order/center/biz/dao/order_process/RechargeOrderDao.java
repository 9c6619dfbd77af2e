/*
 * Contract for recharge order records, found by order number or by id, and inserted or updated as
 * whole entities.
 */
package cn.com.talrevex.order.center.biz.dao.order_process;

import cn.com.talrevex.order.center.biz.entity.order_process.RechargeOrdersEntity;

public interface RechargeOrderDao {

    RechargeOrdersEntity findByOrderNum(String orderNum);

    void insert(RechargeOrdersEntity rechargeOrdersEntity);

    void update(RechargeOrdersEntity rechargeOrdersEntity);

    RechargeOrdersEntity find(Long id);
}

/*
 * Declares one insert for a pay-failure log entity, which returns an int result.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbPayFailLogEntity;

public interface AmbPayFailLogDao {

    /**
     * 新增场景管理系统用户发起支付失败记录
     * @param payFailLog
     */
    int insert(AmbPayFailLogEntity payFailLog);
}

/*
 * Declares one insert for an operations-backend payback log entity, which returns nothing.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbMngPaybackLogEntity;

public interface AmbMngPaybackLogDao {

    /**
     * 新增一条运营后台记录
     * @param mngPaybackLogEntity
     */
    void insert(AmbMngPaybackLogEntity mngPaybackLogEntity);
}

/*
 * Declares a single insert that stores one cost-payback failure log entity and returns nothing.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbCostPaybackFailLogEntity;

public interface AmbCostPaybackFailLogDao {

    /**
     * 新增成本回传失败日志
     * @param costPaybackFailLogEntity
     */
    void insert(AmbCostPaybackFailLogEntity costPaybackFailLogEntity);
}

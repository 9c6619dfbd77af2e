/*
 * Implements the unique-order check DAO on top of TradeBaseDao, handing statement ids and
 * parameters to its inherited insert and delete helpers against the CREDITS schema.
 */
package cn.com.talrevex.order.center.biz.dao.unique_check.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.unique_check.UniqueOrderCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderCheckEntity;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UniqueOrderCheckDaoImpl extends TradeBaseDao implements UniqueOrderCheckDao {
    @Override
    public void insert(UniqueOrderCheckEntity instance) {
        insert("insert", instance);
    }

    @Override
    public void deleteByAppAndBizId(Long appId, String developerBizId) {
        // Both keys travel in one map under the names appId and developerBizId, which are the
        // names the deleteByAppAndBizId statement must read.
        Map<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("developerBizId", developerBizId);
        delete("deleteByAppAndBizId", map);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

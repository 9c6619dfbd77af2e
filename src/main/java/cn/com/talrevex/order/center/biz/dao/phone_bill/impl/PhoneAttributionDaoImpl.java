/*
 * Implements PhoneAttributionDao on the CREDITS schema by forwarding each call to the inherited
 * TradeBaseDao helpers under a statement id equal to the method name. Lookups wrap their single
 * key in a map and cast the selectOne result. insert and update pass the entity itself, so its
 * properties serve as the statement parameters.
 */
package cn.com.talrevex.order.center.biz.dao.phone_bill.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.phone_bill.PhoneAttributionDao;
import cn.com.talrevex.order.center.biz.entity.phone_bill.PhoneAttributionEntity;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PhoneAttributionDaoImpl extends TradeBaseDao implements PhoneAttributionDao {
    @Override
    public PhoneAttributionEntity findByPhone(String phone) {
        final Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("phone",phone);
        return (PhoneAttributionEntity) selectOne("findByPhone",queryMap);
    }

    @Override
    public void insert(PhoneAttributionEntity phoneAttributionEntity) {
        insert("insert",phoneAttributionEntity);
    }

    @Override
    public PhoneAttributionEntity find(Long id) {
        final Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("id",id);
        return (PhoneAttributionEntity) selectOne("find",queryMap);
    }

    @Override
    public int update(PhoneAttributionEntity phoneAttributionEntity) {
        // Returns the int from update unchanged.
        return update("update",phoneAttributionEntity);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

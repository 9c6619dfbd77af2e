/*
 * Contract for phone attribution records, fetched one at a time by phone number or by id, with an
 * int-returning update.
 */
package cn.com.talrevex.order.center.biz.dao.phone_bill;

import cn.com.talrevex.order.center.biz.entity.phone_bill.PhoneAttributionEntity;

public interface PhoneAttributionDao {
    PhoneAttributionEntity findByPhone(String phone);

    void insert(PhoneAttributionEntity phoneAttributionEntity);

    PhoneAttributionEntity find(Long id);

    int update(PhoneAttributionEntity phoneAttributionEntity);
}

/*
 * Contract for reading phone attribution records by phone number or by id, and for inserting and
 * updating them.
 */
package cn.com.talrevex.order.center.biz.service.phone_bill;

import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;

public interface PhoneAttributionService {

    PhoneAttributionDto findByPhone(String phone);

    void insert(PhoneAttributionDto objectDO);

    PhoneAttributionDto find(Long id);

    int update(PhoneAttributionDto objectDO);

}

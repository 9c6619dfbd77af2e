/*
 * Declares remote operations to look up phone attribution records by phone or id, create them, and
 * update them.
 */
package cn.com.talrevex.order.center.api.remoteservice.phonebill;

import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;

public interface RemotePhoneAttributionService {
    /**
     * Looks up by phone string, unlike find, which uses the numeric id.
     */
    PhoneAttributionDto findByPhone(String phone);

    PhoneAttributionDto insert(PhoneAttributionDto phoneAttributionDto);

    PhoneAttributionDto find(Long id);

    int update(PhoneAttributionDto phoneAttributionDto);
}

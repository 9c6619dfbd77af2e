/*
 * Exposes phone-number attribution records to remote callers by forwarding every call unchanged to
 * the injected PhoneAttributionService. It adds no logic, caching or validation of its own.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.phone_bill;

import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;
import cn.com.talrevex.order.center.api.remoteservice.phone_bill.RemotePhoneAttributionService;
import cn.com.talrevex.order.center.biz.service.phone_bill.PhoneAttributionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemotePhoneAttributionServiceImpl implements RemotePhoneAttributionService {

    @Autowired
    private PhoneAttributionService phoneAttributionService;

    public PhoneAttributionDto findByPhone(String phone) {
        return phoneAttributionService.findByPhone(phone);
    }

    @Override
    public PhoneAttributionDto insert(PhoneAttributionDto phoneAttributionDO) {
        phoneAttributionService.insert(phoneAttributionDO);
        // Returns the same object it was given rather than a record reloaded after the insert.
        return phoneAttributionDO;
    }

    @Override
    public PhoneAttributionDto find(Long id) {
        return phoneAttributionService.find(id);
    }

    @Override
    public int update(PhoneAttributionDto phoneAttributionDO) {
        return phoneAttributionService.update(phoneAttributionDO);
    }
}

package cn.com.talrevex.order.center.api.remoteservice.phone_bill;

import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;

/**
 * 说明：手机号归属地 Service接口
 */
public interface RemotePhoneAttributionService {

    /**
     * 通过手机号查询对象
     * @param phone
     * @return
     */
    PhoneAttributionDto findByPhone(String phone);

    /**
     * 插入一个对象
     * @param phoneAttributionDto
     * @return
     */
    PhoneAttributionDto insert(PhoneAttributionDto phoneAttributionDto);

    /**
     * 查询一个对象
     * @param id
     * @return
     */
    PhoneAttributionDto find(Long id);

    /**
     * 更新一个对象
     * @param phoneAttributionDto
     * @return
     */
    int update(PhoneAttributionDto phoneAttributionDto);

}

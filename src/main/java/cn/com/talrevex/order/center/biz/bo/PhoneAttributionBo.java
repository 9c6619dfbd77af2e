/*
 * Looks up phone attribution data either by phone number or by network name.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;

public interface PhoneAttributionBo{

    PhoneAttributionDto findByPhone(String phone)throws Exception;


    PhoneAttributionDto findByNetwork(String network)throws Exception;

}

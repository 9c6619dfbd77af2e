/*
 * Declares remote operations on recharge orders: lookup by order number or id, insert returning a
 * DTO, and update.
 */
package cn.com.talrevex.order.center.api.remoteservice.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.RechargeOrdersDto;

public interface RemoteRechargeOrderService {
	
	RechargeOrdersDto findByOrderNum(String orderNum);
    
    RechargeOrdersDto insert(RechargeOrdersDto dto);
    
    void update(RechargeOrdersDto dto);
    
    RechargeOrdersDto find(Long id);
	
}

/*
 * Declares reading recharge order records by order number or id, plus insert and update.
 */
package cn.com.talrevex.order.center.biz.service.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.RechargeOrdersDto;

public interface RechargeOrderService {
	RechargeOrdersDto findByOrderNum(String orderNum);

	void insert(RechargeOrdersDto rechargeOrderEntity);

	void update(RechargeOrdersDto rechargeOrder);

	RechargeOrdersDto find(Long id);
}

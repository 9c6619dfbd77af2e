/*
 * Passes recharge order lookups by order number or id, along with inserts and updates, through to
 * RechargeOrderService with no added behavior.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.order_process;

import cn.com.talrevex.order.center.api.dto.order_process.RechargeOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.order_process.RemoteRechargeOrderService;
import cn.com.talrevex.order.center.biz.service.order_process.RechargeOrderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteRechargeOrderServiceImpl implements RemoteRechargeOrderService {
    @Autowired
    private RechargeOrderService rechargeOrderService;

    /**
     * The delegate's result, including a missing order, reaches the caller unchanged.
     */
    @Override
    public RechargeOrdersDto findByOrderNum(String orderNum) {
        return rechargeOrderService.findByOrderNum(orderNum);
    }

    /**
     * The returned value is the same reference the caller supplied, carrying whatever the
     * delegate's insert set on it.
     */
    @Override
    public RechargeOrdersDto insert(RechargeOrdersDto rechargeOrdersDto) {
        rechargeOrderService.insert(rechargeOrdersDto);
        return rechargeOrdersDto;
    }

    @Override
    public void update(RechargeOrdersDto rechargeOrdersDto) {
        rechargeOrderService.update(rechargeOrdersDto);
    }

    @Override
    public RechargeOrdersDto find(Long id) {
        return rechargeOrderService.find(id);
    }
}

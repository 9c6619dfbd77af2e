/*
 * Maintains an order's fast-scan rows through AmbOrderFastService, with one row per stage type.
 * Each create method computes the stage's scan time as an offset from now, or from order creation
 * for the wait-pay stage, and passes it to create. create inserts only when the order has no row
 * of that type yet. The per-stage removes delete by order id and type, removeOrderFastAtFinish
 * deletes by order id alone, and lock reads one row for update by its own id.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbOrderFastService;

import java.util.Date;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbOrderFastBoImpl implements AmbOrderFastBo {

    @Autowired
    private AmbOrderFastService ambOrderFastService;

    @Override
    public int createOrderFastWaitPay(Long orderId, Long consumerId, Date orderGmtCreate) {
        // Falls back to the current time when the creation time is missing. An order created at
        // 10:00 gets 10:00 plus ScanTime30Minute minutes.
        Date from = orderGmtCreate == null ? new Date() : orderGmtCreate;
        return create(orderId, consumerId, AmbOrderFastDto.OrderFastTypeWaitPay,
                DateUtils.addMinutes(from, AmbOrderFastDto.ScanTime30Minute));
    }

    @Override
    public int createOrderFastWaitReceive(Long orderId, Long consumerId) {
        // Measured from the call time, not from any order date, so the deadline depends on when
        // this method is called.
        return create(orderId, consumerId, AmbOrderFastDto.OrderFastTypeWaitReceive,
                DateUtils.addDays(new Date(), AmbOrderFastDto.ScanTime14Day));
    }

    @Override
    public int createOrderFastReceived(Long orderId, Long consumerId) {
        return create(orderId, consumerId, AmbOrderFastDto.OrderFastTypeReceived,
                DateUtils.addDays(new Date(), AmbOrderFastDto.ScanTime7Day));
    }

    @Override
    public int createOrderFastWaitPostsale(Long orderId, Long consumerId) {
        return create(orderId, consumerId, AmbOrderFastDto.OrderFastTypeWaitPostsale,
                DateUtils.addDays(new Date(), AmbOrderFastDto.ScanTime7Day));
    }

    @Override
    public int createOrderFastAfterAgree(Long orderId, Long consumerId) {
        return create(orderId, consumerId, AmbOrderFastDto.OrderFastTypeAfterAgree,
                DateUtils.addDays(new Date(), AmbOrderFastDto.ScanTime7Day));
    }

    @Override
    public int createOrderFastMaxTime(Long orderId, Long consumerId) {
        return create(orderId, consumerId, AmbOrderFastDto.OrderFastTypeMaxTime,
                DateUtils.addDays(new Date(), AmbOrderFastDto.ScanTime60Day));
    }

    @Override
    public int removeOrderFastWaitPay(Long orderId) {
        return ambOrderFastService.deleteByTypeAndOrderId(orderId, AmbOrderFastDto.OrderFastTypeWaitPay);
    }

    @Override
    public int removeOrderFastWaitReceive(Long orderId) {
        return ambOrderFastService.deleteByTypeAndOrderId(orderId, AmbOrderFastDto.OrderFastTypeWaitReceive);
    }

    @Override
    public int removeOrderFastReceived(Long orderId) {
        return ambOrderFastService.deleteByTypeAndOrderId(orderId, AmbOrderFastDto.OrderFastTypeReceived);
    }

    @Override
    public int removeOrderFastWaitPostsale(Long orderId) {
        return ambOrderFastService.deleteByTypeAndOrderId(orderId, AmbOrderFastDto.OrderFastTypeWaitPostsale);
    }

    @Override
    public int removeOrderFastAfterAgree(Long orderId) {
        return ambOrderFastService.deleteByTypeAndOrderId(orderId, AmbOrderFastDto.OrderFastTypeAfterAgree);
    }

    @Override
    public int removeOrderFastMaxTime(Long orderId) {
        return ambOrderFastService.deleteByTypeAndOrderId(orderId, AmbOrderFastDto.OrderFastTypeMaxTime);
    }

    @Override
    public int removeOrderFastAtFinish(Long orderId) {
        // Deletes rows of every type for the order, so it also removes the max-time row.
        return ambOrderFastService.deleteByOrderId(orderId);
    }

    @Override
    public AmbOrderFastDto lock(Long id) {
        // Looks up by the fast row's own id, not by order id.
        return ambOrderFastService.findForUpdate(id);
    }

    private int create(Long orderId, Long consumerId, String orderFastType, Date scanTime) {
        // If a row of the same type already exists, create returns 0 and the row keeps its first
        // scan time, so a repeated call never moves the deadline.
        if (ambOrderFastService.findByOrderIdAndType(orderId, orderFastType) != null) {
            return 0;
        }
        AmbOrderFastDto fast = new AmbOrderFastDto();
        fast.setOrderId(orderId);
        fast.setConsumerId(consumerId);
        fast.setOrderFastType(orderFastType);
        fast.setScanTime(scanTime);
        // Returns the service's insert result unchanged.
        return ambOrderFastService.insert(fast);
    }
}

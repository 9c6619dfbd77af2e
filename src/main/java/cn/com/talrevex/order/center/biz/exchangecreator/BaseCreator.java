/*
 * Base for order creators. takeOrder routes a new order to one of four insert paths on
 * MainOrderSimpleHandle, according to which of three prices is positive. isNeedAudit decides from
 * a per-consumer threshold and the charge mode whether an order must be audited. Either all three
 * prices are zero or exactly one is positive. Any other mix, or any negative price, ends in an
 * exception.
 */
package cn.com.talrevex.order.center.biz.exchangecreator;

import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.handle.MainOrderSimpleHandle;
import cn.com.talrevex.order.center.biz.tool.TimeProfile;

import org.springframework.beans.factory.annotation.Autowired;

public class BaseCreator {
    @Autowired
    private MainOrderSimpleHandle MainOrderSimpleHandle;

    protected void takeOrder(OrdersEntity order) throws Exception {
        try {
            // release in the finally pairs with this enter, so the profile section closes even
            // when a check below throws.
            TimeProfile.enter("insertOrder");
            
            // Only orders without an id are inserted. One that already has an id is rejected
            // before any insert path runs.
            if (order.getId() != null) {
                throw new Exception("订单已经有主键id，无法创建");
            }
            
            // The four checks are mutually exclusive because each requires the other two prices to
            // be exactly zero. Example: actual 0, talrevex 50, consumerPay 0 takes the second
            // branch. Actual 100 with consumerPay 5 matches none and reaches the exception below.
            if (isFree(order)) {
                // 免费
                MainOrderSimpleHandle.takeOrderFree(order);
                
            } else if (isTalrevexTakeMoney(order)) {
                // 对吧交费
                MainOrderSimpleHandle.takeOrderTalrevexTakeMOney(order);
                
            } else if (isTakeMoney(order)) {
                MainOrderSimpleHandle.takeOrderTakeMoney(order);
                
            } else if (isConsumerPay(order)){
                // 消费扣费
                MainOrderSimpleHandle.takeOrderConsumerPay(order);
            } else {
                throw new Exception("扣费价格不正确");
            }
        } finally {
            TimeProfile.release();
        }
    }

    private boolean isFree(OrdersEntity order) {
        if (order.getActualPrice().intValue() == 0 &&
            order.getTalrevexActualPrice().intValue() == 0 &&
            order.getConsumerPayPrice().longValue() == 0) {
            return true;
        }
        return false;
    }

    private boolean isTalrevexTakeMoney(OrdersEntity order) {
        if (order.getActualPrice().intValue() == 0 &&
            order.getTalrevexActualPrice().intValue() > 0 &&
            order.getConsumerPayPrice().longValue() == 0) {
            return true;
        }
        return false;
    }

    private boolean isTakeMoney(OrdersEntity order) {
        if (order.getActualPrice().intValue() > 0 && 
            order.getTalrevexActualPrice().intValue() == 0 &&
            order.getConsumerPayPrice().longValue() == 0) {
            return true;
        }
        return false;
    }

    private boolean isConsumerPay(OrdersEntity order) {
        if (order.getActualPrice().intValue() == 0 &&
            order.getTalrevexActualPrice().intValue() == 0 &&
            order.getConsumerPayPrice() > 0 ) {
            return true;
        }
        return false;
    }
    
    /**
     * 订单是否需要审核
     */
    protected boolean isNeedAudit(Integer auditPricePerConsumer, int actualPrice, String chargeMode) {
        
        // api and turntable modes are never audited at any price, and a null threshold means no
        // audit. Example: threshold 100 gives true for price 100 and false for 99. Threshold 0
        // with price 0 stays false because the price must also be positive.
        if("api".equals(chargeMode)) {
            // api模式不需要审核
            return false;
        }
        
        if ("turntable".equals(chargeMode)) {
            return false;
        }
        
        if (auditPricePerConsumer == null) {
            return false;
        }
        
        if (actualPrice >= auditPricePerConsumer && actualPrice > 0) {
            // >=价格就需要审核
            return true;
        } else {
            return false;
        }
    }
}

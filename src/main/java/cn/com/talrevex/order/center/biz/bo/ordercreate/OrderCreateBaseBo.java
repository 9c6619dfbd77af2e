/*
 * Shared base for order creators. It deducts consumer credits, saves a new order through an insert
 * path chosen by its three prices and reloads it, and decides whether an order needs audit. The
 * insert and read managers are private, so subclasses reach them only through takePcgOrder and
 * takeOrderIntimes. The other services are exposed to subclasses.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.biz.bo.ConsumerFootprintService;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.OrdersInsertManager;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.FlowworkEngine;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class OrderCreateBaseBo {

    @Autowired
    protected RemoteConsumerService remoteConsumerService;
    @Autowired
    protected RemoteItemKeyService remoteItemKeyService;
    @Autowired
    protected ConsumerFootprintService consumerFootprintService;
    @Autowired
    private OrdersInsertManager ordersInsertManager;
    @Autowired
    private OrderReadManagerBo orderReadManagerBo;
    @Autowired
    protected RemoteSupplierOrdersService remoteSupplierOrdersService;
    @Autowired
    protected MessageService messageService;
    @Autowired
    protected TopicConstant topicConstant;
    @Autowired
    protected FlowworkEngine flowworkEngine;

    /**
     * Only positive amounts reach the remote decrement, so zero or negative credits leave the
     * balance untouched.
     */
    public void consumeCreditsLocal(long credits, long consumerId) {
        if(credits> 0){
            remoteConsumerService.decrementCredits(consumerId, credits);
        }
    }


    /**
     * Only a fully free order is accepted: with all three prices 0 it goes to takeOrderFree. The
     * three single-positive-price cases throw an unsupported error, and every other mix throws a
     * price error. An order that already has an id is refused before any insert.
     */
    protected OrdersDto takePcgOrder(OrdersDto wait2SaveOrders) throws Exception {
        if (wait2SaveOrders.getId() != null) {
            throw new Exception("订单已经有主键id，无法创建");
        }
        if (wait2SaveOrders.getActualPrice() == 0 && wait2SaveOrders.getTalrevexActualPrice() == 0 && wait2SaveOrders.getConsumerPayPrice() == 0) {
            wait2SaveOrders =ordersInsertManager.takeOrderFree(wait2SaveOrders);
        } else if (wait2SaveOrders.getActualPrice() == 0 && wait2SaveOrders.getTalrevexActualPrice() > 0 && wait2SaveOrders.getConsumerPayPrice() == 0) {
            throw new Exception("暂不支持");
        } else if (wait2SaveOrders.getActualPrice() > 0 && wait2SaveOrders.getTalrevexActualPrice() == 0 && wait2SaveOrders.getConsumerPayPrice() == 0) {
            throw new Exception("暂不支持");
        } else if(wait2SaveOrders.getActualPrice() ==0 && wait2SaveOrders.getTalrevexActualPrice() == 0 && wait2SaveOrders.getConsumerPayPrice()> 0){
            throw new Exception("暂不支持");
        } else {
            throw new Exception("扣费价格不正确");
        }
        // The insert result must carry a new id. The order is then re-read by id and consumer id
        // so the caller gets the stored row, and a missing id or row fails.
        if (wait2SaveOrders.getId() != null) {
            wait2SaveOrders = orderReadManagerBo.find(wait2SaveOrders.getId(), wait2SaveOrders.getConsumerId());
            if(wait2SaveOrders == null){
                throw new Exception("订单没有创建");
            }
        } else {
            throw new Exception("订单没有创建");
        }
        return wait2SaveOrders;
    }

    /**
     * At most one of actualPrice, talrevexActualPrice and consumerPayPrice may be positive, and it
     * picks the insert path. actualPrice 100 with the others 0 uses takeOrderInFee,
     * talrevexActualPrice alone uses talrevexTakeOrderInFee, consumerPayPrice alone uses
     * ambTakeOrderInFee, and all 0 uses takeOrderFree. actualPrice 100 with talrevexActualPrice 50
     * matches no branch and throws.
     */
    protected OrdersDto takeOrderIntimes(OrdersDto wait2SaveOrders, ItemKey redeemableItem, int intransactionStatus) throws Exception {
        if (wait2SaveOrders.getId() != null) {
            throw new Exception("订单已经有主键id，无法创建");
        }
        if (wait2SaveOrders.getActualPrice() == 0 && wait2SaveOrders.getTalrevexActualPrice() == 0 && wait2SaveOrders.getConsumerPayPrice() == 0) {
            wait2SaveOrders =ordersInsertManager.takeOrderFree(wait2SaveOrders);
        } else if (wait2SaveOrders.getActualPrice() == 0 && wait2SaveOrders.getTalrevexActualPrice() > 0 && wait2SaveOrders.getConsumerPayPrice() == 0) {
            wait2SaveOrders =ordersInsertManager.talrevexTakeOrderInFee(wait2SaveOrders, redeemableItem);
        } else if (wait2SaveOrders.getActualPrice() > 0 && wait2SaveOrders.getTalrevexActualPrice() == 0 && wait2SaveOrders.getConsumerPayPrice() == 0) {
            wait2SaveOrders =ordersInsertManager.takeOrderInFee(wait2SaveOrders, redeemableItem);
        } else if(wait2SaveOrders.getActualPrice() ==0 && wait2SaveOrders.getTalrevexActualPrice() == 0 && wait2SaveOrders.getConsumerPayPrice() > 0){
            wait2SaveOrders =ordersInsertManager.ambTakeOrderInFee(wait2SaveOrders, redeemableItem);
        } else {
            throw new Exception("扣费价格不正确");
        }
        if (wait2SaveOrders.getId() != null) {
            wait2SaveOrders = orderReadManagerBo.find(wait2SaveOrders.getId(), wait2SaveOrders.getConsumerId());
            if(wait2SaveOrders == null){
                throw new Exception("订单没有创建");
            }
        } else {
            throw new Exception("订单没有创建");
        }
        return wait2SaveOrders;
    }

    /**
     * True only for the "mall" and "seckill" charge modes.
     */
    protected  boolean canUseByAmb(OrdersDto order){
        if("mall".equals(order.getChargeMode()) || "seckill".equals(order.getChargeMode())){
            return  true;
        }
        return false;
    }


    /**
     * Charge modes "api" and "turntable" never need audit, and neither does an app with no audit
     * price. Otherwise a positive price at or above the app threshold does. With threshold 500,
     * price 500 needs audit and 499 does not. With threshold 0, a free order still does not, since
     * the price must exceed 0.
     */
    public boolean isOverThreshold(OrdersDto order,AppDO app) {
        //api和turntable不需要审核
        if ("api".equals(order.getChargeMode())) {
            return false;
        } else if ("turntable".equals(order.getChargeMode())) {
            return false;

        } else if (app.getAuditPricePerConsumer() == null) {
            return false;
        }else if (order.getActualPrice() >= app.getAuditPricePerConsumer() && order.getActualPrice()>0) {
            return true;
        }
        return false;
    }







}

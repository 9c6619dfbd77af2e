/*
 * When an order reaches its last send time, this class records it in the monitoring table under
 * one or more numeric monitor types. onLastSendTime runs every type check against the same order
 * in a fixed sequence. Each check filters on the order's type, charge mode and item id, and one
 * check also filters on supplier details. A qualifying order is first looked up by order id and
 * monitor type, so a repeated call finds the earlier record instead of inserting another. Some
 * checks pass an existing record to update, while the rest leave it alone. addSecondKillOrder is
 * outside that sequence and must be called on its own.
 */
package cn.com.talrevex.order.center.biz.service.orders_faster.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.bo.OrdersFasterService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterLastSendService;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterSimpleService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersFasterLastSendServiceImpl implements OrdersFasterLastSendService {

    @Autowired
    OrdersFasterSimpleService ordersFasterSimpleService;

    @Autowired
    OrdersFasterService ordersFasterService;

    @Autowired
    SupplierOrdersService supplierOrdersService;

    @Autowired
    SupplierProductsService supplierProductsService;

    @Override
    public void onLastSendTime(OrdersDto order) {
        // A null order ends the call here, because none of the checks below tests order for null
        // before reading its fields.
        if (null ==order){
            return;
        }
        // The checks do not exclude each other, so one order can match several. For example, a
        // mall order that is not object, coupon or virtual and has a supplier order gets type 1
        // from normalOrderTimeout, and may also get type 2 or 3 from suDuDaTimeoutOrder.
        devDeliverOrder(order);
        talrevexDeliverOrder(order);
        hdToolsTimeoutOrder(order);
        normalOrderTimeout(order);
        suDuDaTimeoutOrder(order);
        singleLotteryTimeoutOrder(order);
        turntableTimeoutOrder(order);
        virtualTimeoutOrder(order);
        gameTimeoutOrder(order);
        questionTimeoutOrder(order);
        quizzTimeoutOrder(order);
        ngameTimeoutOrder(order);
        guessTimeoutOrder(order);
    }

    /**
     * dev直接发货的订单，加入监控
     * @param order
     */
    @Override
    public void devDeliverOrder(OrdersDto order){
        // An object order with no item id gets type 5, and talrevexDeliverOrder gives an object
        // order with an item id type 4, so every object order falls into exactly one of the two.
        if (order.getType().equals("object") && null == order.getItemId()){
            OrdersFasterDto talrevexDeliverFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 5);
            // An existing type 5 record is kept as it is; only the first registration is written.
            if (null==talrevexDeliverFasterOrder) {
                ordersFasterService.insert(order,5);
            }
        }
    }

    /**
     * 兑吧直接发货的订单
     * @param order
     */
    @Override
    public void talrevexDeliverOrder(OrdersDto order){
        //实物且有商品时加入监控
        if (order.getType().equals("object") && null != order.getItemId()){
            OrdersFasterDto talrevexDeliverFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 4);
            // As with type 5, an existing type 4 record is never refreshed by a later call.
            if (null==talrevexDeliverFasterOrder) {
                ordersFasterService.insert(order,4);
            }
        }
    }


    /**
     * 游戏超时订单
     * @param order
     */
    @Override
    public void gameTimeoutOrder(OrdersDto order){
        // Only game charge mode orders with an item id qualify. Within onLastSendTime, object
        // orders with an item id are picked up as type 4 and virtual orders as type 10, while
        // coupon orders get no record from any check in this class.
        if (order.getChargeMode().equals("game") && null != order.getItemId()) {
            //当为优惠券、虚拟物品、实物时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            OrdersFasterDto gameTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 12);
            if (null == gameTimeOutFasterOrder) {
                ordersFasterService.insert(order,12);
            } else {
                ordersFasterService.update(order,gameTimeOutFasterOrder);
            }
        }
    }

    /**
     * 问答超时订单
     * @param order
     */
    @Override
    public void questionTimeoutOrder(OrdersDto order){
        if (order.getChargeMode().equals("question") && null != order.getItemId()) {
            //当为优惠券、虚拟物品、实物时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            // Same filter and insert-or-update rule as the game check, with question charge mode
            // and type 13.
            OrdersFasterDto questionTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 13);
            if (null == questionTimeOutFasterOrder) {
                ordersFasterService.insert(order,13);
            } else {
                ordersFasterService.update(order,questionTimeOutFasterOrder);
            }
        }
    }
    /**
     * quizz超时订单，电子券/虚拟物品/实物不监控
     * @param order
     */
    @Override
    public void quizzTimeoutOrder(OrdersDto order){
        if (order.getChargeMode().equals("quizz") && null != order.getItemId()) {
            //当为优惠券、虚拟物品、实物时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            // Quizz charge mode orders use type 14 and, like the other activity checks, refresh an
            // existing record through update.
            OrdersFasterDto quizzTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 14);
            if(null == quizzTimeOutFasterOrder){
                ordersFasterService.insert(order,14);
            } else {
                ordersFasterService.update(order,quizzTimeOutFasterOrder);
            }
        }
    }
    /**
     * ngame超时订单
     * @param order
     */
    @Override
    public void ngameTimeoutOrder(OrdersDto order){
        if (order.getChargeMode().equals("ngame") && null != order.getItemId()) {
            //当为优惠券、虚拟物品、实物时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            // Ngame charge mode orders use type 15; this is a separate type from the game check's
            // 12, so an order can never collide with a game record.
            OrdersFasterDto gameTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 15);
            if (null == gameTimeOutFasterOrder) {
                ordersFasterService.insert(order,15);
            } else {
                ordersFasterService.update(order,gameTimeOutFasterOrder);
            }
        }
    }
    /**
     * 营销工具超时订单
     * @param order
     */
    @Override
    public void hdToolsTimeoutOrder(OrdersDto order){
        if (order.getChargeMode().equals("hdtool") && null != order.getItemId()) {
            //当为优惠券、虚拟物品、实物时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            // Hdtool charge mode orders use type 9, with the same coupon, virtual and object
            // exclusion applied before the lookup.
            OrdersFasterDto hdToolsTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 9);
            if(null == hdToolsTimeOutFasterOrder) {
                ordersFasterService.insert(order,9);
            }else {
                ordersFasterService.update(order,hdToolsTimeOutFasterOrder);
            }
        }
    }
    /**
     * 兑吧普通订单超时订单
     * @param order
     */
    @Override
    public void normalOrderTimeout(OrdersDto order){
        //仅监控mall与api订单
        if (order.getChargeMode().equals("mall") || order.getChargeMode().equals("api") ) {
            //当为实物、电子券、虚拟物品时不监控
            if (order.getType().equals("object") || order.getType().equals("coupon") || order.getType().equals("virtual")) {
                return;
            }
            // Only mall or api orders whose type is not object, coupon or virtual reach this
            // point; they get one type 1 record, and an existing one is not updated.
            OrdersFasterDto timeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 1);
            if (null == timeOutFasterOrder) {
                ordersFasterService.insert(order,1);
            }
        }
    }
    /**
     * 汇畅、速度达供应商的超时订单
     * @param order
     */
    @Override
    public void suDuDaTimeoutOrder(OrdersDto order){
        //仅监控mall与api订单
        if (order.getChargeMode().equals("mall") || order.getChargeMode().equals("api") ) {
            // Without a supplier order id there is no supplier to inspect, so the order is skipped
            // before any database lookup.
            if (null == order.getSupplierOrderId()) {
                return;
            }
            //当为实物、电子券、虚拟物品时不监控
            if (order.getType().equals("object") || order.getType().equals("coupon") || order.getType().equals("virtual")) {
                return;
            }
            // The supplier is resolved in two steps, supplier order and then its supplier product;
            // a missing record at either step ends the check without registering anything.
            SupplierOrderDto supplierOrder = supplierOrdersService.find(order.getSupplierOrderId());
            if (null == supplierOrder) {
                return;
            }
            SupplierProductDto supplierProduct = supplierProductsService.find(supplierOrder.getSupplierProductId());
            if (null == supplierProduct) {
                return;
            }
            // The supplier string selects the type: the first value maps to 3, the second to 2,
            // and any other supplier gets no record. equals is called on getSupplier(), so the
            // product's supplier has to be non-null at this point.
            if (supplierProduct.getSupplier().equals("alipaycode-huichang") ) {
                OrdersFasterDto huiChangTimeOutFasterOrder =ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 3);
                if (null == huiChangTimeOutFasterOrder) {
                    ordersFasterService.insert(order,3);
                }
            } else if (supplierProduct.getSupplier().equals("phonebill-sududa")){
                OrdersFasterDto sududaTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 2);
                if (null ==sududaTimeOutFasterOrder){
                    ordersFasterService.insert(order,2);
                }
            }
        }
    }
    /**
     * 单品抽奖超时的订单
     * @param order
     */
    @Override
    public void singleLotteryTimeoutOrder(OrdersDto order){
        //仅监控单品抽奖订单
        if (order.getChargeMode().equals("singlelottery") && order.getItemId()!=null) {
            //当为实物、电子券、虚拟物品时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            // Single lottery orders with an item id use type 8, and an existing record is passed
            // to update rather than ignored.
            OrdersFasterDto singleLotteryTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 8);
            if (null == singleLotteryTimeOutFasterOrder) {
                ordersFasterService.insert(order,8);
            } else {
                 ordersFasterService.update(order, singleLotteryTimeOutFasterOrder);
            }
        }
    }

    /**
     * 转盘抽奖超时的订单
     * @param order
     */
    @Override
    public void turntableTimeoutOrder(OrdersDto order){
        //当为转盘抽奖产生的订单时才做监控
        if (order.getChargeMode().equals("turntable") && order.getItemId()!=null) {
            //当为实物、电子券、虚拟物品时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            // Turntable orders use type 7 under the same insert-or-update rule as type 8.
            OrdersFasterDto turnableTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 7);
            if (null == turnableTimeOutFasterOrder) {
                ordersFasterService.insert(order,7);
            } else {
                ordersFasterService.update(order, turnableTimeOutFasterOrder);
            }
        }
    }

    /**
     * 虚拟物品超时订单
     * @param order
     */
    @Override
    public void virtualTimeoutOrder(OrdersDto order){
        // This check matches on type alone, whatever the charge mode or item id, so every virtual
        // order gets a type 10 record, which is never updated once present.
        if (order.getType().equals("virtual")) {
            OrdersFasterDto timeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 10);
            if (null == timeOutFasterOrder) {
                ordersFasterService.insert(order,10);
            }
        }
    }

    /**
     * 秒杀订单加入监控
     * @param order
     */
    @Override
    public void addSecondKillOrder(OrdersDto order) {
        // A null order is ignored here, unlike the other checks; otherwise the order gets at most
        // one type 11 record, and an existing one is left as is.
        if(null != order){
            OrdersFasterDto secondeKillOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 11);
            if(null ==secondeKillOrder){
                ordersFasterService.insert(order,11);
            }
        }
    }

    /**
     * guess超时订单
     * @param order
     */
    @Override
    public void guessTimeoutOrder(OrdersDto order){
        if (order.getChargeMode().equals("guess") && null != order.getItemId()) {
            //当为优惠券、虚拟物品、实物时不监控
            if (order.getType().equals("coupon") || order.getType().equals("virtual") || order.getType().equals("object")){
                return;
            }
            // Guess charge mode orders use type 16 with the shared exclusion and insert-or-update
            // rule.
            OrdersFasterDto gameTimeOutFasterOrder = ordersFasterSimpleService.findByOrderIdAndFastertype(order.getId(), 16);
            if (null == gameTimeOutFasterOrder) {
                ordersFasterService.insert(order,16);
            } else {
                ordersFasterService.update(order,gameTimeOutFasterOrder);
            }
        }
    }
}

/*
 * Holds the service references that order-creation code calls, as protected fields a subclass can
 * use directly. Injection happens only when Spring manages the instance or a subclass of it.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierProductsService;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemoteAppItemService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;

import javax.annotation.Resource;

/**
 * 订单消息上下文
 */
public class OrderCreateContextTool {
    @Resource
    protected RemoteConsumerService remoteConsumerService;
    @Resource
    protected OrdersSimpleService ordersSimpleService;
    @Resource
    protected RemoteSupplierProductsService remotesupplierProductsService;
    @Resource
    protected RemoteAppItemService remoteAppItemService;
    @Resource
    protected RemoteItemService itemService;
    @Resource
    protected RemoteItemKeyService remoteItemKeyService;
}

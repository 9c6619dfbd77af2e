/*
 * Shared set-up for the amb tests. It saves a consumer of app 1, builds unsaved sub-orders waiting
 * for settlement, and saves an order with its sub-order linked both ways. Tests call newConsumer,
 * then sub or subOf, then ambOrder, which fills in the given sub-order's order id and id so that
 * later checks can use them. findSub and fast read the stored sub-order and the fast-list rows
 * back.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbOrderFastService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSubOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import org.springframework.beans.factory.annotation.Autowired;

/** Set-up shared by the credits-plus-cash (amb) tests: a consumer of app 1, its amb order and sub-order. */
abstract class AmbTestBase extends RemoteServiceTestBase {

    @Autowired
    protected RemoteConsumerService remoteConsumerService;

    /**
     * Pay-center ledger from which the settlement tests read developer balances and settlement
     * entries.
     */
    @Autowired
    protected PayCenterLedger ledger;

    protected long newConsumer() {
        long consumerId = newConsumerId();
        ConsumerDO consumer = new ConsumerDO();
        consumer.setId(consumerId);
        consumer.setAppId(1L);
        // The partner user id follows from the consumer id, so tests can predict it, as the
        // postsale test does.
        consumer.setPartnerUserId("partner-" + consumerId);
        consumer.setCredits(0L);
        remoteConsumerService.save(consumer);
        return consumerId;
    }

    /**
     * An amb order of app 1 (developer 1) whose consumer pays the given cash part, with its sub-order (saved here, its id
     * set on the given one): of the developer's app item 101 when the sub-order's source is dlp, of the platform item 1
     * otherwise.
     */
    protected OrdersDto ambOrder(long consumerId, String status, String consumerPayStatus, long consumerPayPrice, AmbSubOrdersDto sub) {
        // The order is inserted first so that its id exists before the sub-order that refers to it
        // is saved.
        OrdersDto order = OrdersReadWriteTest.newOrder(consumerId);
        // Only a dlp sub-order swaps the item for app item 101; for other sources the order keeps
        // the item that newOrder gave it.
        if ("dlp".equals(sub.getOrdersSource())) {
            order.setItemId(null);
            order.setAppItemId(101L);
        }
        order.setStatus(status);
        order.setSubOrderType("amb");
        order.setConsumerPayStatus(consumerPayStatus);
        order.setConsumerPayPrice(consumerPayPrice);
        order = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order);
        sub.setOrdersId(order.getId());
        // The given sub-order is changed in place, so callers keep using it after this call.
        sub.setId(call(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "createSubOrders", sub).getId());
        call(RemoteOrdersTextChangeService.class, "updateSubOrderIdById", order.getId(), consumerId, sub.getId());
        // The link is also set on the returned DTO, since the insert result was made before the
        // link existed.
        order.setSubOrderId(sub.getId());
        return order;
    }

    protected AmbSubOrdersDto sub(String ordersSource, String shipStatus, long talrevexSalePrice, long dlpSalePrice, long expressPrice, long payBack) {
        // Always for developer 1, the developer whose balance the settlement test reads.
        return subOf(1L, ordersSource, shipStatus, talrevexSalePrice, dlpSalePrice, expressPrice, payBack);
    }

    /** A sub-order waiting for its settlement, not saved yet. */
    protected AmbSubOrdersDto subOf(long developerId, String ordersSource, String shipStatus, long talrevexSalePrice, long dlpSalePrice,
                                    long expressPrice, long payBack) {
        AmbSubOrdersDto sub = new AmbSubOrdersDto();
        sub.setAppId(1L);
        sub.setDeveloperId(developerId);
        sub.setOrdersSource(ordersSource);
        sub.setShipStatus(shipStatus);
        // Starting at wait_settle makes the sub-order ready for settlement without the status
        // steps.
        sub.setSettleStatus("wait_settle");
        sub.setTalrevexSalePrice(talrevexSalePrice);
        sub.setDlpSalePrice(dlpSalePrice);
        sub.setExpressPrice(expressPrice);
        sub.setConsumerPayBackPrice(payBack);
        return sub;
    }

    protected AmbSubOrdersDto findSub(Long subId) {
        return call(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "findSubOrderById", subId);
    }

    protected AmbOrderFastDto fast(Long orderId, String type) {
        return call(AmbOrderFastDto.class, RemoteAmbOrderFastService.class, "findByOrderIdAndType", orderId, type);
    }
}

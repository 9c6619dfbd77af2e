/*
 * Exercises amb sub-orders from creation to settlement and checks how the settle service splits
 * the paid money between the platform and the developer in the pay-center ledger. The first test
 * walks one sub-order through every status update, in the sequence the services need. The other
 * tests build already received sub-orders with ambOrder, settle them through the settle helper and
 * read the resulting ledger entry with assertSplit. Refusals are shown for an unfinished order,
 * for an order whose item does not match its sub-order's source, and for a second settlement that
 * the pay center turns down.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbOrderFastService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSettledService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSubOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs A1 (sub-orders) and A4 (settlement to the pay center), with the settlement's split rules. */
class AmbSubOrdersSettleTest extends AmbTestBase {

    @Test
    void subOrderIsCreatedShippedReceivedAndSettled() {
        long consumerId = newConsumer();
        // The order is built by hand here, not with ambOrder, so that createAmbSubOrder derives
        // the sub-order from the app item instead of being handed a ready one.
        OrdersDto order = OrdersReadWriteTest.newOrder(consumerId);
        order.setItemId(null);
        order.setAppItemId(101L);
        order.setStatus("success");
        order.setSubOrderType("amb");
        order.setConsumerPayStatus("success");
        // 1800 is the item's 1500 sale price plus its 300 unity express fee.
        order.setConsumerPayPrice(1800L);
        order = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order);
        AppItemDO appItem = new AppItemDO();
        appItem.setId(101L);
        appItem.setOpType(1L << 11);
        appItem.setSalePrice(1500L);
        appItem.setExpressType("unity");
        appItem.setExpressPrice(300L);
        AmbSubOrdersDto sub = call(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "createAmbSubOrder",
                order, ItemKey.generate(null, appItem, null));
        assertNotNull(sub.getId());
        // The new sub-order id is written back onto the order; the call reports one updated row.
        assertEquals(1, call(Integer.class, RemoteOrdersTextChangeService.class, "updateSubOrderIdById", order.getId(), consumerId, sub.getId()));

        AmbSubOrdersDto created = findSub(sub.getId());
        assertEquals("dlp", created.getOrdersSource());
        assertEquals(1500L, created.getDlpSalePrice());
        assertEquals(300L, created.getExpressPrice());
        assertEquals("create", created.getShipStatus());
        assertEquals("none", created.getSettleStatus());
        // A newly created sub-order copies the app item's sale price and express fee, starts at
        // create and none, and has no pay-back.
        assertEquals(0L, created.getConsumerPayBackPrice());

        // Each status step returns one updated row, so the steps must run in this sequence: wait
        // ship, shipped, then the wait-receive row and the wait-settle status that settlement
        // needs.
        assertEquals(1, call(Integer.class, RemoteAmbSubOrdersService.class, "updateShipStatus4WaitShip", sub.getId()));
        assertEquals(1, call(Integer.class, RemoteAmbSubOrdersService.class, "updateShipStatus4Shiped", sub.getId()));
        assertEquals(1, call(Integer.class, RemoteAmbOrderFastService.class, "createOrderFastWaitReceive", order.getId(), consumerId));
        assertEquals(1, call(Integer.class, RemoteAmbSubOrdersService.class, "updateSettleStatusWaitSettleBySubId", sub.getId()));

        // Confirming receipt moves the order from the wait-receive list to the received list.
        assertTrue(call(Boolean.class, RemoteAmbSubOrdersService.class, "consumerConfirmReceived", order.getId(), consumerId));
        assertEquals("received", findSub(sub.getId()).getShipStatus());
        assertNull(fast(order.getId(), AmbOrderFastDto.OrderFastTypeWaitReceive));
        assertNotNull(fast(order.getId(), AmbOrderFastDto.OrderFastTypeReceived));

        List<AmbSubOrdersDto> waiting = call(new TypeReference<List<AmbSubOrdersDto>>() {}, RemoteAmbSubOrdersService.class,
                "findWaitSettleOrderList", Collections.singletonMap("orderId", order.getId()));
        assertEquals(1, waiting.size());
        assertEquals(sub.getId(), call(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "findByOrderId", order.getId()).getId());

        // The balance of developer 1 is read first, so the check below holds whatever earlier
        // tests paid in.
        long balance = ledger.getDeveloperBalance(1L);
        call(RemoteAmbSettledService.class, "ambSettled", order.getId(), consumerId);
        PayCenterLedger.AmbSettlement settlement = ledger.findAmbSettlement(order.getId());
        // Worked through: the dlp money is the 1500 sale price plus the 300 express fee, 1800,
        // with nothing for the platform.
        assertEquals(1800L, settlement.getDlpMoney(), "a developer's own item: sale price and express fee go to the developer");
        assertEquals(0L, settlement.getTalrevexMoney());
        assertEquals(balance + 1800L, ledger.getDeveloperBalance(1L));
        AmbSubOrdersDto settled = findSub(sub.getId());
        assertEquals("settled", settled.getSettleStatus());
        assertNotNull(settled.getFinishTime());
    }

    @Test
    void settlementSplitsAPlatformItemsMoneyByItsMarkup() {
        // Each case gives the talrevex price, dlp price, express fee and pay-back, in the order
        // that sub takes them. Same price: 1000 + 200 - 100 = 1100 to the platform. Marked up: the
        // markup is 1000 - 700 = 300, less the 100 pay-back leaves 200 for the developer, and 700
        // + 200 = 900 goes to the platform. With a 400 pay-back the excess of 100 over the markup
        // comes off the platform: 700 + 200 - 100 = 800.
        long consumerId = newConsumer();
        // same price: sale price and express fee (less the pay-back) go to the platform
        assertSplit(settle(consumerId, sub("talrevex", "received", 1000L, 1000L, 200L, 100L)), 1100L, 0L);
        // marked up: the markup less the pay-back goes to the developer, its price and the express fee to the platform
        assertSplit(settle(consumerId, sub("talrevex", "received", 1000L, 700L, 200L, 100L)), 900L, 200L);
        // pay-back above the markup: the developer gets nothing
        assertSplit(settle(consumerId, sub("talrevex", "received", 1000L, 700L, 200L, 400L)), 800L, 0L);
    }

    @Test
    void settlementWithNothingToPayOnlyMarksTheSubOrder() {
        long consumerId = newConsumer();
        // A 1000 sale price with no express fee and a 1000 pay-back leaves 0 to pay, so settlement
        // only changes the status.
        AmbSubOrdersDto sub = sub("dlp", "received", 0L, 1000L, 0L, 1000L);
        OrdersDto order = ambOrder(consumerId, "success", "pay_back", 1000L, sub);
        call(RemoteAmbSettledService.class, "ambSettled", order.getId(), consumerId);
        assertEquals("settled", findSub(sub.getId()).getSettleStatus());
        assertNull(ledger.findAmbSettlement(order.getId()), "nothing is sent to the pay center");
    }

    @Test
    void settlementRefusesUnfinishedOrMixedOrdersAndKeepsAPayCenterRefusal() {
        long consumerId = newConsumer();
        OrdersDto unfinished = ambOrder(consumerId, "after_send", "pay_success", 1100L, sub("dlp", "shipped", 0L, 1000L, 100L, 0L));
        // An order still at after_send with a shipped sub-order is refused with a 500 error.
        assertTrue(callError(500, RemoteAmbSettledService.class, "ambSettled", unfinished.getId(), consumerId).contains("状态不正确"));

        // This order points at developer app item 101 while its sub-order's source is talrevex, a
        // mix that settlement refuses.
        OrdersDto mixed = OrdersReadWriteTest.newOrder(consumerId);
        mixed.setAppItemId(101L);
        mixed.setStatus("success");
        mixed.setConsumerPayStatus("success");
        mixed.setConsumerPayPrice(1100L);
        // Here the sub-order is saved before the order, so it carries no order id, and the order
        // takes the sub-order id directly.
        mixed.setSubOrderId(call(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "createSubOrders",
                sub("talrevex", "received", 1000L, 1000L, 100L, 0L)).getId());
        mixed = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", mixed);
        assertTrue(callError(500, RemoteAmbSettledService.class, "ambSettled", mixed.getId(), consumerId).contains("拒绝结算"));

        // a second settlement is refused by the pay center: the sub-order keeps a note and stays as it was
        AmbSubOrdersDto twice = sub("dlp", "received", 0L, 500L, 0L, 0L);
        OrdersDto order = ambOrder(consumerId, "success", "success", 500L, twice);
        call(RemoteAmbSettledService.class, "ambSettled", order.getId(), consumerId);
        // Putting the sub-order back to wait_settle lets the settle service try a second time,
        // which the pay center then refuses.
        call(RemoteAmbSubOrdersService.class, "updateSettleStatusWaitSettleBySubId", twice.getId());
        call(RemoteAmbSettledService.class, "ambSettled", order.getId(), consumerId);
        AmbSubOrdersDto refused = findSub(twice.getId());
        // After the refusal the sub-order keeps wait_settle and gets a note carrying the pay
        // center's reply.
        assertEquals("wait_settle", refused.getSettleStatus());
        assertTrue(refused.getRemark().contains("支付中心反馈 失败"));
    }

    @Test
    void waitSettleMoneyIsTheDevelopersShare() {
        // A fresh id is used as the developer, so only these three sub-orders count.
        long developerId = newConsumerId();
        // Worked through: the dlp sub-order gives 1000 + 200 - 300 = 900, the marked-up talrevex
        // one gives 1000 - 700 - 100 = 200, and the same-price one gives 0, so the developer waits
        // for 1100.
        for (AmbSubOrdersDto sub : new AmbSubOrdersDto[]{subOf(developerId, "dlp", "received", 0L, 1000L, 200L, 300L),
                subOf(developerId, "talrevex", "received", 1000L, 700L, 200L, 100L), subOf(developerId, "talrevex", "received", 1000L, 1000L, 200L, 0L)}) {
            call(RemoteAmbSubOrdersService.class, "createSubOrders", sub);
        }
        assertEquals(900L + 200L, call(Long.class, RemoteAmbSubOrdersService.class, "findWaitSettleMoney", developerId));
    }

    private OrdersDto settle(long consumerId, AmbSubOrdersDto sub) {
        // The consumer pays the platform price plus the express fee, for example 1000 + 200 =
        // 1200. The helper checks that the sub-order ended settled before returning.
        long price = sub.getTalrevexSalePrice() + sub.getExpressPrice();
        OrdersDto order = ambOrder(consumerId, "success", "success", price, sub);
        call(RemoteAmbSettledService.class, "ambSettled", order.getId(), consumerId);
        assertEquals("settled", findSub(sub.getId()).getSettleStatus());
        return order;
    }

    /**
     * Reads the order's pay-center entry and compares both shares.
     */
    private void assertSplit(OrdersDto order, long talrevexMoney, long dlpMoney) {
        PayCenterLedger.AmbSettlement settlement = ledger.findAmbSettlement(order.getId());
        assertEquals(talrevexMoney, settlement.getTalrevexMoney());
        assertEquals(dlpMoney, settlement.getDlpMoney());
    }
}

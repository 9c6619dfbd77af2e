/*
 * Exercises the consumer-side order services end to end through the dispatcher of
 * RemoteServiceTestBase. Orders built by newOrder are inserted, then read back or updated by order
 * id together with consumer id, which the services take together to reach the row. Each test takes
 * a fresh random consumer id, so rows left by earlier runs in the shared database do not disturb
 * the checks. newOrder is also the starting point of the orders built by the other tests of this
 * package.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs O1 and O2: an order row is inserted in its consumer's shard and read back by id, number, ids and lock. */
class OrdersReadWriteTest extends RemoteServiceTestBase {

    /**
     * Builds an unsaved order with every pay status set to "none"; the last test of this class
     * shows that clearing setTalrevexPayStatus makes insert answer 500, so callers that reuse this
     * order must keep those statuses set.
     */
    static OrdersDto newOrder(long consumerId) {
        OrdersDto order = new OrdersDto(true);
        order.setConsumerId(consumerId);
        order.setAppId(1L);
        order.setDeveloperId(1L);
        order.setItemId(1L);
        order.setType("object");
        order.setCredits(100L);
        order.setActualPrice(0);
        order.setChargeMode("mall");
        order.setStatus("create");
        order.setPayStatus("none");
        order.setTalrevexPayStatus("none");
        order.setConsumerPayStatus("none");
        order.setBrief("test order");
        return order;
    }

    @Test
    void insertedOrderIsReadBackFromItsShard() {
        long consumerId = newConsumerId();
        OrdersDto first = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", newOrder(consumerId));
        OrdersDto second = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", newOrder(consumerId));

        // The suffix is computed from the consumer id alone, so the test expects the inserted
        // order's id to end with it and its order number to carry it right after "C".
        String suffix = TableHelper.getTableSuffix(consumerId);
        assertTrue(String.valueOf(first.getId()).endsWith(suffix), "order id ends with the shard suffix");
        assertTrue(first.getOrderNum().contains("C" + suffix), "order number carries the shard after C");

        OrdersDto found = call(OrdersDto.class, RemoteOrdersSimpleService.class, "find", first.getId(), consumerId);
        assertEquals("test order", found.getBrief());
        assertEquals("Create-started", found.getFlowworkStage());
        // findByOrderNum takes no consumer id, so the order number by itself has to lead back to
        // the same row.
        assertEquals(first.getId(), call(OrdersDto.class, RemoteOrdersSimpleService.class, "findByOrderNum", first.getOrderNum()).getId());
        assertEquals(second.getId(), call(OrdersDto.class, RemoteOrdersSimpleService.class, "select4updatelock", second.getId(), consumerId).getId());
        // The TypeReference keeps the element type that a plain Class argument would lose to
        // erasure, so fastjson parses each element as an OrdersDto rather than a generic JSON
        // object.
        List<OrdersDto> both = call(new TypeReference<List<OrdersDto>>() {}, RemoteOrdersSimpleService.class, "findAllByIds",
                Arrays.asList(first.getId(), second.getId()), consumerId);
        assertEquals(2, both.size());
    }

    @Test
    void singleFieldUpdatesChangeTheRow() {
        long consumerId = newConsumerId();
        OrdersDto order = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", newOrder(consumerId));

        // Each single-field update answers the number of changed rows, which is 1 for an order
        // that exists.
        assertEquals(1, call(Integer.class, RemoteOrdersTextChangeService.class, "updateAllowInputAndTips", order.getId(), consumerId, true, "input again"));
        // 300 characters go in and the find below expects 200 back, so the stored error text is
        // cut to that length.
        assertEquals(1, call(Integer.class, RemoteOrdersTextChangeService.class, "updateErrorMessageAndFailType",
                order.getId(), consumerId, 3, "m".repeat(300), "for consumer", "for developer", "for admin"));
        assertEquals(1, call(Integer.class, RemoteOrdersTextChangeService.class, "updateDevelopBizId", order.getId(), consumerId, "biz-1"));
        // This overload only checks that the dispatcher answered 200; nothing from the answer is
        // parsed.
        call(RemoteOrdersTextChangeService.class, "releaseCouponByOrderId", order.getId(), consumerId);

        OrdersDto found = call(OrdersDto.class, RemoteOrdersSimpleService.class, "find", order.getId(), consumerId);
        assertTrue(found.getAllowInputAgain());
        assertEquals("input again", found.getAllowInputTips());
        assertEquals(3, found.getFailType());
        assertEquals(200, found.getErrorMessage().length(), "error texts are cut to 200");
        assertEquals("biz-1", found.getDeveloperBizId());
        assertNull(found.getCouponId());
        // order id + 1 is taken as an id this consumer has no order under, so the update is
        // expected to report 0 changed rows instead of failing.
        assertEquals(0, call(Integer.class, RemoteOrdersTextChangeService.class, "updateNotify", order.getId() + 1, consumerId, 1),
                "an update of an unknown order changes no row");
    }

    @Test
    void insertRefusesAnOrderWithoutItsPayStatuses() {
        OrdersDto order = newOrder(newConsumerId());
        order.setTalrevexPayStatus(null);
        // Clearing one pay status is enough for insert to be refused: the dispatcher answers 500
        // and its error text must carry the expected message.
        assertTrue(callError(500, RemoteOrdersTextChangeService.class, "insert", order).contains("状态不正确"));
    }
}

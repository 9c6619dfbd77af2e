/*
 * Checks the remote service for an order's extra record, kept per order id and order type. Two
 * property updates for the same order and type must leave one record holding the second values,
 * while another type gets a record of its own. A row placed only in the history table with plain
 * JDBC must still be found by both lookups.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.orders_extra.OrdersExtraDto;
import cn.com.talrevex.order.center.api.remoteservice.orders_extra.RemoteOrdersExtraService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job O10: an order's extra record (user agent, transfer) kept per order and type; old ones are read from the history table. */
class OrdersExtraTest extends RemoteServiceTestBase {

    @Autowired
    @Qualifier("creditsDataSource")
    private DataSource credits;

    /**
     * Builds an extra record that carries only user agent and transfer, the two fields the
     * assertions read.
     */
    private static OrdersExtraDto extra(String userAgent, String transfer) {
        OrdersExtraDto extra = new OrdersExtraDto(true);
        extra.setUserAgent(userAgent);
        extra.setTransfer(transfer);
        return extra;
    }

    @Test
    void extraIsInsertedThenUpdatedPerOrderAndType() {
        long orderId = newConsumerId();
        // The first call for an order and type creates the record and the second changes it. The
        // turntable call starts a separate record with a null transfer.
        call(RemoteOrdersExtraService.class, "updateOrdersExtraProperty", orderId, "orders", extra("agent-1", "t-1"));
        call(RemoteOrdersExtraService.class, "updateOrdersExtraProperty", orderId, "orders", extra("agent-2", "t-2"));
        call(RemoteOrdersExtraService.class, "updateOrdersExtraProperty", orderId, "turntable", extra("agent-3", null));

        OrdersExtraDto main = call(OrdersExtraDto.class, RemoteOrdersExtraService.class, "findByOrderIdAndType", orderId, "orders");
        assertEquals("agent-2", main.getUserAgent(), "the second property update changes the one record of the order");
        assertEquals("t-2", main.getTransfer());
        // The turntable record's id, taken from the type lookup, is passed to find to show that
        // the id lookup reaches the same record.
        assertEquals("agent-3", call(OrdersExtraDto.class, RemoteOrdersExtraService.class, "find",
                call(OrdersExtraDto.class, RemoteOrdersExtraService.class, "findByOrderIdAndType", orderId, "turntable").getId()).getUserAgent());
    }

    @Test
    void anOldExtraIsFoundInTheHistoryTable() {
        long orderId = newConsumerId();
        JdbcTemplate jdbc = new JdbcTemplate(credits);
        // The history row's id is set equal to the order id, so find(orderId) below reads the same
        // row as the type lookup.
        jdbc.update("insert into orders_extra_history (id, order_type, order_id, user_agent) values (?, 'orders', ?, 'old agent')",
                orderId, orderId);

        assertEquals("old agent", call(OrdersExtraDto.class, RemoteOrdersExtraService.class, "findByOrderIdAndType", orderId, "orders").getUserAgent());
        assertEquals(orderId, call(OrdersExtraDto.class, RemoteOrdersExtraService.class, "find", orderId).getOrderId());
    }
}

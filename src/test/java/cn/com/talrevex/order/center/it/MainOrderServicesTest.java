/*
 * Drives the main-order services through their remote interface: reading and row-locking a
 * consumer's order, finding the shard from an id or an order number, reading archived orders, and
 * passing or rejecting the manual audit. Orders are either inserted through
 * RemoteOrdersTextChangeService or written straight into a table with JdbcTemplate, then read back
 * through the services. Those services wrap their answer in a JSON object, and result unwraps its
 * "result" field.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteConsumerOrderSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteMainOrderFlowworkService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteOrderHouseSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.trade.center.common.util.TableHelper;
import com.alibaba.fastjson.JSON;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs N1-N3 of 019_biz (API 013): main-order reads and lock, order-house reads, manual audit. */
class MainOrderServicesTest extends RemoteServiceTestBase {

    @Autowired
    @Qualifier("ordersConsumerDataSource")
    private DataSource ordersConsumer;
    @Autowired
    @Qualifier("orderHouseDataSource")
    private DataSource orderHouse;

    /**
     * Parses the raw answer of call and reads its "result" field as the given type. A null or
     * absent result gives null, which the assertNull checks depend on.
     */
    private <T> T result(Class<T> type, Class<?> service, String method, Object... args) {
        return JSON.parseObject(call(service, method, args)).getObject("result", type);
    }

    /**
     * A random 13-digit number times 10000 plus the suffix, so the id's last four digits equal the
     * suffix. For example, suffix 7 gives an id ending in 0007.
     */
    private static long bigId(int suffix) {
        return ThreadLocalRandom.current().nextLong(1_000_000_000_000L, 9_000_000_000_000L) * 10000 + suffix;
    }

    @Test
    void consumerOrderIsReadAndLockedThroughTheOldApi() {
        long consumerId = newConsumerId();
        OrdersDto order = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", OrdersReadWriteTest.newOrder(consumerId));

        assertEquals("test order", result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findById", order.getId(), consumerId).getBrief());
        assertEquals(order.getId(), result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findByOrderNum", order.getOrderNum()).getId());
        // select4updatelock is given the order id together with its own consumer. With consumerId
        // + 1 it finds nothing.
        assertEquals(order.getId(), result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "select4updatelock", order.getId(), consumerId).getId());
        assertEquals(consumerId, result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findById", order.getId()).getConsumerId());
        assertNull(result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "select4updatelock", order.getId(), consumerId + 1),
                "the lock takes the order of its consumer only");
    }

    @Test
    void shardComesFromTheOrderNumberSuffixAndTheIdsLastDigits() {
        // 1024 × n + 5 leaves 5 as the remainder by 1024, so the consumer's own shard is 0005,
        // while the row is written to orders_0007.
        long consumerId = 1024L * ThreadLocalRandom.current().nextLong(1_000, 1_000_000) + 5;
        long id = bigId(7);
        // The order number is the id without its last four digits, followed by C0007, the suffix
        // that names shard 7.
        String orderNum = id / 10000 + "C0007";
        new JdbcTemplate(ordersConsumer).update("insert into orders_0007 (id, order_num, consumer_id, brief) values (?, ?, ?, ?)",
                id, orderNum, consumerId, "stored in shard 7");

        // Looked up by id alone, the shard comes from the id's last digits, 0007. Looked up by
        // order number, it comes from the C0007 suffix.
        assertEquals("stored in shard 7", result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findById", id).getBrief());
        assertEquals(id, result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findByOrderNum", orderNum).getId());
        assertNull(result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findById", id, consumerId),
                "by consumer the order is looked for in the consumer's own shard 0005");
        // A bare id used as an order number lacks the suffix, so the service refuses it with its
        // error text.
        assertTrue(callError(500, RemoteConsumerOrderSimpleService.class, "findByOrderNum", String.valueOf(id)).contains("此订单号不能查询此库"));
    }

    @Test
    void orderHouseReadsTheArchivedOrder() {
        long id = bigId(1);
        // Archived orders sit in a single orders table of their own data source, not in the
        // sharded consumer tables.
        new JdbcTemplate(orderHouse).update("insert into orders (id, order_num, consumer_id, status) values (?, ?, ?, ?)",
                id, "house-" + id, newConsumerId(), "success");

        assertEquals("success", result(OrdersDto.class, RemoteOrderHouseSimpleService.class, "findById", id).getStatus());
        assertEquals(id, result(OrdersDto.class, RemoteOrderHouseSimpleService.class, "findByOrderNum", "house-" + id).getId());
        assertNull(result(OrdersDto.class, RemoteOrderHouseSimpleService.class, "findById", id + 1));
    }

    @Test
    void manualAuditPassesOneOrderAndRejectsAnother() {
        long consumerId = newConsumerId();
        // Two orders of one consumer are moved straight to the audit node, so one can be passed
        // and the other rejected.
        OrdersDto passed = waitingForAudit(consumerId);
        OrdersDto rejected = waitingForAudit(consumerId);

        call(RemoteMainOrderFlowworkService.class, "doAuditPass", passed.getId());
        call(RemoteMainOrderFlowworkService.class, "doAuditReject", rejected.getId());

        OrdersDto afterPass = result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findById", passed.getId(), consumerId);
        assertEquals("pass", afterPass.getAuditStatus());
        assertEquals("Audit-complete", afterPass.getFlowworkStage());
        OrdersDto afterReject = result(OrdersDto.class, RemoteConsumerOrderSimpleService.class, "findById", rejected.getId(), consumerId);
        assertEquals("reject", afterReject.getAuditStatus());
        assertEquals("Audit-tofail", afterReject.getFlowworkStage());

        assertTrue(callError(500, RemoteMainOrderFlowworkService.class, "doAuditPass", passed.getId()).contains("订单不属于该流程节点"),
                "an order audited once is no longer at the audit node");
        // A fresh bigId that matches no row is reported as a missing order.
        assertTrue(callError(500, RemoteMainOrderFlowworkService.class, "doAuditReject", bigId(3)).contains("订单不存在"));
    }

    private OrdersDto waitingForAudit(long consumerId) {
        OrdersDto order = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", OrdersReadWriteTest.newOrder(consumerId));
        // TableHelper.getTableSuffix(consumerId) names the shard the insert used. The update puts
        // status, audit status and stage where doAuditPass and doAuditReject expect an order
        // waiting for audit.
        new JdbcTemplate(ordersConsumer).update("update orders_" + TableHelper.getTableSuffix(consumerId)
                + " set status = 'consume_success', audit_status = 'wait', flowwork_stage = 'Audit-started' where id = ?", order.getId());
        return order;
    }
}

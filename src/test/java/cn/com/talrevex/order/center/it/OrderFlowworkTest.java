/*
 * Integration tests drive stored orders through the flow engine by remote service calls and check
 * the outcome in three places: the order read back through the find service, the consumer's
 * credits and the developer's ledger balance, and what is left in the notify_queue table or
 * published on Kafka. Each test makes its own consumer and coupon, inserts orders, then moves them
 * with the Create, engine, audit, status-change and repair calls. Because the engine finishes its
 * nodes asynchronously, tests wait with awaitStage before asserting. Event checks read topics from
 * their start, so they also find events published before the check began.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.common.OrderStatusChangeService;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteOrderStatusChangeService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteAuditFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteCreateFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteDeveloperPayFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteOrderEngineService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.biz.bo.OrdersExceptionDataBo;
import cn.com.talrevex.order.center.biz.service.orders.manager.impl.OrdersExceptionDataService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.dataobject.CouponDO;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONValidator;
import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.PartitionInfo;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * Jobs O3, O4, O20, O21: a stored order driven by the flow engine from Create to Success or Fail, the status changes
 * under it, the developer notify row and the events it publishes on Kafka.
 */
class OrderFlowworkTest extends RemoteServiceTestBase {

    @Autowired
    private RemoteConsumerService consumers;
    @Autowired
    private RemoteCouponService coupons;
    @Autowired
    private PayCenterLedger ledger;
    @Autowired
    private TopicConstant topics;
    /**
     * Queried directly with JdbcTemplate by notifyRows, since the developer notify rows are only
     * visible in the database.
     */
    @Autowired
    private DataSource creditsDataSource;
    @Autowired
    private OrdersExceptionDataBo repairBo;
    @Autowired
    private OrdersExceptionDataService repairService;
    /**
     * Broker list for the throwaway consumer built in published.
     */
    @Value("${kafka.bootstrap.servers}")
    private String kafkaServers;

    /** A free coupon order (no pay, no audit) of app 1, with a coupon of its own. */
    private OrdersDto order(long consumerId, long credits) {
        CouponDO coupon = new CouponDO();
        // The consumer id generator is reused so that every order gets a coupon id no other test
        // has taken.
        coupon.setId(newConsumerId());
        coupon.setBatchId(1L);
        coupons.save(coupon);
        // The order starts from the shared template of OrdersReadWriteTest and is then turned into
        // a coupon order for item 2 and app item 102.
        OrdersDto order = OrdersReadWriteTest.newOrder(consumerId);
        order.setType("coupon");
        order.setItemId(2L);
        order.setAppItemId(102L);
        order.setCouponId(coupon.getId());
        order.setCredits(credits);
        return order;
    }

    private long newConsumer(long credits) {
        ConsumerDO consumer = new ConsumerDO();
        consumer.setId(newConsumerId());
        consumer.setAppId(1L);
        // The partner user id is "u" followed by the consumer id, which is the value notifyRows
        // later matches in partner_user_id.
        consumer.setPartnerUserId("u" + consumer.getId());
        consumer.setCredits(credits);
        consumers.save(consumer);
        return consumer.getId();
    }

    private long insert(OrdersDto order) {
        // The id is read from the DTO the insert call returns, so the caller gets the id the
        // service assigned.
        return call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order).getId();
    }

    /** Inserts the order and completes its Create node, as its creator does. */
    private long created(OrdersDto order) {
        long id = insert(order);
        call(RemoteCreateFlowWorkerService.class, "makeCompleteByCreator", id, order.getConsumerId());
        return id;
    }

    private OrdersDto find(long id, long consumerId) {
        return call(OrdersDto.class, RemoteOrdersSimpleService.class, "find", id, consumerId);
    }

    /**
     * Polls find every 100 ms for up to 30 seconds until the flow stage matches, then asserts on
     * the last read, so a timeout fails with the expected and actual stage. If the stage is
     * reached after 2.3 seconds, about 23 extra reads happen.
     */
    private OrdersDto awaitStage(long id, long consumerId, String stage) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        OrdersDto order = find(id, consumerId);
        while (!stage.equals(order.getFlowworkStage()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            order = find(id, consumerId);
        }
        assertEquals(stage, order.getFlowworkStage(), "stage of order " + id);
        return order;
    }

    /**
     * Counts notify rows for this order with the given result and partner user whose times column
     * is still 0, so a test expecting 1 fails on a missing or duplicated row.
     */
    private int notifyRows(long orderId, boolean result, String partnerUserId) {
        return new JdbcTemplate(creditsDataSource).queryForObject("select count(*) from notify_queue where relation_id = ?"
                + " and relation_type = 'orders' and result = ? and partner_user_id = ? and times = 0", Integer.class,
                orderId, result, partnerUserId);
    }

    /** The first message published on the topic that matches, read from the topic's start. */
    private JSONObject published(String topic, Predicate<JSONObject> match) {
        Properties props = new Properties();
        props.put(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, kafkaServers);
        props.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());
        props.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());
        // A single 30 second deadline covers both the metadata wait and the polling below, so a
        // slow metadata lookup leaves less time to poll.
        long end = System.currentTimeMillis() + 30_000;
        // No group id is set: the consumer uses assign and seekToBeginning instead of subscribe
        // and commits no offsets, so every call reads the whole topic again.
        try (KafkaConsumer<String, String> consumer = new KafkaConsumer<>(props)) {
            List<TopicPartition> partitions = new ArrayList<>();
            // The partition list can come back empty while the topic's metadata is not yet known,
            // so the lookup repeats until partitions appear or the deadline passes.
            while (partitions.isEmpty() && System.currentTimeMillis() < end) {
                for (PartitionInfo p : consumer.partitionsFor(topic)) {
                    partitions.add(new TopicPartition(topic, p.partition()));
                }
            }
            consumer.assign(partitions);
            // Starting from the beginning lets the check see messages the engine published before
            // this consumer was created.
            consumer.seekToBeginning(partitions);
            while (System.currentTimeMillis() < end) {
                for (ConsumerRecord<String, String> record : consumer.poll(Duration.ofMillis(500))) {
                    // Records whose value is not valid JSON are skipped rather than failing the
                    // parse, since the topic may carry other payloads.
                    if (!JSONValidator.from(record.value()).validate()) {
                        continue;
                    }
                    JSONObject message = JSON.parseObject(record.value());
                    if (match.test(message)) {
                        return message;
                    }
                }
            }
        }
        // fail always throws, and its generic return type is what lets this line stand as the
        // method's return.
        return fail("no matching message on " + topic);
    }

    private JSONObject orderEvent(long orderId, String type) {
        // Matches order events by their type field and by the id inside their data object; events
        // without data are passed over.
        return published(topics.getOrderEvent(), e -> type.equals(e.getString("type"))
                && e.getJSONObject("data") != null && orderId == e.getJSONObject("data").getLongValue("id"));
    }

    private static Predicate<JSONObject> ofOrder(long orderId) {
        // Matches events that carry the order under an order key, as the credits topics do, by
        // that order's id.
        return e -> e.getJSONObject("order") != null && orderId == e.getJSONObject("order").getLongValue("id");
    }

    @Test
    void freeOrderGoesThroughEveryNodeToSuccess() throws Exception {
        // The order costs 0 credits, so the 500 credits must still be there once the order
        // succeeds.
        long consumerId = newConsumer(500);
        long id = created(order(consumerId, 0));
        call(RemoteOrderEngineService.class, "go", id, consumerId);

        OrdersDto done = awaitStage(id, consumerId, "Success-complete");
        assertEquals("success", done.getStatus());
        assertNotNull(done.getFinishTime());
        assertEquals("none", done.getPayStatus(), "a free order leaves its pay statuses alone");
        assertEquals(500L, consumers.find(consumerId).getCredits());
        assertEquals(1, notifyRows(id, true, "u" + consumerId), "the developer is told of the success");
        // The success event is published with the stage Success-started, before the node
        // completes, while the order itself is awaited at Success-complete.
        assertEquals("Success-started", orderEvent(id, "OnOrderSuccess").getJSONObject("data").getString("flowworkStage"));
        assertEquals("consume_success", published(topics.getConsumerCreditsSuccessEvent(), ofOrder(id))
                .getJSONObject("order").getString("status"));
    }

    @Test
    void failedOrderGivesTheConsumerItsCreditsBack() throws Exception {
        long consumerId = newConsumer(1000);
        // The order is only inserted, not completed by its creator, so it is still in the Create
        // node when it is forced to fail there.
        long id = insert(order(consumerId, 100));
        call(RemoteCreateFlowWorkerService.class, "forceMakeTofail", id, consumerId);
        assertEquals("Create-tofail", find(id, consumerId).getFlowworkStage());
        call(RemoteOrderEngineService.class, "go", id, consumerId);

        assertEquals("fail", awaitStage(id, consumerId, "Fail-complete").getStatus());
        // 1000 credits plus the order's 100 give 1100 after the Fail node runs.
        assertEquals(1100L, consumers.find(consumerId).getCredits(), "the order's credits go back to the consumer");
        assertEquals(1, notifyRows(id, false, "u" + consumerId), "the developer is told of the failure");
        orderEvent(id, "OnOrderFail");
    }

    @Test
    void auditPassSettlesAPaidOrderAndAuditRejectPaysItBack() throws Exception {
        long consumerId = newConsumer(0);
        OrdersDto order = order(consumerId, 0);
        order.setActualPrice(300);
        order.setPayStatus("wait_pay");
        order.setTalrevexActualPrice(200);
        order.setTalrevexPayStatus("wait_pay");
        order.setAuditStatus("wait");
        // The balance is read before any order is created, so the later checks measure only what
        // these two orders moved.
        long balance = ledger.getDeveloperBalance(1L);
        long passed = created(order);
        // The same DTO is inserted twice, giving two orders with identical prices: one to be
        // passed and one to be rejected.
        long rejected = created(order);
        call(RemoteOrderEngineService.class, "go", passed, consumerId);
        call(RemoteOrderEngineService.class, "go", rejected, consumerId);

        OrdersDto waiting = awaitStage(passed, consumerId, "Audit-started");
        awaitStage(rejected, consumerId, "Audit-started");
        assertEquals("prereduce", waiting.getPayStatus(), "the developer's balance paid the order");
        assertEquals("prereduce", waiting.getTalrevexPayStatus(), "the platform's money paid its part");
        assertEquals("consume_success", waiting.getStatus());
        // Both orders paid 300 from the developer's balance, so it drops by 2 × 300 = 600; the 200
        // platform part is not in this balance.
        assertEquals(balance - 600, ledger.getDeveloperBalance(1L));

        call(RemoteAuditFlowWorkerService.class, "auditPass", passed, consumerId);
        assertEquals("pass", awaitStage(passed, consumerId, "Audit-complete").getAuditStatus());
        orderEvent(passed, "OnOrderAuditPass");
        call(RemoteAuditFlowWorkerService.class, "auditReject", rejected, consumerId);
        OrdersDto refused = awaitStage(rejected, consumerId, "Audit-tofail");
        assertEquals("reject", refused.getAuditStatus());
        // An audit reject records fail type 4 and moves the order to Audit-tofail, where it waits
        // for the next go.
        assertEquals(4, refused.getFailType());
        orderEvent(rejected, "OnOrderAuditReject");

        // Each audited order needs one more go to leave the Audit node for Success or Fail.
        call(RemoteOrderEngineService.class, "go", passed, consumerId);
        call(RemoteOrderEngineService.class, "go", rejected, consumerId);
        OrdersDto success = awaitStage(passed, consumerId, "Success-complete");
        assertEquals("successs", success.getPayStatus());
        assertEquals("success", success.getTalrevexPayStatus());
        OrdersDto failed = awaitStage(rejected, consumerId, "Fail-complete");
        assertEquals("fail", failed.getStatus());
        assertEquals("审核不通过", failed.getError4Consumer());
        assertEquals("payback", failed.getPayStatus());
        assertEquals("payback", failed.getTalrevexPayStatus());
        assertEquals(PayCenterLedger.PAID_BACK, ledger.findDeveloperPayOrder(rejected).getStatus());
        assertEquals(PayCenterLedger.PAID_BACK, ledger.findTalrevexPayOrder(rejected).getStatus());
        // The rejected order's 300 comes back, so balance - 600 + 300 leaves the balance 300 lower
        // than at the start.
        assertEquals(balance - 300, ledger.getDeveloperBalance(1L), "only the successful order's money stays paid");
    }

    @Test
    void aWorkersExceptionSendsTheOrderToFail() throws Exception {
        long consumerId = newConsumer(1000);
        OrdersDto order = order(consumerId, 100);
        // The consumer belongs to app 1, so placing the order under app 999 makes the credits call
        // break inside a worker.
        order.setAppId(999L);
        long id = created(order);
        call(RemoteOrderEngineService.class, "go", id, consumerId);

        OrdersDto failed = awaitStage(id, consumerId, "Fail-complete");
        assertEquals("fail", failed.getStatus());
        assertEquals(2, failed.getFailType(), "a credits call that broke counts as the developer server's fault");
        // Even though the credits call broke, the 100 credits end up back with the consumer: 1000
        // + 100 = 1100.
        assertEquals(1100L, consumers.find(consumerId).getCredits());
        published(topics.getConsumeCreditsFailEvent(), ofOrder(id));
    }

    @Test
    void statusChangeServicesChangeOnlyOrdersInTheRightState() {
        long consumerId = newConsumer(0);
        OrdersDto stuck = order(consumerId, 0);
        // Forced consume success is accepted from consume_fail and stores the given text as the
        // admin error.
        stuck.setStatus("consume_fail");
        long stuckId = insert(stuck);
        assertEquals("true", call(OrderStatusChangeService.class, "doForceConsumeSuccess", stuckId, consumerId, "forced"));
        OrdersDto forced = find(stuckId, consumerId);
        assertEquals("consume_success", forced.getStatus());
        assertEquals("forced", forced.getError4Admin());

        // The pay back call is accepted for an after_send order whose consumer payment succeeded.
        OrdersDto sent = order(consumerId, 0);
        sent.setStatus("after_send");
        sent.setConsumerPayPrice(500L);
        sent.setConsumerPayStatus("pay_success");
        long sentId = insert(sent);
        assertEquals("true", call(RemoteOrderStatusChangeService.class, "doAmbPayBack", sentId, consumerId));
        assertEquals("pay_back", find(sentId, consumerId).getConsumerPayStatus());
        // A second pay back of the same order is refused with a 500, as its consumer pay status is
        // now pay_back.
        assertTrue(callError(500, RemoteOrderStatusChangeService.class, "doAmbPayBack", sentId, consumerId).contains("状态不正确"));

        OrdersDto finished = order(consumerId, 0);
        finished.setStatus("success");
        long finishedId = insert(finished);
        // An order already at success is refused, and the status read afterwards shows it was left
        // unchanged.
        assertTrue(callError(500, RemoteOrderStatusChangeService.class, "doForceConsumeSuccess", finishedId, consumerId, "x")
                .contains("状态不正确"));
        assertEquals("success", find(finishedId, consumerId).getStatus());
    }

    @Test
    void aStageMovesOnlyFromItsOwnStage() {
        long consumerId = newConsumer(0);
        // A freshly inserted order sits at Create-started, where neither the engine nor another
        // node's worker may move it.
        long id = insert(order(consumerId, 0));
        assertTrue(callError(500, RemoteOrderEngineService.class, "go", id, consumerId).contains("started 状态无法执行"));
        assertTrue(callError(500, RemoteDeveloperPayFlowWorkerService.class, "forceMakeFail", id, consumerId).contains("状态变更失败"));
        assertTrue(callError(500, RemoteAuditFlowWorkerService.class, "auditPass", id, consumerId).contains("订单不属于该流程节点"));
        assertEquals("Create-started", find(id, consumerId).getFlowworkStage());

        call(RemoteCreateFlowWorkerService.class, "makeCompleteByCreator", id, consumerId);
        // The creator's completion succeeds once; a second call is refused because the order is no
        // longer in the Create-started stage.
        assertTrue(callError(500, RemoteCreateFlowWorkerService.class, "makeCompleteByCreator", id, consumerId)
                .contains("订单不属于该流程节点"));
        assertEquals("Create-complete", find(id, consumerId).getFlowworkStage());
    }

    @Test
    void repairJobsFailAnOrderStalledAtTheSupplier() throws Exception {
        long consumerId = newConsumer(0);
        OrdersDto order = order(consumerId, 0);
        // An alipaycode order stops at SupplierExchange-started after go, giving the repair calls
        // an order stalled at the supplier.
        order.setType("alipaycode");
        long first = created(order);
        long second = created(order);
        call(RemoteOrderEngineService.class, "go", first, consumerId);
        call(RemoteOrderEngineService.class, "go", second, consumerId);
        awaitStage(first, consumerId, "SupplierExchange-started");
        awaitStage(second, consumerId, "SupplierExchange-started");

        // The same supplier failure is requested once through the business object and once through
        // the service, one order each, and both orders must reach Fail-complete.
        repairBo.makeSupplierFailByOrderId(first, consumerId);
        repairService.makeSupplierFailByOrderId(second, consumerId);
        assertEquals("fail", awaitStage(first, consumerId, "Fail-complete").getStatus());
        assertEquals("fail", awaitStage(second, consumerId, "Fail-complete").getStatus());
    }
}

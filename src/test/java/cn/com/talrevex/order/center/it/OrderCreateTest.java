/*
 * Creates orders through RemoteOrderCreateService for each kind of goods and follows each one
 * while its consumer and the flow engine move it on. It checks stage, status, credits, app budget,
 * developer balance, supplier order and exchange record. Helpers set up each test's starting
 * state: a consumer whose credits are set both in the consumer store and in the developer credits
 * stub, an app copied from app 1 with its own ledger balance, and supplier products found or added
 * by supplier name. Creation returns with the order at Create-started. awaitStage and completed
 * then poll find every 100 ms for up to 30 seconds, so later asserts see what the asynchronous
 * steps left.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.dto.manual.AppManualLotteryDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.activity.center.api.remoteservice.manual.RemoteManualOrderLotteryService;
import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.orders.ObjectAddressDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.create.RemoteOrderCreateService;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierProductsService;
import cn.com.talrevex.paycenter.PayCenterLedger;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.dataobject.CouponDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponService;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemoteAppManualLotteryService;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;
import cn.com.talrevex.service.remoteservice.RemoteItemService;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.stub.DeveloperCreditsController;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Job O6: orders created through the dispatcher are stored by their creator, completed by their order-create
 * consumer from the message the creator published, and handed to the flow engine; then the rules of creation.
 */
class OrderCreateTest extends RemoteServiceTestBase {

    @Autowired
    private RemoteConsumerService consumers;
    @Autowired
    private RemoteAppService apps;
    @Autowired
    private RemoteItemService items;
    @Autowired
    private RemoteItemKeyService itemKeys;
    @Autowired
    private RemoteCouponService coupons;
    @Autowired
    private RemoteManualOrderLotteryService manualLotteryOrders;
    @Autowired
    private RemoteOperatingActivityServiceNew operatingActivities;
    @Autowired
    private RemoteAppManualLotteryService appManualLotteries;
    @Autowired
    private PayCenterLedger ledger;
    @Autowired
    private DeveloperCreditsController developerCredits;
    @Autowired
    @Qualifier("ordersConsumerDataSource")
    private DataSource ordersConsumerDataSource;

    /**
     * Saves the consumer and sets the same balance in the developer credits stub, so both start
     * equal and later checks can see each one debited.
     */
    private ConsumerDO newConsumer(long appId, long credits) {
        ConsumerDO consumer = new ConsumerDO();
        consumer.setId(newConsumerId());
        consumer.setAppId(appId);
        consumer.setPartnerUserId("u" + consumer.getId());
        consumer.setCredits(credits);
        consumers.save(consumer);
        developerCredits.setCredits(appId, consumer.getPartnerUserId(), credits);
        return consumer;
    }

    /** A copy of app 1 under a new id, with a developer of its own. */
    private AppDO newApp(long developerBalance, long budget, Integer auditPrice) {
        // App 1 is loaded and saved under a new id and a new developer, so changes to budget,
        // audit price and balance stay with this test's app.
        AppDO app = apps.find(1L);
        app.setId(newConsumerId());
        app.setDeveloperId(newConsumerId());
        app.setAppKey("key-" + app.getId());
        app.setBudget(budget);
        app.setAuditPricePerConsumer(auditPrice);
        apps.save(app);
        // The developer's balance is kept in the ledger, not in the app row.
        ledger.setDeveloperBalance(app.getDeveloperId(), developerBalance);
        return app;
    }

    /**
     * The request parameters carry only an IP and the consumer id.
     */
    private static TalrevexEvent.RequestParams params(ConsumerDO consumer) {
        TalrevexEvent.RequestParams params = new TalrevexEvent.RequestParams();
        params.setIp("127.0.0.1");
        params.setConsumerId(consumer.getId());
        return params;
    }

    /**
     * The address fields reappear, joined by colons, in the biz params of an object order.
     */
    private static ObjectAddressDto address() {
        ObjectAddressDto address = new ObjectAddressDto();
        address.setAddrName("Li Lei");
        address.setAddrPhone("13800000000");
        address.setAddrProvince("Zhejiang");
        address.setAddrCity("Hangzhou");
        address.setAddrDetail("1 West Lake Road");
        return address;
    }

    /** The supplier's product (the first of its name), added when there is none. */
    private SupplierProductDto supplierProduct(String supplier, Integer facePrice) {
        // When the supplier has no product yet, one is inserted with the supplier as its name.
        // Later calls for the same supplier then find it.
        SupplierProductDto product = call(SupplierProductDto.class, RemoteSupplierProductsService.class, "findBySupplier", supplier);
        if (product == null) {
            product = new SupplierProductDto();
            product.setSupplier(supplier);
            product.setName(supplier);
            product.setFacePrice(facePrice);
            product = call(SupplierProductDto.class, RemoteSupplierProductsService.class, "insert", product);
        }
        return product;
    }

    /**
     * Creates an object order with a fresh business id, passing null for the two arguments after
     * the price. chargeMode chooses between mall and api.
     */
    private OrdersDto createObject(ConsumerDO consumer, ItemKey key, int actualPrice, String chargeMode) {
        return call(OrdersDto.class, RemoteOrderCreateService.class, "createObjectOrder", address(), key, params(consumer), consumer,
                actualPrice, null, null, chargeMode, "biz-" + newConsumerId(), null, null);
    }

    private OrdersDto find(OrdersDto order) {
        return call(OrdersDto.class, RemoteOrdersSimpleService.class, "find", order.getId(), order.getConsumerId());
    }

    /**
     * Polls find every 100 ms until the stage matches or 30 seconds pass. On a timeout, the
     * closing assert reports the last stage seen.
     */
    private OrdersDto awaitStage(OrdersDto order, String stage) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        OrdersDto found = find(order);
        while (!stage.equals(found.getFlowworkStage()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            found = find(order);
        }
        assertEquals(stage, found.getFlowworkStage(), "stage of order " + order.getId());
        return found;
    }

    /** The order once its consumer has completed it (its stage left Create-started). */
    private OrdersDto completed(OrdersDto order) throws InterruptedException {
        // Waits only for the stage to leave Create-started, because different kinds of order move
        // on to different stages.
        long end = System.currentTimeMillis() + 30_000;
        OrdersDto found = find(order);
        while ("Create-started".equals(found.getFlowworkStage()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            found = find(order);
        }
        // The startsWith check fails on Create-started, so a timeout fails here, while
        // Create-complete or Create-tofail pass.
        assertFalse(found.getFlowworkStage().startsWith("Create-s"), "order " + order.getId() + " completed by its consumer");
        return found;
    }

    private SupplierOrderDto supplierOrder(OrdersDto order) {
        return call(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "find", order.getSupplierOrderId());
    }

    @Test
    void objectOrderWaitsAtTheSupplierToBeShipped() throws Exception {
        // The developer-object product must exist before the order is completed, because its
        // supplier order is expected to name this product.
        SupplierProductDto developerObject = supplierProduct("developer-object", null);
        ConsumerDO consumer = newConsumer(1L, 8000);
        OrdersDto order = call(OrdersDto.class, RemoteOrderCreateService.class, "createObjectOrder", address(),
                itemKeys.getItemKey(1L, 101L, 1L), params(consumer), consumer, 0, 101L, 1L, "mall", "biz-" + consumer.getId(), null, null);
        assertEquals("Create-started", order.getFlowworkStage());

        // The creator returns at Create-started. The consumer and the flow engine then carry the
        // order to SupplierExchange-started, where it waits to be shipped.
        OrdersDto waiting = awaitStage(order, "SupplierExchange-started");
        assertEquals("Li Lei:13800000000:Zhejiang:Hangzhou::1 West Lake Road", waiting.getBizParams());
        assertEquals("consume_success", waiting.getStatus());
        assertEquals(5000L, waiting.getCredits(), "the app item's credits");
        // 8000 credits less the app item's 5000 leaves 3000, both in the consumer store and in the
        // stub.
        assertEquals(3000L, consumers.find(consumer.getId()).getCredits());
        assertEquals(3000L, developerCredits.getCredits(1L, consumer.getPartnerUserId()));
        assertEquals(developerObject.getId(), supplierOrder(waiting).getSupplierProductId());
        assertEquals(waiting.getOrderNum(), supplierOrder(waiting).getTalrevexOrderNum());
        assertNotNull(call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class, "findByOrderId", order.getId(),
                consumer.getId()));
    }

    @Test
    void couponOrderIsPaidByTheDeveloperAndSucceeds() throws Exception {
        // A coupon of batch 1 is saved so there is one for the order to take.
        CouponDO coupon = new CouponDO();
        coupon.setId(newConsumerId());
        coupon.setBatchId(1L);
        coupons.save(coupon);
        ConsumerDO consumer = newConsumer(1L, 5000);
        // The balance is read before creation so the final check can subtract exactly the order's
        // actual price.
        long balance = ledger.getDeveloperBalance(1L);
        OrdersDto order = call(OrdersDto.class, RemoteOrderCreateService.class, "createCouponOrder", params(consumer), consumer,
                itemKeys.getItemKey(2L, 102L, 1L), "mall", "biz-" + consumer.getId(), null, null, null);
        assertEquals("wait_pay", order.getPayStatus());

        OrdersDto done = awaitStage(order, "Success-complete");
        assertEquals("success", done.getStatus());
        assertEquals("used", coupons.find(done.getCouponId()).getStatus(), "the coupon the stock plugin handed out");
        // 5000 − 3000 means the coupon took 2000 credits.
        assertEquals(3000L, consumers.find(consumer.getId()).getCredits());
        assertEquals(balance - done.getActualPrice(), ledger.getDeveloperBalance(1L));
        ConsumerExchangeRecordDto record = call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class,
                "findByOrderId", order.getId(), consumer.getId());
        assertEquals("2099-12-31", new SimpleDateFormat("yyyy-MM-dd").format(record.getOverDue()), "the coupon batch's end");
    }

    @Test
    void everyOtherKindIsCompletedByItsConsumer() throws Exception {
        ConsumerDO consumer = newConsumer(1L, 1_000_000);
        TalrevexEvent.RequestParams params = params(consumer);
        String biz = "biz-" + consumer.getId() + "-";
        // Makes sure the virtual product exists before any order is created. It is looked up again
        // as the map value for the virtual order.
        supplierProduct("developer-virtual", null);
        // LinkedHashMap keeps creation order, so orders are checked in that order. Each order maps
        // to the product its supplier order must name.
        Map<OrdersDto, SupplierProductDto> orders = new LinkedHashMap<>();
        SupplierProductDto qb = supplierProduct("qb-tencent", null);
        orders.put(call(OrdersDto.class, RemoteOrderCreateService.class, "createQBOrder", params, 0, itemKeys.getItemKey(6L, 106L, 1L),
                consumer, false, 10, "12345", "mall", biz + "q", null, null, qb), qb);
        SupplierProductDto phonebill = supplierProduct("phonebill-oufei", 1000);
        // Phone bill uses item 4 with no app item and face value 1000, the same as the product's
        // face price.
        orders.put(call(OrdersDto.class, RemoteOrderCreateService.class, "createPhoneBillOrder", params, itemKeys.getItemKey(4L, null, 1L),
                0, 1000, false, consumer, 10, "13812345678", "移动", "浙江", "mall", biz + "p", null, null, null, 4L, "phonebill",
                phonebill), phonebill);
        SupplierProductDto alipay = supplierProduct("alipay-official", null);
        orders.put(call(OrdersDto.class, RemoteOrderCreateService.class, "createAlipayOffcialOrder", params, consumer,
                itemKeys.getItemKey(7L, 107L, 1L), "mall", biz + "a", null, null, 0, 1000, false, 10, "a@example.com", "Li Lei", alipay), alipay);
        SupplierProductDto alipayCode = supplierProduct("huichang-alipaycode", null);
        orders.put(call(OrdersDto.class, RemoteOrderCreateService.class, "createHuichangAlipayCodeOrder", params, consumer,
                itemKeys.getItemKey(7L, 107L, 1L), 0, 1000, 10, "13812345678", "mall", biz + "h", alipayCode), alipayCode);
        SupplierProductDto flow = supplierProduct("oufei-phoneflow", 1000);
        orders.put(call(OrdersDto.class, RemoteOrderCreateService.class, "createOufeiPhoneflowOrder", params, consumer,
                itemKeys.getItemKey(5L, null, 1L), 0, "13812345678", flow, "mall", biz + "f"), flow);
        orders.put(call(OrdersDto.class, RemoteOrderCreateService.class, "createVirtualOrder", params, itemKeys.getItemKey(3L, 103L, 1L),
                itemKeys.getItemKey(3L, 103L, 1L).getAppItem(), consumer, "50", 103L, "acct-1", "mall", null, null, biz + "v"),
                supplierProduct("developer-virtual", null));

        // Each order is awaited until it leaves Create-started. Its supplier order must then name
        // the expected product and carry the order's number.
        for (Map.Entry<OrdersDto, SupplierProductDto> e : orders.entrySet()) {
            SupplierOrderDto supplierOrder = supplierOrder(completed(e.getKey()));
            assertEquals(e.getValue().getId(), supplierOrder.getSupplierProductId(), e.getKey().getType());
            assertEquals(e.getKey().getOrderNum(), supplierOrder.getTalrevexOrderNum());
        }
        // Read again because the map holds the objects returned at creation, before the consumer
        // filled in brief and credits.
        OrdersDto virtual = find(orders.keySet().stream().filter(o -> "virtual".equals(o.getType())).findFirst().get());
        assertEquals("Game coins:50 coins", virtual.getBrief());
        assertEquals("50", supplierOrder(virtual).getBizParams(), "the degree travels in the message");
        assertEquals(5000L, virtual.getCredits());

        // A platform coupon order is described by one parameter object rather than an item key.
        RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam pcg = new RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam();
        pcg.setAppId(1L);
        pcg.setConsumerId(consumer.getId());
        pcg.setPcgId(9001L);
        pcg.setCouponId(newConsumerId());
        pcg.setCredits(100L);
        pcg.setFacePrice(1000);
        pcg.setBrief("platform coupon");
        pcg.setIp("127.0.0.1");
        // The overdue time of 10:00 ends up on the exchange record as the end of that day,
        // 23:59:59.
        pcg.setOverDue(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-06-01 10:00"));
        OrdersDto pcgOrder = completed(call(OrdersDto.class, RemoteOrderCreateService.class, "createPcgCouponOrder", pcg));
        ConsumerExchangeRecordDto record = call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class,
                "findByOrderId", pcgOrder.getId(), consumer.getId());
        assertEquals("2030-06-01 23:59:59", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(record.getOverDue()));
    }

    @Test
    void manualLotteryOrderIsLinkedToItsLotteryAndRecord() throws Exception {
        supplierProduct("developer-object", null);
        ConsumerDO consumer = newConsumer(1L, 0);
        AppManualLotteryDto lottery = new AppManualLotteryDto();
        lottery.setTitle("Lucky umbrella");
        // Market price 30 becomes face price 3000 on the order, that is 30 × 100.
        lottery.setMarketPrice(30);
        appManualLotteries.save(newConsumerId(), lottery);
        OperatingActivityDto activity = new OperatingActivityDto();
        activity.setId(newConsumerId());
        activity.setActivityId(newConsumerId());
        activity.setAppItemId(101L);
        operatingActivities.save(activity);
        // The lottery is saved twice: once under a fresh id and once under the activity's activity
        // id.
        appManualLotteries.save(activity.getActivityId(), lottery);
        ManualLotteryOrderDto lotteryOrder = new ManualLotteryOrderDto(newConsumerId());
        lotteryOrder.setConsumerId(consumer.getId());
        lotteryOrder.setOperatingActivityId(activity.getId());
        lotteryOrder.setPhone("13800000000");
        // The stored address has a null middle part. The order's biz params come out as
        // phone:name:city, so the null part is dropped and the phone leads.
        lotteryOrder.setAddressInfo("Li Lei:null:Hangzhou");
        manualLotteryOrders.save(lotteryOrder);
        ConsumerExchangeRecordDto record = new ConsumerExchangeRecordDto(true);
        record.setConsumerId(consumer.getId());
        record.setAppId(1L);
        record.setType(1);
        record.setRelationId(lotteryOrder.getId());
        record.setRelationType(4);
        // The exchange record links the consumer to the lottery order through relationId with
        // relationType 4. createInnerManualLottery is given only this record and the request.
        record = call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class, "insert", record);

        OrdersDto order = call(OrdersDto.class, RemoteOrderCreateService.class, "createInnerManualLottery", params(consumer), record);
        OrdersDto created = awaitStage(order, "Create-complete");
        assertEquals("13800000000:Li Lei:Hangzhou", created.getBizParams());
        assertEquals(3000, created.getFacePrice());
        assertEquals("manuallottery", created.getChargeMode());
        assertEquals("13800000000:Li Lei:Hangzhou", supplierOrder(created).getBizParams());
        // After creation, the order id is written back to both the lottery order and the exchange
        // record.
        assertEquals(order.getId(), manualLotteryOrders.find(lotteryOrder.getId()).getOrderId());
        assertEquals(order.getId(), call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class, "find",
                record.getId(), consumer.getId()).getOrderId());
    }

    @Test
    void stockGoneFailsTheOrderAtCreateWithoutTakingCredits() throws Exception {
        // Item 1 is copied under a fresh id with no stock left, so the stock of the shared item is
        // untouched.
        ItemDO item = items.find(1L);
        item.setId(newConsumerId());
        item.setRemaining(0L);
        items.save(item);
        ConsumerDO consumer = newConsumer(1L, 8000);
        OrdersDto order = createObject(consumer, itemKeys.getItemKey(item.getId(), null, 1L), 0, "mall");

        OrdersDto failed = awaitStage(order, "Create-tofail");
        assertTrue(failed.getError4Consumer().contains("stock"), failed.getError4Consumer());
        // The consumer keeps all 8000 credits, no supplier order exists, and remaining stays at 0.
        assertEquals(8000L, consumers.find(consumer.getId()).getCredits());
        assertNull(failed.getSupplierOrderId());
        assertEquals(0L, items.find(item.getId()).getRemaining());
    }

    @Test
    void feeOrdersNeedTheBalanceTakeTheBudgetAndGoToAuditAtTheThreshold() throws Exception {
        supplierProduct("developer-object", null);
        // Balance 100000, budget 10000, and an audit threshold of 700 per order.
        AppDO app = newApp(100_000, 10_000, 700);
        ConsumerDO consumer = newConsumer(app.getId(), 1_000_000);
        ItemKey key = itemKeys.getItemKey(1L, null, app.getId());

        OrdersDto free = createObject(consumer, key, 0, "mall");
        assertEquals("none", free.getPayStatus());
        assertEquals(10_000L, apps.find(app.getId()).getBudget(), "a free order takes no budget");
        OrdersDto belowThreshold = createObject(consumer, key, 699, "mall");
        assertEquals("wait_pay", belowThreshold.getPayStatus());
        // The budget after the free order and the 699 order is 10000 − 699 = 9301. The two 700
        // orders then bring it to 9301 − 1400 = 7901.
        assertEquals(9_301L, apps.find(app.getId()).getBudget());
        OrdersDto atThreshold = createObject(consumer, key, 700, "mall");
        OrdersDto api = createObject(consumer, key, 700, "api");
        assertEquals(7_901L, apps.find(app.getId()).getBudget());
        // An api order is charged no credits.
        assertEquals(0L, api.getCredits());

        // 200000 is more than the developer's balance of 100000, so creation fails.
        assertTrue(callError(500, RemoteOrderCreateService.class, "createObjectOrder", address(), key, params(consumer), consumer,
                200_000, null, null, "mall", "biz-over", null, null).contains("StatusException"), "the developer's balance is too low");
        // Integer.MAX_VALUE as the price is more than the platform has left, so creation fails.
        assertTrue(callError(500, RemoteOrderCreateService.class, "createAlipayOffcialOrder", params(consumer), consumer,
                itemKeys.getItemKey(7L, null, app.getId()), "api", "biz-talrevex", null, null, Integer.MAX_VALUE, 1000, true, 10,
                "a@example.com", "Li Lei", supplierProduct("alipay-official", null)).contains("StatusException"),
                "the platform's remaining money is too low");
        // Neither failed call took budget, and only the four orders that were created have rows in
        // the consumer's shard.
        assertEquals(7_901L, apps.find(app.getId()).getBudget());
        String orders = "select count(*) from orders_" + TableHelper.getTableSuffix(consumer.getId()) + " where consumer_id = ?";
        assertEquals(4, new JdbcTemplate(ordersConsumerDataSource).queryForObject(orders, Integer.class, consumer.getId()));

        assertEquals("SupplierExchange-started", awaitStage(free, "SupplierExchange-started").getFlowworkStage());
        assertNull(awaitStage(belowThreshold, "SupplierExchange-started").getAuditStatus());
        // At the threshold, 700, a mall order goes to audit. At 699 it does not, and the api order
        // at 700 skips audit as well.
        assertEquals("wait", awaitStage(atThreshold, "Audit-started").getAuditStatus());
        assertNull(awaitStage(api, "SupplierExchange-started").getAuditStatus(), "api orders are never audited");
        // The three paid orders take 699 + 700 + 700 = 2099 from the ledger. The free order takes
        // nothing.
        assertEquals(100_000L - 699 - 700 - 700, ledger.getDeveloperBalance(app.getDeveloperId()));
    }
}

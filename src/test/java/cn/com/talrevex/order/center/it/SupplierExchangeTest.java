/*
 * Drives orders of each supplier kind through the supplier-exchange node of the flow engine and
 * checks how they end. Orders come from order, are stored at a flow stage with a linked supplier
 * order by insert, and are moved on with go; because suppliers answer asynchronously, tests poll
 * with await until the order or its supplier order reaches the expected state. Supplier
 * notifications are posted to the dispatcher by notify, with the supplier's attributes in an
 * X-Attr header. Config switches changed with setSwitch live in shared configuration, so every
 * test that flips one restores it in a finally block.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.remoteservice.manual.RemoteManualOrderLotteryService;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.flowwork.AlipayOrderResponseDetail;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteOrderEngineService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteSupplierExchangeFlowWorkerService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierProductsService;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.EnlianSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GyjxPhonebillSupplier2;
import cn.com.talrevex.service.domain.dataobject.CenterConfigDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.dataobject.CouponDO;
import cn.com.talrevex.service.item.remoteservice.RemoteCouponService;
import cn.com.talrevex.service.remoteservice.RemoteCenterConfigService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;
import cn.com.talrevex.stub.DeveloperCreditsController;

import com.alibaba.fastjson.JSON;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

/**
 * Job O5: orders of every kind sent to their supplier by the flow engine, the requests carried by the supplier gateway
 * stand-in to the suppliers' stand-in endpoints and their answers back to the callback consumers; the suppliers'
 * notifications through the dispatcher, retries, the query fix and the forced outcomes.
 */
class SupplierExchangeTest extends RemoteServiceTestBase {

    /**
     * The callback, retry and forced-outcome methods are all called on this one service, both
     * through call and through notify.
     */
    private static final Class<?> EXCHANGE = RemoteSupplierExchangeFlowWorkerService.class;

    @Autowired
    private RemoteCenterConfigService centerConfig;
    @Autowired
    private RemoteCouponService coupons;
    @Autowired
    private RemoteConsumerService consumers;
    @Autowired
    private DeveloperCreditsController developerCredits;
    @Autowired
    private RemoteManualOrderLotteryService manualLotteries;
    /**
     * Lets the batch test read alipay_batch_log directly with JdbcTemplate, since it needs the raw
     * batch rows and their detail text.
     */
    @Autowired
    private DataSource creditsDataSource;

    /** An order at the supplier node, with its supplier order. */
    private static class Placed {
        long id;
        long consumerId;
        long supplierOrderId;
        /**
         * The supplier order's own number; suppliers quote it back in notifications and the Alipay
         * batch detail text contains it.
         */
        String talrevexOrderNum;
    }

    /**
     * Inserts a supplier product and returns its new id; the product id is the face price as text,
     * and face price, carrier and province are the fields the phonebill retry test varies to steer
     * which product a retry picks.
     */
    private long product(String supplier, int facePrice, String mobile, String province, String extra) {
        SupplierProductDto p = new SupplierProductDto();
        p.setSupplier(supplier);
        p.setProductId(String.valueOf(facePrice));
        p.setName(supplier);
        p.setFacePrice(facePrice);
        p.setMobile(mobile);
        p.setProvince(province);
        p.setExtra(extra);
        return call(SupplierProductDto.class, RemoteSupplierProductsService.class, "insert", p).getId();
    }

    private long product(String supplier) {
        // Default product: face price 1000, no carrier or province, extra "33".
        return product(supplier, 1000, null, null, "33");
    }

    /**
     * Starts from OrdersReadWriteTest.newOrder with a fresh consumer, then sets type, biz params,
     * face price, quantity 1 and status consume_success for the supplier node.
     */
    private static OrdersDto order(String type, String bizParams, int facePrice) {
        OrdersDto order = OrdersReadWriteTest.newOrder(newConsumerId());
        order.setType(type);
        order.setBizParams(bizParams);
        order.setFacePrice(facePrice);
        order.setQuantity(1);
        order.setStatus("consume_success");
        return order;
    }

    /** Stores the order at the stage with a supplier order of the product. */
    private Placed insert(OrdersDto order, String stage, long productId, String supplierOrderStatus) {
        // The stage is set before insert, so the order starts at that flow node without running
        // the ones before it.
        order.setFlowworkStage(stage);
        OrdersDto saved = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order);
        SupplierOrderDto so = new SupplierOrderDto(true);
        so.setOrderId(saved.getId());
        so.setTalrevexOrderNum(SupplierOrderDto.generate());
        so.setSupplierProductId(productId);
        so.setStatus(supplierOrderStatus);
        so.setBizParams(order.getBizParams());
        so = call(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "insert", so);
        // The order is linked to its supplier order only after both rows exist, because the
        // supplier order needs the order id first.
        call(RemoteOrdersTextChangeService.class, "updateSupplierOrderId", saved.getId(), saved.getConsumerId(), so.getId());
        Placed placed = new Placed();
        placed.id = saved.getId();
        placed.consumerId = saved.getConsumerId();
        placed.supplierOrderId = so.getId();
        placed.talrevexOrderNum = so.getTalrevexOrderNum();
        return placed;
    }

    private Placed atSupplier(OrdersDto order, long productId, String supplierOrderStatus) {
        return insert(order, "SupplierExchange-started", productId, supplierOrderStatus);
    }

    /** Stores the order as audited and lets the engine send it to its supplier. */
    private Placed exchange(OrdersDto order, long productId) {
        // Stored at Audit-complete with a supplier order in "create"; the single go then lets the
        // engine take the order into the exchange.
        Placed placed = insert(order, "Audit-complete", productId, "create");
        go(placed);
        return placed;
    }

    private void go(Placed p) {
        call(RemoteOrderEngineService.class, "go", p.id, p.consumerId);
    }

    private OrdersDto find(Placed p) {
        return call(OrdersDto.class, RemoteOrdersSimpleService.class, "find", p.id, p.consumerId);
    }

    private SupplierOrderDto supplierOrder(long id) {
        return call(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "find", id);
    }

    private static <T> T await(String what, java.util.function.Supplier<T> read, Predicate<T> done) throws InterruptedException {
        // Polls every 100 ms for up to 30 seconds; the final assertTrue fails with the last value
        // read as JSON, so a timeout reports what state the row was actually in.
        long end = System.currentTimeMillis() + 30_000;
        T value = read.get();
        while (!done.test(value) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            value = read.get();
        }
        assertTrue(done.test(value), what + ": " + JSON.toJSONString(value));
        return value;
    }

    private OrdersDto awaitStage(Placed p, String stage) throws InterruptedException {
        return await("stage " + stage + " of order " + p.id, () -> find(p), o -> stage.equals(o.getFlowworkStage()));
    }

    /** Waits until the supplier's answer that took the order (its order id) has been taken in. */
    private void awaitTaken(Placed p) throws InterruptedException {
        // The supplier biz id is set once the supplier's acceptance has been taken in, so its
        // presence is the signal waited for.
        await("answer of order " + p.id, () -> supplierOrder(p.supplierOrderId), so -> so.getSupplierBizId() != null);
        // The extra 500 ms lets the rest of the answer's handling finish before the test sends a
        // notification that could otherwise race it.
        Thread.sleep(500);
    }

    /** A supplier's notification: the call of the callback method through the dispatcher, as the mall front makes it. */
    private ResponseEntity<String> notify(String method, Placed p, String attributes, String query) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The supplier's identifying attributes travel in the X-Attr header and its parameters in
        // the query string, while the JSON body holds only the order id and consumer id as the
        // callback method's arguments.
        headers.add("X-Attr", attributes);
        return rest.postForEntity("/remoteservice/" + EXCHANGE.getName() + "/" + method + "?" + query,
                new HttpEntity<>(JSON.toJSONString(new Object[]{p.id, p.consumerId}), headers), String.class);
    }

    private void setSwitch(String key, boolean on) {
        CenterConfigDO config = new CenterConfigDO();
        config.setType(key);
        config.setBoolValue(on);
        // Writes a boolean center-config entry keyed by the switch name; the retry tests expect
        // retries to read these entries when picking a supplier.
        centerConfig.save(config);
    }

    @Test
    void qbOrderIsRechargedByTencent() throws Exception {
        Placed p = exchange(order("qb", "12345678", 1000), product("qb-tencent"));

        // The order must reach Success-complete with order status "success", and its supplier
        // order must be "success" as well.
        assertEquals("success", awaitStage(p, "Success-complete").getStatus());
        SupplierOrderDto so = supplierOrder(p.supplierOrderId);
        assertEquals("success", so.getStatus());
        // The supplier info holds the supplier's raw answer parameters; the message shows the
        // whole text if the prefix differs.
        assertTrue(so.getSupplierInfo().startsWith("ret=0&mch_id=10001"), so.getSupplierInfo());
    }

    @Test
    void phonebillOrderIsToppedUpBySududa() throws Exception {
        Placed p = exchange(order("phonebill", "13800000000:移动:浙江", 1000), product("phonebill-sududa"));

        assertEquals("success", awaitStage(p, "Success-complete").getStatus());
        assertEquals("success", supplierOrder(p.supplierOrderId).getStatus());
    }

    @Test
    void couponOrderUsesItsCoupon() throws Exception {
        CouponDO coupon = new CouponDO();
        // A random id keeps this coupon row apart from other runs; the order must leave it in
        // status "used".
        coupon.setId(newConsumerId());
        coupon.setBatchId(1L);
        coupons.save(coupon);
        OrdersDto order = order("coupon", null, 1000);
        order.setCouponId(coupon.getId());
        Placed p = exchange(order, product("talrevex-coupon"));

        awaitStage(p, "Success-complete");
        assertEquals("used", coupons.find(coupon.getId()).getStatus());
    }

    /** A virtual-goods order of a consumer whom the developer's server knows with 4321 credits. */
    private OrdersDto virtualOrder(String bizParams) {
        OrdersDto order = order("virtual", bizParams, 1000);
        ConsumerDO consumer = new ConsumerDO();
        consumer.setId(order.getConsumerId());
        consumer.setAppId(1L);
        consumer.setPartnerUserId("v" + consumer.getId());
        consumer.setCredits(0L);
        consumers.save(consumer);
        // The developer server is set to report 4321 credits for this user while the local
        // consumer holds 0, so the final check in the virtual test can tell the answer's credits
        // were copied over.
        developerCredits.setCredits(1L, consumer.getPartnerUserId(), 4321);
        return order;
    }

    @Test
    void virtualOrderTakesTheDevelopersAnswer() throws Exception {
        Placed p = exchange(virtualOrder("10"), product("developer-virtual"));

        OrdersDto done = awaitStage(p, "Success-complete");
        // The developer's biz id is built from the order number, which the test only learns after
        // the order is read back.
        assertEquals("dev-virtual-" + done.getOrderNum(), supplierOrder(p.supplierOrderId).getSupplierBizId());
        assertEquals(4321L, consumers.find(p.consumerId).getCredits(), "the developer's credits of the user are taken over");
    }

    @Test
    void phoneflowOrderFinishesOnMoPinsNotification() throws Exception {
        Placed p = exchange(order("phoneflow", "13800000000:移动:浙江", 1000), product("phoneflow-mopin", 100, null, null, null));
        awaitTaken(p);
        // The supplier's biz id is "MP" followed by the supplier order number sent to it.
        assertEquals("MP" + p.talrevexOrderNum, supplierOrder(p.supplierOrderId).getSupplierBizId());
        // A taken top-up stays at the supplier node until its notification arrives.
        assertEquals("SupplierExchange-started", find(p).getFlowworkStage(), "a taken top-up waits for the notification");

        // The notification carries the result only in X-Attr, with an empty query; it answers
        // "true", and the test then calls go to move the order to Success-complete.
        ResponseEntity<String> answer = notify("callbackFromPhoneflowSupplier", p,
                "channelOrderId=" + p.talrevexOrderNum + "&status=1&result=done", "");
        assertEquals("true", answer.getBody());
        go(p);
        awaitStage(p, "Success-complete");
        assertEquals("done", supplierOrder(p.supplierOrderId).getSupplierInfo());
    }

    @Test
    void alipayTransfersGoOutInBatchesAndFinishByAlipaysDetails() throws Exception {
        long alipay = product("alipay-official");
        Placed[] placed = new Placed[3];
        for (int i = 0; i < placed.length; i++) {
            // Three transfers with face prices 1000, 2000 and 3000 are sent one after another so
            // batching can gather more than one into a single batch.
            placed[i] = exchange(order("alipay", "payee" + i + "@example.com:Zhang San:gift", 1000 * (i + 1)), alipay);
        }
        JdbcTemplate db = new JdbcTemplate(creditsDataSource);
        int shared = 0;
        for (Placed p : placed) {
            // The pattern requires "^" right after the order number, so one number that is a
            // prefix of another cannot match a foreign detail entry.
            List<Map<String, Object>> batches = await("batch of order " + p.id, () -> db.queryForList(
                    "select batch_num, detail_data, status from alipay_batch_log where detail_data like ?", "%" + p.talrevexOrderNum + "^%"),
                    rows -> !rows.isEmpty() && "send".equals(rows.get(0).get("status")));
            assertEquals(1, batches.size());
            String[] details = ((String) batches.get(0).get("detail_data")).split("\\|");
            // batch_num must equal the number of "|"-separated detail entries in the batch.
            assertEquals(details.length, ((Number) batches.get(0).get("batch_num")).intValue());
            // Counts how many of the three orders appear in this order's batch; shared keeps the
            // largest count, and it must exceed 1 for batching to be shown.
            long mine = Arrays.stream(placed).filter(q -> batches.get(0).get("detail_data").toString().contains(q.talrevexOrderNum)).count();
            shared = Math.max(shared, (int) mine);
        }
        assertTrue(shared > 1, "transfers sent together go out in one batch");
        assertEquals("SupplierExchange-started", find(placed[0]).getFlowworkStage());

        AlipayOrderResponseDetail success = new AlipayOrderResponseDetail();
        success.setSuccess(true);
        // callbackProcessByDetail takes Alipay's per-transfer detail: a success needs only the
        // flag, while a refusal carries its reason code, which is mapped to separate texts for
        // admin, developer and consumer.
        assertEquals("true", call(EXCHANGE, "callbackProcessByDetail", placed[0].id, placed[0].consumerId, success));
        go(placed[0]);
        awaitStage(placed[0], "Success-complete");

        AlipayOrderResponseDetail refused = new AlipayOrderResponseDetail();
        refused.setReason("RECEIVE_USER_NOT_EXIST");
        assertEquals("true", call(EXCHANGE, "callbackProcessByDetail", placed[1].id, placed[1].consumerId, refused));
        go(placed[1]);
        OrdersDto failed = awaitStage(placed[1], "Fail-complete");
        assertEquals("支付宝转账失败：收款账户不存在(RECEIVE_USER_NOT_EXIST)", failed.getError4Admin());
        assertEquals("支付宝转账失败，收款账户不存在", failed.getError4Developer());
        assertEquals("支付宝账号不存在，请核对后重试", failed.getError4Consumer());
        // The supplier order keeps the bare reason code as its error message.
        assertEquals("RECEIVE_USER_NOT_EXIST", supplierOrder(placed[1].supplierOrderId).getErrorMessage());
    }

    @Test
    void objectOrderIsShippedOrCancelledByTheDeveloper() throws Exception {
        long object = product("developer-object");
        Placed shipped = exchange(order("object", null, 1000), object);
        // A developer-shipped object waits in to_deliver until executeSend supplies carrier and
        // tracking number, which end up in the biz data as carrier:number.
        await("to deliver", () -> supplierOrder(shipped.supplierOrderId), so -> "to_deliver".equals(so.getStatus()));
        call(EXCHANGE, "executeSend", shipped.id, shipped.consumerId, "SF", "SF123");
        go(shipped);
        awaitStage(shipped, "Success-complete");
        assertEquals("SF:SF123", supplierOrder(shipped.supplierOrderId).getBizData());

        OrdersDto own = order("object", null, 1000);
        // App item ids 104 and 101 are the two cases the cancel check tells apart: 104 may be
        // cancelled, 101 is refused with 500.
        own.setAppItemId(104L);
        Placed cancelled = atSupplier(own, object, "to_deliver");
        call(EXCHANGE, "executeCancel", cancelled.id, cancelled.consumerId, "sold out");
        go(cancelled);
        OrdersDto failed = awaitStage(cancelled, "Fail-complete");
        // The cancel reason is appended to the consumer's error text, and the supplier order
        // becomes "fail".
        assertEquals("订单取消，积分返还 理由是：sold out", failed.getError4Consumer());
        assertEquals("fail", supplierOrder(cancelled.supplierOrderId).getStatus());
        OrdersDto notOwn = order("object", null, 1000);
        notOwn.setAppItemId(101L);
        Placed other = atSupplier(notOwn, object, "to_deliver");
        assertTrue(callError(500, EXCHANGE, "executeCancel", other.id, other.consumerId, "x").contains("状态错误"),
                "only the developer's own goods can be cancelled");

        Placed lottery = atSupplier(order("object", null, 1000), object, "to_deliver");
        // The manual lottery record points at the order; executeManualLotterySend completes the
        // node at once without go, stamps the record's ship date and stores the shipping text as
        // biz data.
        ManualLotteryOrderDto record = new ManualLotteryOrderDto();
        record.setId(newConsumerId());
        record.setOrderId(lottery.id);
        manualLotteries.save(record);
        call(EXCHANGE, "executeManualLotterySend", lottery.id, lottery.consumerId, "EMS:E1");
        assertEquals("SupplierExchange-complete", find(lottery).getFlowworkStage());
        assertNotNull(manualLotteries.find(record.getId()).getShipDate());
        assertEquals("EMS:E1", supplierOrder(lottery.supplierOrderId).getBizData());
    }

    @Test
    void failedSupplierAnswersEndInFail() throws Exception {
        // Each biz param here is one its supplier refuses: a four-digit account, a seven-digit
        // phone number and an account text the developer server reports as invalid.
        Placed qq = exchange(order("qb", "0123", 1000), product("qb-tencent"));
        Placed phone = exchange(order("phonebill", "1380000:移动:浙江", 1000), product("phonebill-sududa"));
        Placed account = exchange(virtualOrder("10ψbad account!"), product("developer-virtual"));

        OrdersDto failed = awaitStage(qq, "Fail-complete");
        assertEquals("充值失败，用户帐号不存在", failed.getError4Consumer());
        assertEquals(1, failed.getFailType());
        assertEquals("fail", supplierOrder(qq.supplierOrderId).getStatus());
        assertEquals("供应商端提交订单失败:手机号码格式错误(-9)", awaitStage(phone, "Fail-complete").getError4Admin());
        assertEquals("invalid account bad account!", awaitStage(account, "Fail-complete").getError4Developer());

        // This supplier's refusal leaves the order at the supplier node with only an admin error,
        // so the test waits on that error rather than on a stage.
        Placed gouka = exchange(order("qb", "0123", 1000), product("qb-gouka"));
        OrdersDto held = await("gouka answer", () -> find(gouka), o -> o.getError4Admin() != null);
        assertEquals("购卡返回状态码为：3", held.getError4Admin());
        assertEquals("SupplierExchange-started", held.getFlowworkStage(), "Gouka's refusal is no final failure");
    }

    @Test
    void qbSuppliersNotifyThroughTheDispatcher() throws Exception {
        long gouka = product("qb-gouka");
        Placed done = exchange(order("qb", "12345678", 1000), gouka);
        Placed refused = exchange(order("qb", "12345678", 1000), gouka);
        awaitTaken(done);
        awaitTaken(refused);
        assertEquals("true", notify("callbackFromQbSupplier", done, "fromSupplier=gouka",
                "orderno=" + done.talrevexOrderNum + "&orderstatus=order_success").getBody());
        go(done);
        awaitStage(done, "Success-complete");
        // A failed notification answers "false", writes the admin error and leaves the order at
        // the supplier node.
        assertEquals("false", notify("callbackFromQbSupplier", refused, "fromSupplier=gouka",
                "orderno=" + refused.talrevexOrderNum + "&orderstatus=order_failed&rechargeresult=frozen").getBody());
        OrdersDto held = find(refused);
        assertEquals("卡单:frozen", held.getError4Admin());
        assertEquals("SupplierExchange-started", held.getFlowworkStage());

        Placed enlian = exchange(order("qb", "12345678", 1000), product("qb-enlian"));
        awaitTaken(enlian);
        Map<String, String> params = new HashMap<>();
        params.put("merOrderId", enlian.talrevexOrderNum);
        params.put("orderStatus", "success");
        params.put("secretKey", "enlianSecretKey1");
        // The secret key is part of the signed parameters but is never sent; the supplier class's
        // own sign helper gives the valid sign.
        String sign = EnlianSupplier2.sign(params);
        String query = "merOrderId=" + enlian.talrevexOrderNum + "&orderStatus=success&sign=";
        // Flipping the first character, "0" to "1" and anything else to "0", gives a sign that
        // must differ, so the notification is expected to be rejected with 500.
        assertEquals(500, notify("callbackFromQbSupplier", enlian, "fromSupplier=enlian", query + (sign.startsWith("0") ? "1" : "0") + sign.substring(1)).getStatusCodeValue());
        assertEquals("true", notify("callbackFromQbSupplier", enlian, "fromSupplier=enlian", query + sign).getBody());
        go(enlian);
        awaitStage(enlian, "Success-complete");
    }

    @Test
    void phonebillSuppliersNotifyOrAreQueried() throws Exception {
        Placed gyjx = exchange(order("phonebill", "13800000000:移动:浙江", 1000), product("phonebill-gyjx"));
        awaitTaken(gyjx);
        // The verify string is the MD5 of the notified parameters followed by the merchant key, in
        // exactly this order; reordering them changes the hash and the check fails.
        String verify = GyjxPhonebillSupplier2.md5("orderid=" + gyjx.talrevexOrderNum + "&status=2&ordermoney=10&merchantKey=gyjxMerchantKey1");
        assertEquals("true", notify("callbackFromPhonebillSupplier", gyjx, "fromSupplier=gyjx",
                "orderid=" + gyjx.talrevexOrderNum + "&status=2&ordermoney=10&verifystring=" + verify).getBody());
        go(gyjx);
        awaitStage(gyjx, "Success-complete");

        long oufei = product("phonebill-oufei");
        Placed refused = exchange(order("phonebill", "13300000000:电信:浙江", 1000), oufei);
        awaitTaken(refused);
        // ret_code 9 is refused: the callback answers "false" and the admin error marks the order
        // as stuck.
        assertEquals("false", notify("callbackFromPhonebillSupplier", refused, "fromSupplier=oufei",
                "sporder_id=" + refused.talrevexOrderNum + "&ret_code=9").getBody());
        assertEquals("卡单:上游通知失败", find(refused).getError4Admin());

        Placed queried = exchange(order("phonebill", "13300000000:电信:浙江", 1000), oufei);
        awaitTaken(queried);
        // This supplier's biz id is "OF" plus the supplier order number; instead of a
        // notification, fixStatusBySupplierQuery settles the order and go then finishes it.
        assertEquals("OF" + queried.talrevexOrderNum, supplierOrder(queried.supplierOrderId).getSupplierBizId());
        assertEquals("SupplierExchange-started", find(queried).getFlowworkStage());
        assertEquals("true", call(EXCHANGE, "fixStatusBySupplierQuery", queried.id, queried.consumerId));
        go(queried);
        awaitStage(queried, "Success-complete");

        Placed lianlian = exchange(order("phonebill", "13800000000:移动:浙江", 1000), product("phonebill-lianlian-new"));
        awaitTaken(lianlian);
        // This supplier is notified with the order's own order number rather than the supplier
        // order number.
        assertEquals("true", notify("callbackFromPhonebillSupplier", lianlian, "fromSupplier=lianlian",
                "partnerStreamNumber=" + find(lianlian).getOrderNum() + "&status=SUCCESS").getBody(), "LianLian names the order by its number");
        go(lianlian);
        awaitStage(lianlian, "Success-complete");
    }

    @Test
    void switchesPickTheQbSupplierOfARetry() throws Exception {
        long enlian = product("qb-enlian");
        product("qb-gouka");
        OrdersDto order = order("qb", "12345678", 1000);
        order.setAllowInputAgain(true);
        // Stored at the supplier node with a failed supplier order and allowInputAgain set, the
        // state the retry works from.
        Placed p = atSupplier(order, product("qb-tencent"), "fail");
        Map<String, Object> input = new HashMap<>();
        input.put("qq", "23456789");
        try {
            // With the first switch off and the second on, the retry is expected to pick the
            // product whose switch is on, and the assertions below check its supplier key.
            setSwitch("tencent-qb-switch", false);
            setSwitch("enlian-qb-switch", true);
            call(EXCHANGE, "retryQbExchange", p.id, p.consumerId, true, input);
            OrdersDto retried = find(p);
            // The brief is rebuilt from the account re-entered under "qq", and the new supplier
            // order carries that account as its biz params.
            assertEquals("QQ号：23456789 充值1 Q币", retried.getBrief());
            SupplierOrderDto so = supplierOrder(retried.getSupplierOrderId());
            assertEquals("qb-enlian", call(SupplierProductDto.class, RemoteSupplierProductsService.class, "find", so.getSupplierProductId()).getSupplier());
            assertEquals("23456789", so.getBizParams());
            await("enlian answer", () -> supplierOrder(so.getId()), s -> s.getSupplierBizId() != null);

            setSwitch("enlian-qb-switch", false);
            OrdersDto again = order("qb", "12345678", 1000);
            again.setAllowInputAgain(true);
            Placed q = atSupplier(again, enlian, "fail");
            // Once the last open switch is turned off too, the retry is refused with 500.
            assertTrue(callError(500, EXCHANGE, "retryQbExchange", q.id, q.consumerId, true, input).contains("无QB供应商开启"));
        } finally {
            // Runs whatever the outcome, restoring both shared switches for the other tests.
            setSwitch("tencent-qb-switch", true);
            setSwitch("enlian-qb-switch", false);
        }
    }

    @Test
    void faceValueCarrierAndSwitchesPickThePhonebillSupplierOfARetry() throws Exception {
        // small ranges over 100 to 899 and large over 1100 to 1899, so these products never share
        // the face price 1000 used by other tests' products.
        int small = 100 + ThreadLocalRandom.current().nextInt(800);
        int large = small + 1000;
        long oufei = product("phonebill-oufei", small, "电信", "全国", null);
        long sududa = product("phonebill-sududa", small, "移动", "全国", "33");
        long platform = product("phonebill-lianlian-new-platform", large, "移动", "全国", null);
        // At the small price the carrier picks between the first two products; the large price is
        // held only by the platform product.
        assertEquals(oufei, retryPhonebill(small, "13300000000", "电信").getSupplierProductId());
        assertEquals(sududa, retryPhonebill(small, "13800000000", "移动").getSupplierProductId());
        assertEquals(platform, retryPhonebill(large, "13800000000", "移动").getSupplierProductId());
        // Without re-input the retry reads number, carrier and province stored on the order, and
        // still picks by carrier.
        assertEquals(oufei, retryPhonebill(small, "13300000000", "电信", false).getSupplierProductId());
        try {
            setSwitch("oufei-phonebill-switch", false);
            // The helper's assertEquals on status 200 throws an AssertionError that the catch
            // reads for the refusal text; fail throws one as well, but its message lacks that
            // text, so the assertion in the catch still fails.
            retryPhonebill(small, "13300000000", "电信");
            fail("no supplier while oufei is switched off");
        } catch (AssertionError e) {
            assertTrue(e.getMessage().contains("此号码暂不支持充值"), e.getMessage());
        } finally {
            setSwitch("oufei-phonebill-switch", true);
        }
    }

    private SupplierOrderDto retryPhonebill(int facePrice, String phone, String carrier) {
        return retryPhonebill(facePrice, phone, carrier, true);
    }

    /** Without re-input the retry keeps the number, carrier and province stored on the order. */
    private SupplierOrderDto retryPhonebill(int facePrice, String phone, String carrier, boolean reInput) {
        // With re-input the stored number is just "1", so the bizParams check below proves the
        // re-entered phone replaced it.
        OrdersDto order = order("phonebill", (reInput ? "1" : phone) + ":" + carrier + ":浙江", facePrice);
        order.setAllowInputAgain(true);
        Placed p = atSupplier(order, product("phonebill-gyjx"), "fail");
        Map<String, Object> input = new HashMap<>();
        if (reInput) {
            input.put("phone", phone);
            input.put("mobile", carrier);
            input.put("province", "浙江");
        }
        // Arguments are the order id, consumer id, the re-input flag and the map of re-entered
        // fields, which stays empty without re-input.
        ResponseEntity<String> answer = post(EXCHANGE, "retryPhonebillExchange", p.id, p.consumerId, reInput, input);
        assertEquals(200, answer.getStatusCodeValue(), answer.getBody());
        OrdersDto retried = find(p);
        assertEquals(phone + ":" + carrier + ":浙江", retried.getBizParams());
        return supplierOrder(retried.getSupplierOrderId());
    }

    @Test
    void lotteryOrdersCannotBeForcedToFailWithin30Days() throws Exception {
        long alipay = product("alipay-official");
        OrdersDto recent = order("alipay", "a@example.com:Li:gift", 1000);
        // The turntable charge mode is what these cases set to make the order a lottery order.
        recent.setChargeMode("turntable");
        Placed young = atSupplier(recent, alipay, "send");
        // Both manual force-fail and admin cancel are refused with 500 for an order created just
        // now, and the stage stays unchanged.
        assertTrue(callError(500, EXCHANGE, "mngForceSupplierFail", young.id, young.consumerId).contains("30天内无法人工强制失败"));
        assertTrue(callError(500, EXCHANGE, "adminCancel", young.id, young.consumerId).contains("30天内无法人工强制失败"));
        assertEquals("SupplierExchange-started", find(young).getFlowworkStage());

        OrdersDto old = order("alipay", "a@example.com:Li:gift", 1000);
        old.setChargeMode("turntable");
        // 31 days in milliseconds is 2,678,400,000, past int's maximum of 2,147,483,647, so 31L
        // keeps the product in long arithmetic instead of overflowing.
        old.setGmtCreate(new Date(System.currentTimeMillis() - 31L * 24 * 3600 * 1000));
        Placed aged = atSupplier(old, alipay, "send");
        call(EXCHANGE, "mngForceSupplierFail", aged.id, aged.consumerId);
        // Forcing failure moves the order straight to SupplierExchange-tofail without go.
        assertEquals("SupplierExchange-tofail", find(aged).getFlowworkStage());

        OrdersDto objectLottery = order("object", null, 1000);
        objectLottery.setChargeMode("turntable");
        Placed object = atSupplier(objectLottery, product("developer-object"), "to_deliver");
        // An object lottery order just created can still be forced to fail, and go then takes it
        // to Fail-complete.
        call(EXCHANGE, "mngForceSupplierFail", object.id, object.consumerId);
        go(object);
        awaitStage(object, "Fail-complete");
    }

    @Test
    void forcedSuccessAndVirtualOutcomes() throws Exception {
        long alipay = product("alipay-official");
        OrdersDto paid = order("alipay", "a@example.com:Li:gift", 1000);
        // With a consumer pay price set, forcing success is refused with 500; the same order
        // without it succeeds after go.
        paid.setConsumerPayPrice(500L);
        Placed amb = atSupplier(paid, alipay, "send");
        assertTrue(callError(500, EXCHANGE, "mngForceSupplierSuccess", amb.id, amb.consumerId).contains("加钱购不可以强制成功"));
        Placed forced = atSupplier(order("alipay", "a@example.com:Li:gift", 1000), alipay, "send");
        call(EXCHANGE, "mngForceSupplierSuccess", forced.id, forced.consumerId);
        go(forced);
        awaitStage(forced, "Success-complete");

        long virtual = product("developer-virtual");
        Placed made = atSupplier(order("virtual", "10", 1000), virtual, "send");
        // virtualMakeComplete and virtualMakeFail set the node's end stage directly, without go.
        call(EXCHANGE, "virtualMakeComplete", made.id, made.consumerId);
        assertEquals("SupplierExchange-complete", find(made).getFlowworkStage());
        Placed failed = atSupplier(order("virtual", "10", 1000), virtual, "send");
        call(EXCHANGE, "virtualMakeFail", failed.id, failed.consumerId);
        assertEquals("SupplierExchange-tofail", find(failed).getFlowworkStage());
        // forced has already left the supplier node, so the call is refused with 500.
        assertTrue(callError(500, EXCHANGE, "virtualMakeFail", forced.id, forced.consumerId).contains("订单不属于该流程节点"));
        Placed notVirtual = atSupplier(order("alipay", "a@example.com:Li:gift", 1000), alipay, "send");
        // virtualMakeComplete on an Alipay order is refused with 500 because the order is not of
        // the virtual type.
        assertTrue(callError(500, EXCHANGE, "virtualMakeComplete", notVirtual.id, notVirtual.consumerId).contains("非虚拟商品"));
    }
}

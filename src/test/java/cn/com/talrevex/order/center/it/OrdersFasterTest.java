/*
 * Tests the orders-faster side table through several remote services. Rows are inserted per order
 * with a numeric faster type, counted and paged per app by back-office reads, and deleted or
 * pruned once the order moves on. The order helper builds consistent order objects whose bizParams
 * feed the account column, and the row helper reads one row back by order id and faster type.
 * Time-based checks set last send times a fixed number of hours before now and query with cut-offs
 * on either side, so each count flips between 1 and 0 by which side of the cut a row falls.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersViewDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterBizReadService;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterFixReadService;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterService;
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterSimpleService;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.service.remoteservice.RemoteTurntableOrderService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** Job O9: the orders-faster side table (insert per watch kind, back-office counts and pages, pruning parses). */
class OrdersFasterTest extends RemoteServiceTestBase {

    /**
     * One hour in milliseconds, the step used for last-send offsets and query windows.
     */
    private static final long HOUR = 3600_000L;

    /**
     * Saves the turntable record that the lottery parse looks up by turntable order number.
     */
    @Autowired
    private RemoteTurntableOrderService remoteTurntableOrderService;

    @Autowired
    @Qualifier("orderHouseDataSource")
    private DataSource orderHouse;

    /**
     * The consumer id is the order id modulo 1,000,000, so 12345678 gives 345678. The order number
     * is "T" plus the id, which the timeout queries match on. The brief, "faster " plus the type,
     * comes back as the exchange content of virtual rows.
     */
    private static OrdersDto order(long id, long appId, String type, String bizParams) {
        OrdersDto order = new OrdersDto(true);
        order.setId(id);
        order.setAppId(appId);
        order.setConsumerId(id % 1_000_000);
        order.setOrderNum("T" + id);
        order.setType(type);
        order.setChargeMode("mall");
        order.setBizParams(bizParams);
        order.setBrief("faster " + type);
        order.setLastSendTime(new Date());
        return order;
    }

    /**
     * Returns the row stored for one order and faster type, or null when there is none.
     */
    private OrdersFasterDto row(long orderId, int fasterType) {
        return call(OrdersFasterDto.class, RemoteOrdersFasterSimpleService.class, "findByOrderIdAndFastertype", orderId, fasterType);
    }

    /**
     * Formats a date as yyyy-MM-dd HH:mm:ss, the text form findFixOrderStatus takes for its window
     * bounds.
     */
    private static String text(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    @Test
    void rowsOfTwoKindsAreCountedPagedAndDeleted() {
        long appId = newConsumerId();
        OrdersDto devShipped = order(newConsumerId(), appId, "object", "Li Lei:13900000001:Hangzhou");
        OrdersDto waitAudit = order(newConsumerId(), appId, "alipay", "acct@example.com:Li Lei");
        // The object order goes in as faster type 5 and the alipay order as type 6. Each count and
        // page below sees only the row of its own type.
        call(RemoteOrdersFasterService.class, "insert", devShipped, 5);
        call(RemoteOrdersFasterService.class, "insert", waitAudit, 6);

        OrdersFasterDto stored = row(devShipped.getId(), 5);
        assertEquals("13900000001", stored.getAccount(), "an object order's account is the second bizParams field");
        assertEquals("acct@example.com", row(waitAudit.getId(), 6).getAccount());
        assertNull(row(devShipped.getId(), 6));

        // A window reaching one hour either side of now contains the rows inserted just before.
        Date from = new Date(System.currentTimeMillis() - HOUR);
        Date to = new Date(System.currentTimeMillis() + HOUR);
        assertEquals(1, call(Integer.class, RemoteOrdersFasterBizReadService.class, "getProcessingOrdersCount", appId, from, to));
        assertEquals(1, call(Integer.class, RemoteOrdersFasterBizReadService.class, "getAuditOrdersCount", appId));
        assertEquals(1L, call(Long.class, RemoteOrdersFasterBizReadService.class, "getWaitOrdersCount", appId));
        // The search arguments are positional. The account 13900000001 and "true" are the only
        // filters given, with offset 0 and size 10, so only the type 5 row comes back.
        List<OrderFasterViewDto> page = call(new TypeReference<List<OrderFasterViewDto>>() {}, RemoteOrdersFasterBizReadService.class,
                "findDevWaitOrderFast", appId, null, "13900000001", null, null, null, null, "true", null, 0, 10);
        assertEquals(1, page.size());
        assertEquals(devShipped.getOrderNum(), page.get(0).getOrderNum());
        Map<String, Object> auditQuery = new HashMap<>();
        auditQuery.put("appId", appId);
        assertEquals(1L, call(Long.class, RemoteOrdersFasterBizReadService.class, "findAuditOrderFastCount", auditQuery));
        assertEquals(waitAudit.getId(), call(new TypeReference<List<OrderFasterViewDto>>() {}, RemoteOrdersFasterBizReadService.class,
                "findAuditOrderFast", auditQuery).get(0).getOrderId());

        // Two ways of removal are checked: by order id and faster type, and by the order object.
        // Afterwards both counts drop to 0.
        assertEquals(1, call(Integer.class, RemoteOrdersFasterSimpleService.class, "deleteOrderByOrderIdAndFasterType", devShipped.getId(), 5));
        call(RemoteOrdersFasterService.class, "deleteOrdersFast", waitAudit);
        assertEquals(0, call(Integer.class, RemoteOrdersFasterBizReadService.class, "getProcessingOrdersCount", appId, from, to));
        assertEquals(0, call(Integer.class, RemoteOrdersFasterBizReadService.class, "getAuditOrdersCount", appId));
    }

    @Test
    void accountComesFromBizParamsByOrderType() {
        // The account is taken by type. Phonebill takes the first colon field, qb the whole
        // bizParams, and an object order in manuallottery mode the first field. A coupon order
        // gets null, and so does a blank alipay value.
        assertEquals("acct", call(String.class, RemoteOrdersFasterService.class, "getAccountByOrder", order(1, 1, "phonebill", "acct:x:y")));
        assertEquals("13900000002", call(String.class, RemoteOrdersFasterService.class, "getAccountByOrder", order(1, 1, "qb", "13900000002")));
        OrdersDto manual = order(1, 1, "object", "first:second");
        manual.setChargeMode("manuallottery");
        assertEquals("first", call(String.class, RemoteOrdersFasterService.class, "getAccountByOrder", manual));
        assertNull(call(String.class, RemoteOrdersFasterService.class, "getAccountByOrder", order(1, 1, "coupon", "a:b")));
        assertNull(call(String.class, RemoteOrdersFasterService.class, "getAccountByOrder", order(1, 1, "alipay", " ")));
        // An object order needs at least two colon fields. With only one field the service fails
        // with status 500 and an ArrayIndexOutOfBounds message.
        assertTrue(callError(500, RemoteOrdersFasterService.class, "getAccountByOrder", order(1, 1, "object", "nocolon"))
                .contains("ArrayIndexOutOfBounds"));
    }

    @Test
    void timeoutRowsArePagedBelowTheirMaxIdAndCutByLastSendTime() {
        long appId = newConsumerId();
        long[] ids = {newConsumerId(), newConsumerId(), newConsumerId()};
        // Three qb rows of faster type 1 are inserted in id order, each with a last send time two
        // hours back.
        for (long id : ids) {
            OrdersDto order = order(id, appId, "qb", "13900000003");
            order.setLastSendTime(new Date(System.currentTimeMillis() - 2 * HOUR));
            call(RemoteOrdersFasterService.class, "insert", order, 1);
        }
        AabnormalOrderQueryDto query = new AabnormalOrderQueryDto();
        query.setAppId(appId);
        assertEquals(3L, call(Long.class, RemoteOrdersFasterBizReadService.class, "findTimeoutOrderCount", query));
        query.setOffset(0);
        query.setMax(2);
        // Offset 0 and max 2 return the two rows inserted last, ids[2] then ids[1], which shows
        // the paging runs newest first.
        List<OrdersFasterDto> newest = call(new TypeReference<List<OrdersFasterDto>>() {}, RemoteOrdersFasterBizReadService.class, "findTimeoutOrder", query);
        assertEquals(Arrays.asList(ids[2], ids[1]), Arrays.asList(newest.get(0).getOrderId(), newest.get(1).getOrderId()));

        // The cut is one hour back, later than the rows' two-hour-old send times, so they count as
        // timed out. The order number narrows the match to ids[1], so row is 1 and max is that
        // row's own id.
        Date cut = new Date(System.currentTimeMillis() - HOUR);
        Map<String, Long> rowAndMax = call(new TypeReference<Map<String, Long>>() {}, RemoteOrdersFasterBizReadService.class,
                "getTimeOutRowAndMax", cut, "T" + ids[1], "qb");
        assertEquals(1L, rowAndMax.get("row"));
        assertEquals(newest.get(1).getId(), rowAndMax.get("max"));
        // The export is bounded by that max and asked for offset 0 and size 10, and returns just
        // ids[1].
        assertEquals(Collections.singletonList(ids[1]), call(new TypeReference<List<Long>>() {}, RemoteOrdersFasterBizReadService.class,
                "findTimeOutExportOrderIds", cut, "T" + ids[1], "qb", rowAndMax.get("max"), 0, 10));
        // A cut three hours back falls before the send times, so no row qualifies.
        assertEquals(0L, call(new TypeReference<Map<String, Long>>() {}, RemoteOrdersFasterBizReadService.class,
                "getTimeOutRowAndMax", new Date(System.currentTimeMillis() - 3 * HOUR), "T" + ids[1], "qb").get("row"));

        // Updating the row from a fresh order object moves its last send time to now, after the
        // cut.
        OrdersDto sentAgain = order(ids[1], appId, "qb", "13900000003");
        call(RemoteOrdersFasterService.class, "update", sentAgain, newest.get(1));
        assertEquals(0L, call(new TypeReference<Map<String, Long>>() {}, RemoteOrdersFasterBizReadService.class,
                "getTimeOutRowAndMax", cut, "T" + ids[1], "qb").get("row"), "a new last send time leaves the timeout list");
    }

    @Test
    void virtualAndSeckillRowsAreReadByTheirOwnKeys() {
        long appId = newConsumerId();
        // The virtual order's row has faster type 10 and a last send time two hours back, so a
        // one-hour cut counts it and a three-hour cut does not.
        OrdersDto virtual = order(newConsumerId(), appId, "virtual", "10");
        virtual.setDeveloperBizId("dev-" + virtual.getId());
        virtual.setLastSendTime(new Date(System.currentTimeMillis() - 2 * HOUR));
        call(RemoteOrdersFasterService.class, "insert", virtual, 10);
        assertEquals(1, call(Integer.class, RemoteOrdersFasterBizReadService.class, "getVirtualAbnormalOrdersCount", appId, new Date(System.currentTimeMillis() - HOUR)));
        assertEquals(0, call(Integer.class, RemoteOrdersFasterBizReadService.class, "getVirtualAbnormalOrdersCount", appId, new Date(System.currentTimeMillis() - 3 * HOUR)));
        // The virtual search goes by developer business id with offset 0 and size 10. Each hit is
        // a map whose orderNum and exchangeContent come from the order number and the brief.
        List<Map<String, Object>> found = call(new TypeReference<List<Map<String, Object>>>() {}, RemoteOrdersFasterBizReadService.class,
                "findVirtualAbnormalOrder", appId, null, "dev-" + virtual.getId(), null, null, 0, 10);
        assertEquals(virtual.getOrderNum(), found.get(0).get("orderNum"));
        assertEquals("faster virtual", found.get(0).get("exchangeContent"));

        // The second-kill fix takes a plain map of order id, number, app and type. The row it
        // writes is found with faster type 11, and the unknown number K-none adds nothing.
        Map<String, Object> kill = new HashMap<>();
        kill.put("orderId", newConsumerId());
        kill.put("orderNum", "K" + kill.get("orderId"));
        kill.put("appId", appId);
        kill.put("type", "coupon");
        call(RemoteOrdersFasterFixReadService.class, "fixAuditSecondKill", kill);
        List<OrdersFasterDto> kills = call(new TypeReference<List<OrdersFasterDto>>() {}, RemoteOrdersFasterBizReadService.class,
                "findSencondKillOrderByOrderNum", Arrays.asList(kill.get("orderNum"), "K-none"));
        assertEquals(1, kills.size());
        assertEquals(11, kills.get(0).getFasterType());
        assertEquals(1L, call(Long.class, RemoteOrdersFasterBizReadService.class, "findSencodeKillOrderCount", kill.get("orderNum"), "coupon"));
    }

    @Test
    void fixToolInsertsInBatchAndFindsWhichOrdersAreWatched() {
        long appId = newConsumerId();
        long first = newConsumerId();
        long second = newConsumerId();
        // Rows for the fix tool are built directly: the first order as type 4, the second as type
        // 9, both with an order creation time of now.
        OrdersFasterDto a = new OrdersFasterDto(true);
        a.setOrderId(first);
        a.setAppId(appId);
        a.setFasterType(4);
        a.setOrderGmtCreate(new Date());
        OrdersFasterDto b = new OrdersFasterDto(true);
        b.setOrderId(second);
        b.setAppId(appId);
        b.setFasterType(9);
        b.setOrderGmtCreate(new Date());
        call(RemoteOrdersFasterFixReadService.class, "batchInsertFixOrderFaster", Arrays.asList(a, b));

        Map<String, Object> query = new HashMap<>();
        // A third id with no row is included, so the two ids returned are the ones with rows.
        // Adding fasterType 9 narrows the result to the second order.
        query.put("orderIds", Arrays.asList(first, second, newConsumerId()));
        List<Long> watched = call(new TypeReference<List<Long>>() {}, RemoteOrdersFasterFixReadService.class, "findListByOrderIds", query);
        assertEquals(2, watched.size());
        query.put("fasterType", 9);
        assertEquals(Collections.singletonList(second), call(new TypeReference<List<Long>>() {}, RemoteOrdersFasterFixReadService.class, "findListByOrderIds", query));
        // The window is given as formatted text from one hour before to one hour after now, which
        // covers the first row's creation time.
        Map<String, Object> window = new HashMap<>();
        window.put("fasterType", 4);
        window.put("startTime", text(new Date(System.currentTimeMillis() - HOUR)));
        window.put("endTime", text(new Date(System.currentTimeMillis() + HOUR)));
        assertTrue(call(new TypeReference<List<Long>>() {}, RemoteOrdersFasterFixReadService.class, "findFixOrderStatus", window).contains(first));
    }

    @Test
    void lotteryOrderIsFoundByItsTurntableNumber() {
        long consumerId = newConsumerId();
        // The order is stored as a turntable qb order through the text-change service, which
        // returns it with its id. The turntable record then reuses that id and gets a turntable-
        // order number.
        OrdersDto order = OrdersReadWriteTest.newOrder(consumerId);
        order.setChargeMode("turntable");
        order.setType("qb");
        order = call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order);
        TurntableOrderDO turntable = new TurntableOrderDO();
        turntable.setId(order.getId());
        turntable.setOrderId(order.getId());
        turntable.setConsumerId(consumerId);
        turntable.setOrderNum("turntable-" + order.getId());
        remoteTurntableOrderService.save(turntable);

        AabnormalOrderQueryDto query = new AabnormalOrderQueryDto();
        query.setOrderNum(turntable.getOrderNum());
        // Parsing by the turntable order number returns one view of the order with faster type 7
        // and the app name and turntable number filled in. A singlelottery- number matches nothing
        // here, so that list is empty.
        List<OrdersViewDto> views = call(new TypeReference<List<OrdersViewDto>>() {}, RemoteOrdersFasterService.class, "parseLotteryOrdersFaster", query);
        assertEquals(1, views.size());
        assertEquals(order.getId(), views.get(0).getId());
        assertEquals("Demo Mall", views.get(0).getAppName());
        assertEquals(7, views.get(0).getFasterType());
        assertEquals(turntable.getOrderNum(), views.get(0).getTurntableOrderNum());

        query.setOrderNum("singlelottery-abc");
        assertTrue(call(new TypeReference<List<OrdersViewDto>>() {}, RemoteOrdersFasterService.class, "parseLotteryOrdersFaster", query).isEmpty());
    }

    @Test
    void parsingPrunesRowsWhoseOrderLeftTheWatchedStatus() {
        // Skipped unless the order house mapper XML is on the classpath, since the pruning reads
        // order status from the order house.
        assumeTrue(new ClassPathResource("mapper/orders/BigTableOrdersSimpleDaoImpl.xml").exists(), "the order house statements are built");
        long appId = newConsumerId();
        OrdersDto stalled = order(newConsumerId(), appId, "qb", "13900000004");
        OrdersDto done = order(newConsumerId(), appId, "qb", "13900000005");
        JdbcTemplate house = new JdbcTemplate(orderHouse);
        // Each order is seeded into the order house with its status, consume_success for the
        // stalled one and success for the finished one, and gets a faster type 1 row.
        for (Object[] o : new Object[][]{{stalled, "consume_success"}, {done, "success"}}) {
            OrdersDto dto = (OrdersDto) o[0];
            house.update("insert into orders (id, order_num, app_id, consumer_id, type, status, charge_mode, gmt_create) values (?, ?, ?, ?, ?, ?, ?, ?)",
                    dto.getId(), dto.getOrderNum(), appId, dto.getConsumerId(), "qb", o[1], "mall", new Timestamp(System.currentTimeMillis()));
            call(RemoteOrdersFasterService.class, "insert", dto, 1);
        }
        AabnormalOrderQueryDto query = new AabnormalOrderQueryDto();
        query.setAppId(appId);
        // Parsing returns only the order still in consume_success and drops the other one, so the
        // timeout count is 1 and the lookup for the finished order's row returns null.
        List<OrdersDto> left = call(new TypeReference<List<OrdersDto>>() {}, RemoteOrdersFasterService.class, "parseOrdersFaster", query);
        assertEquals(1, left.size());
        assertEquals(stalled.getId(), left.get(0).getId());
        assertEquals(1L, call(Long.class, RemoteOrdersFasterBizReadService.class, "findTimeoutOrderCount", query), "the finished order's row is gone");
        assertNull(row(done.getId(), 1));
    }
}

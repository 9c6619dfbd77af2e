/*
 * Exercises a group of remote record services against the credits and crecord databases. Some rows
 * are seeded with plain JDBC and then read or changed through the services; others are written
 * through the services and checked with direct SQL. These services reply with JSON that holds the
 * value under a "result" key, which the result helper unwraps into the wanted type. Several tests
 * walk one row through a fixed order of status changes, where a later call returns 1 or 0
 * depending on the status the earlier call left, so those steps cannot be reordered.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.GuessOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersSeriousExcetpionDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAlipayBatchLogService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAmbAlipayPaybackService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAmbPaychannelOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteAmbSubOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteGameOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteGuessOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteMasterOrdersPayCenterExceptionService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteMasterOrdersSeriousExceptionLogService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteOrdersFasterSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteSupplierOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteSupplierProductsService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteUniqueOrderCheckService;
import cn.com.talrevex.order.center.api.remoteservice.RemoteUniqueSupplierCheckService;
import cn.com.talrevex.trade.center.common.util.TableHelper;
import com.alibaba.fastjson.JSON;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

import javax.sql.DataSource;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs N4-N11 of 019_biz (API 013): amb settlement and payback, supplier records, unique guards, orders-faster rows, logs, exchange records, game and guess orders. */
class OrderRecordServicesTest extends RemoteServiceTestBase {

    /**
     * Connection to the credits database, used to seed rows with insertRow and to check what the
     * services wrote.
     */
    @Autowired
    @Qualifier("creditsDataSource")
    private DataSource credits;
    /**
     * Connection to the crecord database, where consumer exchange records are kept in tables
     * suffixed per consumer.
     */
    @Autowired
    @Qualifier("crecordDataSource")
    private DataSource crecord;

    /**
     * Sends the call, parses the reply text as a JSON object and converts its "result" member to
     * the given type. A reply with a null or absent result gives null, which the lookups expecting
     * no row rely on.
     */
    private <T> T result(Class<T> type, Class<?> service, String method, Object... args) {
        return JSON.parseObject(call(service, method, args)).getObject("result", type);
    }

    /**
     * Inserts one row into the credits database, binding the arguments in order to parameters 1, 2
     * and onward, and returns the key the database generated. The statement is prepared with
     * RETURN_GENERATED_KEYS so the key holder receives that key, which means the table must
     * produce one generated key.
     */
    private long insertRow(String sql, Object... args) {
        KeyHolder keys = new GeneratedKeyHolder();
        new JdbcTemplate(credits).update(con -> {
            PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, keys);
        return keys.getKey().longValue();
    }

    @Test
    void ambSubOrderSettlesAndPayChannelRecordsThePayback() {
        // Seeds one sub-order in ship status create and settle status none. It also seeds two
        // pay-channel orders of 500, one in success and one in wait_pay, so the payback update can
        // be shown to match only the first.
        long subId = insertRow("insert into amb_sub_orders (ship_status, settle_status, orders_id) values ('create', 'none', ?)", newConsumerId());
        long channelId = insertRow("insert into amb_paychannel_orders (status, paychannel_type, consumer_money) values ('success', 'alipay', 500)");
        long unpaidId = insertRow("insert into amb_paychannel_orders (status, paychannel_type, consumer_money) values ('wait_pay', 'alipay', 500)");

        // The settle status moves from none to wait_settle, then settled, then back to none. Each
        // update returns the 1 row it changed, and the reads in between check each state.
        assertEquals(1, result(Integer.class, RemoteAmbSubOrdersService.class, "updateSettleStatusWaitSettleBySubId", subId));
        assertEquals("wait_settle", result(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "findSubOrderById", subId).getSettleStatus());
        assertEquals(1, result(Integer.class, RemoteAmbSubOrdersService.class, "updateSettleStatusSettleBySubId", subId));
        AmbSubOrdersDto settled = result(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "findSubOrderById", subId);
        assertEquals("settled", settled.getSettleStatus());
        assertNotNull(settled.getFinishTime(), "settling sets the finish time");
        assertEquals(1, result(Integer.class, RemoteAmbSubOrdersService.class, "updateRemarkBySubId", subId, "paid back"));
        // Going back to none also stores 300 as the consumer payback price, which is read back
        // below.
        assertEquals(1, result(Integer.class, RemoteAmbSubOrdersService.class, "updateSettleStatusNoneBySubId", subId, 300L));
        // The first call moves ship status from create to received and changes 1 row. The repeated
        // call finds no row still in create and changes 0.
        assertEquals(1, result(Integer.class, RemoteAmbSubOrdersService.class, "updateShipStatus4ReceivedAtCreate", subId));
        assertEquals(0, result(Integer.class, RemoteAmbSubOrdersService.class, "updateShipStatus4ReceivedAtCreate", subId),
                "receipt at create is taken only from the create ship status");
        AmbSubOrdersDto sub = result(AmbSubOrdersDto.class, RemoteAmbSubOrdersService.class, "findSubOrderById", subId);
        assertEquals("none", sub.getSettleStatus());
        assertEquals(300L, sub.getConsumerPayBackPrice());
        assertEquals("paid back", sub.getRemark());
        assertEquals("received", sub.getShipStatus());

        // Paybacks add up on the successful channel order: 200 then 100 give a refund price of
        // 300.
        assertEquals(1, result(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayBackMoneyByIdAndStatusSuccess", channelId, 200L));
        assertEquals(1, result(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayBackMoneyByIdAndStatusSuccess", channelId, 100L));
        assertEquals(300L, result(AmbPaychannelOrdersDto.class, RemoteAmbPaychannelOrdersService.class, "findById", channelId).getRefundPrice());
        assertEquals(0, result(Integer.class, RemoteAmbPaychannelOrdersService.class, "updatePayBackMoneyByIdAndStatusSuccess", unpaidId, 100L),
                "an unpaid channel order takes no payback");

        AmbAlipayPaybackDto payback = new AmbAlipayPaybackDto();
        payback.setAmbPaychannelOrderId(channelId);
        payback.setAmbSubOrderId(subId);
        payback.setRefundPrice(300L);
        payback.setStatus("wait");
        // The payback record is created through the service, and its refund price is read back
        // with direct SQL using the id the reply carries.
        Long paybackId = result(AmbAlipayPaybackDto.class, RemoteAmbAlipayPaybackService.class, "createAlipayPayBackRecord", payback).getId();
        assertEquals(300L, new JdbcTemplate(credits).queryForObject("select refund_price from amb_alipay_payback where id = ?", Long.class, paybackId));
    }

    @Test
    void supplierOrdersAndProductsAreStoredAndFound() {
        // Both supplier orders share this number, and the second one carries no status.
        String orderNum = "so-" + newConsumerId();
        SupplierOrderDto first = new SupplierOrderDto();
        first.setTalrevexOrderNum(orderNum);
        first.setStatus("wait");
        first = result(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "insert", first);
        SupplierOrderDto second = new SupplierOrderDto();
        second.setTalrevexOrderNum(orderNum);
        result(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "insert", second);

        // The update sets only the status of the first row, so the order number read back
        // unchanged shows that fields left null are kept.
        SupplierOrderDto change = new SupplierOrderDto();
        change.setId(first.getId());
        change.setStatus("success");
        call(RemoteSupplierOrdersService.class, "update", change);
        SupplierOrderDto found = result(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "find", first.getId());
        assertEquals("success", found.getStatus());
        assertEquals(orderNum, found.getTalrevexOrderNum(), "an update leaves the fields it is not given");
        // This reply's result is an array, so it is read as raw JSON. It holds the 2 rows with the
        // shared number, while the single-row lookup below expects the first one inserted.
        assertEquals(2, JSON.parseObject(call(RemoteSupplierOrdersService.class, "findAllByTalrevexOrderNum", orderNum))
                .getJSONArray("result").size());
        assertEquals(first.getId(), result(SupplierOrderDto.class, RemoteSupplierOrdersService.class, "findByTalrevexOrderNum", orderNum).getId());

        SupplierProductDto product = new SupplierProductDto();
        // The supplier name includes a new id so that findBySupplier is expected to hit only this
        // product.
        product.setSupplier("sup-" + newConsumerId());
        product.setName("ten yuan");
        product.setFacePrice(1000);
        Long productId = result(SupplierProductDto.class, RemoteSupplierProductsService.class, "insert", product).getId();
        assertNotNull(productId);
        assertEquals("ten yuan", result(SupplierProductDto.class, RemoteSupplierProductsService.class, "findById", productId).getName());
        assertEquals(productId, result(SupplierProductDto.class, RemoteSupplierProductsService.class, "findBySupplier", product.getSupplier()).getId());
    }

    @Test
    void uniqueGuardsRefuseASecondClaim() {
        UniqueOrderCheckDto order = new UniqueOrderCheckDto();
        order.setAppId(1L);
        order.setDeveloperBizId("biz-" + newConsumerId());
        // The first insert gets an id. Repeating the same app id and business id makes the service
        // answer with status 500 and a message containing Duplicate. Switching to app 2 is
        // accepted, so the guard covers app and business id together.
        assertNotNull(result(UniqueOrderCheckDto.class, RemoteUniqueOrderCheckService.class, "insert", order).getId());
        assertTrue(callError(500, RemoteUniqueOrderCheckService.class, "insert", order).contains("Duplicate"));
        order.setAppId(2L);
        assertNotNull(result(UniqueOrderCheckDto.class, RemoteUniqueOrderCheckService.class, "insert", order).getId(),
                "the same business id is free in another app");

        UniqueSupplierCheckDto supplier = new UniqueSupplierCheckDto();
        supplier.setSupplier("qb");
        supplier.setSupplierOrderNum("sn-" + newConsumerId());
        // A repeat of the same supplier and supplier order number is refused the same way.
        assertNotNull(result(UniqueSupplierCheckDto.class, RemoteUniqueSupplierCheckService.class, "insert", supplier).getId());
        assertTrue(callError(500, RemoteUniqueSupplierCheckService.class, "insert", supplier).contains("Duplicate"));
    }

    @Test
    void ordersFasterRowIsKeptPerOrderAndType() {
        long orderId = newConsumerId();
        OrdersFasterDto faster = new OrdersFasterDto();
        faster.setOrderId(orderId);
        faster.setFasterType(4);
        faster.setOrderNum("of-" + orderId);
        Long rowId = result(OrdersFasterDto.class, RemoteOrdersFasterSimpleService.class, "insert", faster).getId();

        // The row is found only under its own faster type: type 4 returns it and type 5 returns
        // null.
        assertEquals(rowId, result(OrdersFasterDto.class, RemoteOrdersFasterSimpleService.class, "findByOrderIdAndFastertype", orderId, 4).getId());
        assertNull(result(OrdersFasterDto.class, RemoteOrdersFasterSimpleService.class, "findByOrderIdAndFastertype", orderId, 5));
        // Milliseconds are cut off before sending, so 12345 ms becomes 12000 ms, and the equality
        // check below does not depend on how sub-second parts are stored.
        Date sent = new Date(System.currentTimeMillis() / 1000 * 1000);
        assertEquals(1, result(Integer.class, RemoteOrdersFasterSimpleService.class, "updateLastSendTime", rowId, sent));
        assertEquals(sent, result(OrdersFasterDto.class, RemoteOrdersFasterSimpleService.class, "findByOrderIdAndFastertype", orderId, 4).getLastSendTime());
        // Deleting by order id and type removes 1 row, after which the lookup returns null.
        assertEquals(1, result(Integer.class, RemoteOrdersFasterSimpleService.class, "deleteOrderByOrderIdAndFasterType", orderId, 4));
        assertNull(result(OrdersFasterDto.class, RemoteOrdersFasterSimpleService.class, "findByOrderIdAndFastertype", orderId, 4));
    }

    @Test
    void payCenterFailuresAreLogged() {
        // The order id is built as newConsumerId() * 10000 + 1 and also goes into the order
        // number. The backup row the service writes is then found by that id.
        OrdersDto order = OrdersReadWriteTest.newOrder(newConsumerId());
        order.setId(newConsumerId() * 10000 + 1);
        order.setOrderNum("pc-" + order.getId());
        call(RemoteMasterOrdersPayCenterExceptionService.class, "insert", order, "pay center timed out");
        assertEquals("pay center timed out", new JdbcTemplate(credits).queryForObject(
                "select pay_center_message from orders_backup where id = ?", String.class, order.getId()));

        // The serious-exception log stores the JSON text it is sent, which the test reads back
        // from the json column and compares with the string it built.
        OrdersSeriousExcetpionDto serious = new OrdersSeriousExcetpionDto();
        serious.setStype("backpay");
        serious.setJson("{\"orderId\":" + order.getId() + "}");
        serious.setDone(0);
        Long id = result(OrdersSeriousExcetpionDto.class, RemoteMasterOrdersSeriousExceptionLogService.class, "insert", serious).getId();
        assertEquals(serious.getJson(), new JdbcTemplate(credits).queryForObject("select json from orders_serious_exception where id = ?", String.class, id));
    }

    @Test
    void alipayBatchLogIsWrittenUpdatedAndFound() {
        AlipayBatchLogDto log = new AlipayBatchLogDto();
        log.setBatchNo("batch-" + newConsumerId());
        log.setBatchNum(2);
        log.setBatchFee("20.00");
        log.setStatus("send");
        log = result(AlipayBatchLogDto.class, RemoteAlipayBatchLogService.class, "insert", log);

        // The update names only status and message, so the batch fee of 20.00 set at insert must
        // still be there when the log is found by batch number.
        AlipayBatchLogDto change = new AlipayBatchLogDto();
        change.setId(log.getId());
        change.setStatus("fail");
        change.setMessage("balance too low");
        call(RemoteAlipayBatchLogService.class, "update", change);
        AlipayBatchLogDto found = result(AlipayBatchLogDto.class, RemoteAlipayBatchLogService.class, "findByBatchNo", log.getBatchNo());
        assertEquals("fail", found.getStatus());
        assertEquals("balance too low", found.getMessage());
        assertEquals("20.00", found.getBatchFee());
    }

    @Test
    void consumerExchangeRecordGoesToTheConsumersShard() {
        long consumerId = newConsumerId();
        ConsumerExchangeRecordDto record = new ConsumerExchangeRecordDto();
        record.setConsumerId(consumerId);
        record.setAppId(1L);
        record.setType(1);
        record.setJson("{\"title\":\"prize\"}");
        // The id from the reply is looked up in the table whose suffix TableHelper.getTableSuffix
        // derives from the consumer id, which is where the record must have gone.
        Long id = result(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class, "insert", record).getId();
        assertEquals(consumerId, new JdbcTemplate(crecord).queryForObject(
                "select consumer_id from consumer_exchange_record_" + TableHelper.getTableSuffix(consumerId) + " where id = ?", Long.class, id));
    }

    @Test
    void gameAndGuessOrdersAreFound() {
        long consumerId = newConsumerId();
        // The game order is seeded directly and read back through the service by its generated id.
        long gameId = insertRow("insert into game_orders (consumer_id, game_type, status) values (?, 'shake', 1)", consumerId);
        assertEquals("shake", result(GameOrdersDto.class, RemoteGameOrdersService.class, "findById", gameId).getGameType());

        // The guess order is seeded into the consumer's suffixed table. The service lookup takes
        // the consumer id first so it can choose that table.
        long guessId = insertRow("insert into guess_orders_" + TableHelper.getTableSuffix(consumerId)
                + " (consumer_id, talrevex_guess_id, order_status) values (?, 9, 2)", consumerId);
        GuessOrdersDto guess = result(GuessOrdersDto.class, RemoteGuessOrdersService.class, "findById", consumerId, guessId);
        assertEquals(9L, guess.getTalrevexGuessId());
        // Looking up the same row id under consumerId + 1 may reach another table, where that id
        // is absent or belongs to another consumer. Either way the result must not be this
        // consumer's row.
        GuessOrdersDto otherShard = result(GuessOrdersDto.class, RemoteGuessOrdersService.class, "findById", consumerId + 1, guessId);
        assertTrue(otherShard == null || !Long.valueOf(consumerId).equals(otherShard.getConsumerId()),
                "a guess order is looked for in its consumer's shard");
    }
}

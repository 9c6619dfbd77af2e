/*
 * Checks that orders written through RemoteOrdersTextChangeService reach the per-app mirror tables
 * and can be read there by id, order number, developer business id and counts. Each test takes a
 * fresh random app id and inserts orders under it. It then reads them back through the mirror
 * services, and once counts rows in the mirror shard directly with JdbcTemplate.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteMirrorOrderSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.api.remoteservice.orders.mirror.RemoteMasterOrdersMirrorBussinessService;
import cn.com.talrevex.order.center.api.remoteservice.orders.mirror.RemoteMasterOrdersMirrorSimpleService;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job O7: every order write is copied to the app's mirror (orders_mirror_<app id % 1024>), where the back office reads it. */
class MirrorOrdersTest extends RemoteServiceTestBase {

    @Autowired
    @Qualifier("ordersMirrorDataSource")
    private DataSource ordersMirror;

    /**
     * A random app id from a wide range, so a test's app normally starts with no mirror rows.
     */
    private static long newAppId() {
        return ThreadLocalRandom.current().nextLong(100_000L, 9_000_000_000L);
    }

    /**
     * Inserts a test order for a new consumer under the given app, with the given developer
     * business id; null is allowed.
     */
    private OrdersDto insert(long appId, String bizId) {
        OrdersDto order = OrdersReadWriteTest.newOrder(newConsumerId());
        order.setAppId(appId);
        order.setDeveloperBizId(bizId);
        return call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order);
    }

    @Test
    void orderWritesAreSyncedToTheAppMirrorAndReadThere() {
        long appId = newAppId();
        OrdersDto first = insert(appId, "m-" + appId);
        OrdersDto second = insert(appId, null);

        // The shard table is named with TableHelper.getTableSuffix(appId), the same function that
        // names the consumer shards.
        Long rows = new JdbcTemplate(ordersMirror).queryForObject("select count(*) from orders_mirror_"
                + TableHelper.getTableSuffix(appId) + " where app_id = ?", Long.class, appId);
        assertEquals(2, rows, "both orders are in the app's shard of the mirror");

        OrdersDto found = call(OrdersDto.class, RemoteMasterOrdersMirrorSimpleService.class, "find", appId, first.getId());
        assertEquals("Create-started", found.getFlowworkStage());
        assertEquals(first.getOrderNum(), found.getOrderNum());

        // The business id is set only after the insert, so finding the order by it shows that
        // updates, not only inserts, reach the mirror.
        call(RemoteOrdersTextChangeService.class, "updateDevelopBizId", second.getId(), second.getConsumerId(), "m2-" + appId);
        OrdersDto byBiz = call(OrdersDto.class, RemoteMasterOrdersMirrorBussinessService.class, "findByAppAndDeveloperBizId", appId, "m2-" + appId);
        assertEquals(second.getId(), byBiz.getId(), "a later update reaches the mirror row");

        JSONObject byNums = call(JSONObject.class, RemoteMirrorOrderSimpleService.class, "findByOrderNums",
                Arrays.asList(first.getOrderNum(), second.getOrderNum()), appId);
        assertEquals(2, byNums.getJSONArray("result").size());
        // Counts the app's orders with status create and type object within an hour either side of
        // now. Both orders created above fall in that window, hence 2.
        assertEquals(2L, call(Long.class, RemoteMasterOrdersMirrorBussinessService.class, "countOrderByInfo",
                appId, "create", new Date(System.currentTimeMillis() - 3_600_000L), new Date(System.currentTimeMillis() + 3_600_000L),
                "object", null, null, "create"));
        assertEquals(2, call(Integer.class, RemoteMasterOrdersMirrorBussinessService.class, "doCountTodayOrderByAppId",
                appId, new Date(System.currentTimeMillis() - 3_600_000L), new Date(System.currentTimeMillis() + 3_600_000L)));
    }

    @Test
    void mirrorFiltersAndAcrossShardCounts() {
        long appId = newAppId();
        OrdersDto order = insert(appId, null);
        List<OrdersDto> byIds = call(new TypeReference<List<OrdersDto>>() {}, RemoteMasterOrdersMirrorBussinessService.class,
                "findAllByIdsAndIdsStr", appId, Arrays.asList(order.getId()), String.valueOf(order.getId()));
        assertEquals(order.getId(), byIds.get(0).getId(), "the app's order is found by its id");
        // This count covers every app, so only a lower bound of 1 can be asserted.
        assertTrue(call(Long.class, RemoteMasterOrdersMirrorSimpleService.class, "findOffsetLimtCount") >= 1,
                "unfinished orders of every app count as exception orders");
        // Asking for the same order id under a neighbouring app id must give null.
        assertNull(call(OrdersDto.class, RemoteMasterOrdersMirrorSimpleService.class, "find", appId + 1, order.getId()),
                "another app's mirror shard does not hold the order");
    }
}

/*
 * Seeds rows straight into the order house database's orders table with plain JDBC, then checks
 * that two remote read services return them by id, order number, id list, developer business id,
 * app and date. The two rows inserted in the test share one app id and one business id. They
 * differ only in id and in the pay-status column that putOrder fills from its last argument, so
 * each count assertion either splits on that column or counts both rows.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.Orders4BalanceCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.bigdata.RemoteBigTableOrdersSimpleService;
import cn.com.talrevex.order.center.api.remoteservice.orders.bigdata.RemoteOrdersReadService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job O8: the order house's big table (filled from outside) read by id, number, developer biz id and the balance check. */
class OrderHouseReadTest extends RemoteServiceTestBase {

    @Autowired
    @Qualifier("orderHouseDataSource")
    private DataSource orderHouse;

    /**
     * Writes one order whose order number is "H" plus the id, and reuses appId as both developer
     * id and item id. gmt_create and finish_time come from the database clock. The actual price is
     * fixed at 50, which find4BalanceCheckById later reads back.
     */
    private void putOrder(long id, long appId, String bizId, String talrevexPayStatus) {
        new JdbcTemplate(orderHouse).update("insert into orders (id, order_num, app_id, developer_id, consumer_id, item_id, status,"
                        + " pay_status, talrevex_pay_status, talrevex_actual_price, developer_biz_id, gmt_create, finish_time)"
                        + " values (?, ?, ?, ?, ?, ?, 'success', 'successs', ?, 50, ?, now(), now())",
                id, "H" + id, appId, appId, id, appId, talrevexPayStatus, bizId);
    }

    @Test
    void bigTableOrdersAreReadByIdNumberAndDeveloperBizId() {
        // The id taken from newConsumerId doubles as the app id, and the second row uses id + 1,
        // so both rows and their app belong to this run.
        long id = newConsumerId();
        long appId = id;
        putOrder(id, appId, "house-" + id, "successs");
        putOrder(id + 1, appId, "house-" + id, "none");

        assertEquals("H" + id, call(OrdersDto.class, RemoteBigTableOrdersSimpleService.class, "find", id).getOrderNum());
        assertEquals(id + 1, call(OrdersDto.class, RemoteBigTableOrdersSimpleService.class, "findByOrderNum", "H" + (id + 1)).getId());
        assertEquals(2, call(new TypeReference<List<OrdersDto>>() {}, RemoteBigTableOrdersSimpleService.class, "findAllByIds",
                Arrays.asList(id, id + 1)).size());
        // The date is formatted as yyyy-MM-dd from the JVM clock and has to fall on the same day
        // as the now() the rows were stamped with.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(1L, call(Long.class, RemoteBigTableOrdersSimpleService.class, "findTalrevexOrderCountByDateAndAppId", today, appId),
                "only the order the talrevex account paid counts");
        assertEquals(50, call(Orders4BalanceCheckDto.class, RemoteBigTableOrdersSimpleService.class, "find4BalanceCheckById", id)
                .getTalrevexActualPrice());

        // The arguments 0 and 1 ask for a single row, and the later of the two inserted orders, id
        // + 1, is expected in it.
        List<OrdersDto> page = call(new TypeReference<List<OrdersDto>>() {}, RemoteOrdersReadService.class, "findPageByDeveloperBizId",
                0, 1, "house-" + id);
        assertEquals(Arrays.asList(id + 1), Arrays.asList(page.get(0).getId()), "a page of the developer's orders, newest first");
        assertEquals(2L, call(Long.class, RemoteOrdersReadService.class, "getCountByDeveloperBizId", "house-" + id));
        // The window starts one minute back, so both rows stamped with now() fall inside it and
        // the count is 2.
        assertEquals(2, call(Integer.class, RemoteOrdersReadService.class, "countItemNum", appId, new Date(System.currentTimeMillis() - 60_000L)));
    }
}

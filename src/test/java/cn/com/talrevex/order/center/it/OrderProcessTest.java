/*
 * Drives three remote services that keep order-processing records, order remarks and recharge
 * records, using only insert and read calls with no direct database access. Processing records are
 * inserted for one app with creation times a second apart, so the order of the paged query can be
 * checked. Remark and recharge rows are each inserted, changed by an update that carries only the
 * id and one field, then read back.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.order_process.OrdersProcessDto;
import cn.com.talrevex.order.center.api.dto.order_process.OrdersRemarksDto;
import cn.com.talrevex.order.center.api.dto.order_process.RechargeOrdersDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AProcessedOrderQueryDto;
import cn.com.talrevex.order.center.api.remoteservice.order_process.RemoteOrderProcesService;
import cn.com.talrevex.order.center.api.remoteservice.order_process.RemoteOrderRemarksService;
import cn.com.talrevex.order.center.api.remoteservice.order_process.RemoteRechargeOrderService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job O11: processed-order records paged per app, order remarks, recharge records. */
class OrderProcessTest extends RemoteServiceTestBase {

    @Test
    void processRemarksAndRechargeRecordsAreKept() {
        long appId = newConsumerId();
        // Order ids appId, appId + 1 and appId + 2 get creation times now, now + 1s and now + 2s,
        // which gives the rows a known age order.
        for (int i = 0; i < 3; i++) {
            OrdersProcessDto process = new OrdersProcessDto();
            process.setAppId(appId);
            process.setOrderId(appId + i);
            process.setOrderNum("P" + (appId + i));
            process.setProcessType("audit");
            process.setGmtCreate(new Date(System.currentTimeMillis() + i * 1000L));
            call(RemoteOrderProcesService.class, "insert", process);
        }
        AProcessedOrderQueryDto query = new AProcessedOrderQueryDto();
        query.setAppId(appId);
        query.setOffset(0);
        // Offset 0 with max 2 must return the two newest rows, P(appId + 2) then P(appId + 1). The
        // count call with the same query still reports all 3, so it does not apply the paging
        // fields.
        query.setMax(2);
        List<OrdersProcessDto> page = call(new TypeReference<List<OrdersProcessDto>>() {}, RemoteOrderProcesService.class, "findProcessedOrderPage", query);
        assertEquals(Arrays.asList("P" + (appId + 2), "P" + (appId + 1)), Arrays.asList(page.get(0).getOrderNum(), page.get(1).getOrderNum()));
        assertEquals(3L, call(Long.class, RemoteOrderProcesService.class, "findProcessedOrderPageCount", query));

        OrdersRemarksDto remark = new OrdersRemarksDto();
        remark.setOrderId(appId);
        remark.setRemark("first");
        // The inserted remark is replaced by the reply, which carries the id the partial update
        // below needs.
        remark = call(OrdersRemarksDto.class, RemoteOrderRemarksService.class, "insert", remark);
        OrdersRemarksDto change = new OrdersRemarksDto();
        change.setId(remark.getId());
        change.setRemark("changed");
        call(RemoteOrderRemarksService.class, "update", change);
        assertEquals("changed", call(OrdersRemarksDto.class, RemoteOrderRemarksService.class, "findById", appId).getRemark());
        // The list lookup is given the remark's order id plus one id with no remark, and its first
        // entry must be that remark.
        assertEquals(appId, call(new TypeReference<List<OrdersRemarksDto>>() {}, RemoteOrderRemarksService.class, "findAllByOrderIds",
                Arrays.asList(appId, appId + 1)).get(0).getOrderId(), "the update keeps the fields it was not given");

        RechargeOrdersDto recharge = new RechargeOrdersDto();
        recharge.setOrderNum("R" + appId);
        recharge.setAccount("13800000000");
        recharge.setStatus("create");
        recharge = call(RechargeOrdersDto.class, RemoteRechargeOrderService.class, "insert", recharge);
        // Only id and status are set here, so the account read back afterwards shows that fields
        // left null in an update are kept.
        RechargeOrdersDto done = new RechargeOrdersDto();
        done.setId(recharge.getId());
        done.setStatus("success");
        call(RemoteRechargeOrderService.class, "update", done);
        RechargeOrdersDto found = call(RechargeOrdersDto.class, RemoteRechargeOrderService.class, "findByOrderNum", "R" + appId);
        assertEquals("success", found.getStatus());
        assertEquals("13800000000", found.getAccount());
    }
}

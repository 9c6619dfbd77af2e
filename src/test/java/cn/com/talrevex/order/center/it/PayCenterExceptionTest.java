/*
 * Checks the master-side backup of an order whose pay-center call failed: the order is inserted
 * with a reason text, its pay-center message is updated, then it is read back by id and looked for
 * among the exception ids. The random consumer id doubles as the order's id and, behind "B", as
 * its order number, which keys each run apart.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersBackupDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.master.RemoteMasterOrdersPayCenterExceptionService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job O12: an order whose pay-center call failed is backed up with the pay center's message, listed and read back. */
class PayCenterExceptionTest extends RemoteServiceTestBase {

    @Test
    void failedPaymentIsBackedUpWithItsMessage() {
        long consumerId = newConsumerId();
        OrdersDto order = OrdersReadWriteTest.newOrder(consumerId);
        // The id is set before insert because the backup is expected to keep the id it is given;
        // the first assertion checks exactly that.
        order.setId(consumerId);
        order.setOrderNum("B" + consumerId);
        order.setActualPrice(300);
        OrdersDto returned = call(OrdersDto.class, RemoteMasterOrdersPayCenterExceptionService.class, "insert", order, "wait_pay 支付失败 备份");
        assertEquals(consumerId, returned.getId(), "the backup keeps the order's id");

        // updatePayCenterMessage takes the message first and the id second, the reverse of most
        // calls here.
        assertEquals(1, call(Integer.class, RemoteMasterOrdersPayCenterExceptionService.class, "updatePayCenterMessage", "payback failed", consumerId));
        OrdersBackupDto backup = call(OrdersBackupDto.class, RemoteMasterOrdersPayCenterExceptionService.class, "findOrdersBackupById", consumerId);
        assertEquals("payback failed", backup.getPayCenterMessage());
        assertEquals(300, backup.getActualPrice());
        assertEquals("B" + consumerId, backup.getOrderNum());
        // The test only needs this order's id to appear among the ids answered for the argument
        // 100000.
        List<Long> ids = call(new TypeReference<List<Long>>() {}, RemoteMasterOrdersPayCenterExceptionService.class, "findExceptionIDs", 100000);
        assertTrue(ids.contains(consumerId));
    }
}

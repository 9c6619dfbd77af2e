/*
 * Integration test for per-order stage timers, driven through the remote timer service. It creates
 * wait-pay and max-time timers, checks their scan times, finds expired timers by type, locks one,
 * and removes them by stage and then all at once when the order finishes.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbOrderFastService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job A5: an order's stage timers, created once per stage, found when expired, removed per stage and at the end. */
class AmbOrderFastTest extends AmbTestBase {

    @Test
    void stageTimersAreCreatedOnceExpireAndAreRemoved() {
        long consumerId = newConsumerId();
        long orderId = consumerId * 10;
        // The order is back-dated 31 minutes, so its 30-minute wait-pay timer has already expired
        // when the expired search runs.
        Date created = new Date(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        assertEquals(1, call(Integer.class, RemoteAmbOrderFastService.class, "createOrderFastWaitPay", orderId, consumerId, created));
        assertEquals(0, call(Integer.class, RemoteAmbOrderFastService.class, "createOrderFastWaitPay", orderId, consumerId, created),
                "a stage has one timer per order");
        assertEquals(1, call(Integer.class, RemoteAmbOrderFastService.class, "createOrderFastMaxTime", orderId, consumerId));

        AmbOrderFastDto waitPay = fast(orderId, AmbOrderFastDto.OrderFastTypeWaitPay);
        assertEquals(consumerId, waitPay.getConsumerId());
        assertEquals(created.getTime() / 1000 + 30 * 60, waitPay.getScanTime().getTime() / 1000, "wait_pay expires 30 minutes after the order");
        AmbOrderFastDto maxTime = fast(orderId, AmbOrderFastDto.OrderFastTypeMaxTime);
        // Adding one minute before truncating to whole days absorbs the time that has passed since
        // the timer was created, so a 60-day timer reads 60 rather than 59.
        long days = TimeUnit.MILLISECONDS.toDays(maxTime.getScanTime().getTime() - System.currentTimeMillis() + 60_000);
        assertEquals(60, days);

        assertTrue(expired(AmbOrderFastDto.OrderFastTypeWaitPay).stream().anyMatch(f -> f.getId().equals(waitPay.getId())));
        assertFalse(expired(AmbOrderFastDto.OrderFastTypeMaxTime).stream().anyMatch(f -> f.getId().equals(maxTime.getId())));
        // lock is expected to return the same timer it was given by id.
        assertEquals(waitPay.getId(), call(AmbOrderFastDto.class, RemoteAmbOrderFastService.class, "lock", waitPay.getId()).getId());

        assertEquals(1, call(Integer.class, RemoteAmbOrderFastService.class, "removeOrderFastWaitPay", orderId));
        assertNull(fast(orderId, AmbOrderFastDto.OrderFastTypeWaitPay));
        assertEquals(1, call(Integer.class, RemoteAmbOrderFastService.class, "createOrderFastWaitReceive", orderId, consumerId));
        // By then only the max-time and wait-receive timers remain, so finishing removes two rows.
        assertEquals(2, call(Integer.class, RemoteAmbOrderFastService.class, "removeOrderFastAtFinish", orderId));
        assertNull(fast(orderId, AmbOrderFastDto.OrderFastTypeMaxTime));
    }

    private List<AmbOrderFastDto> expired(String type) {
        // Uses paging bounds 0 and 100000, wide enough for this test's timer to appear among
        // expired rows from other orders.
        return call(new TypeReference<List<AmbOrderFastDto>>() {}, RemoteAmbOrderFastService.class, "findExpiredByType", type, 0, 100000);
    }
}

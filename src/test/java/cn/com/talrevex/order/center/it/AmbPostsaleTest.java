/*
 * Drives the after-sale (postsale) flow of a shipped amb order through the remote services and
 * checks every view of it after each step. Each test builds its order with the AmbTestBase
 * helpers. The submit and postsale helpers build and send a postsale order, while faster and fast
 * read back the fast-review row and the order's fast-list rows. The first test's calls must run in
 * sequence: wait-receive row, amount check, submit, agree, cancel, a second submit and a reject.
 * The second test shows the checks that refuse an overpaid or unshipped order.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbOrderFastService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleOrderFasterService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleService;

import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job A6: a consumer's after-sale of a shipped amb order, its review and the fast-review list. */
class AmbPostsaleTest extends AmbTestBase {

    @Test
    void postsaleIsSubmittedAgreedCanceledAndSubmittedAgain() {
        long consumerId = newConsumer();
        // The cash paid below, 1500, is this sub-order's 1200 sale price plus its 300 express fee,
        // so the amount checks compare against that sum.
        AmbSubOrdersDto sub = sub("dlp", "shipped", 0L, 1200L, 300L, 0L);
        OrdersDto order = ambOrder(consumerId, "after_send", "pay_success", 1500L, sub);
        // The order must sit in the wait-receive list first, so the test can show that submitting
        // moves it to the wait-postsale list and cancelling brings it back.
        call(RemoteAmbOrderFastService.class, "createOrderFastWaitReceive", order.getId(), consumerId);

        // Asking for exactly the 1500 paid passes; the second test shows that 1501 is refused.
        call(RemoteAmbPostsaleService.class, "canSubmitPostsaleAfterFill", order.getId(), consumerId, 1500L);
        AmbPostsaleOrdersDto first = submit(order, sub, 500L);

        assertEquals("wait", call(AmbPostsaleOrdersDto.class, RemoteAmbPostsaleOrdersService.class, "find", first.getId()).getPostsaleStatus());
        // Submitting links the sub-order to the new postsale order.
        assertEquals(first.getId(), findSub(sub.getId()).getAmbPostsaleOrdersId());
        assertNull(fast(order.getId(), AmbOrderFastDto.OrderFastTypeWaitReceive));
        assertNotNull(fast(order.getId(), AmbOrderFastDto.OrderFastTypeWaitPostsale));
        AmbPostsaleOrderFasterDto faster = faster(order);
        assertEquals(first.getId(), faster.getAmbPostsaleOrderId());
        assertEquals("wait", faster.getPostsaleStatus());
        // The expected partner user id follows from the consumer saved by newConsumer, so the
        // fast-review row takes it from the consumer record.
        assertEquals("partner-" + consumerId, faster.getPartnerUserId());
        assertEquals(order.getOrderNum(), faster.getOrderNum());
        assertEquals("dlp", faster.getOrdersSource());
        Map<String, Object> query = new HashMap<>();
        query.put("orderNumber", order.getOrderNum());
        query.put("orderType", "dlp");
        // Counting by order number and source must find just this order's one row.
        assertEquals(1L, call(Long.class, RemoteAmbPostsaleOrderFasterService.class, "findPageCount", query));

        assertTrue(call(Boolean.class, RemoteAmbPostsaleService.class, "isSubmittedPostsale", order.getId(), consumerId));
        assertFalse(call(Boolean.class, RemoteAmbPostsaleService.class, "canSubmitPostsale4Page", order.getId(), consumerId));
        // While a postsale is open, the pre-fill check fails with a 500 error whose message is
        // matched here.
        assertTrue(callError(500, RemoteAmbPostsaleService.class, "canSubmitPostsaleBeforeFill", order.getId(), consumerId).contains("售后状态不符"));

        call(RemoteAmbPostsaleOrdersService.class, "agree", first.getId(), "agreed by ops");
        AmbPostsaleOrdersDto agreed = call(AmbPostsaleOrdersDto.class, RemoteAmbPostsaleOrdersService.class, "find", first.getId());
        assertEquals("agree", agreed.getPostsaleStatus());
        assertEquals("agreed by ops", agreed.getOperateRemark());
        assertEquals("agree", faster(order).getPostsaleStatus());
        // The check is at least one, not exactly one, since findDealingCount takes no order and
        // counts across the whole store.
        assertTrue(call(Long.class, RemoteAmbPostsaleOrdersService.class, "findDealingCount") >= 1);

        // Cancelling is done by order and consumer, not by postsale id.
        call(RemoteAmbPostsaleService.class, "cancel", order.getId(), consumerId);
        assertEquals("canceled", call(AmbPostsaleOrdersDto.class, RemoteAmbPostsaleOrdersService.class, "find", first.getId()).getPostsaleStatus());
        assertEquals("canceled", faster(order).getPostsaleStatus());
        assertNotNull(fast(order.getId(), AmbOrderFastDto.OrderFastTypeWaitReceive), "the order waits for its receipt again");
        assertTrue(call(Boolean.class, RemoteAmbPostsaleService.class, "canSubmitPostsale4Page", order.getId(), consumerId));

        AmbPostsaleOrdersDto second = submit(order, sub, 300L);
        AmbPostsaleOrderFasterDto again = faster(order);
        // The second submit reuses the existing fast-review row instead of adding one, pointing it
        // at the new postsale order.
        assertEquals(faster.getId(), again.getId(), "the order keeps one row in the fast-review list");
        assertEquals(second.getId(), again.getAmbPostsaleOrderId());
        assertEquals("wait", again.getPostsaleStatus(), "the row shows the new postsale order's status");
        // findByOrderId returns the newest postsale order, which is also how the submit helper
        // reads its result back.
        assertEquals(second.getId(), call(AmbPostsaleOrdersDto.class, RemoteAmbPostsaleOrdersService.class, "findByOrderId", order.getId()).getId());
        List<AmbPostsaleOrdersDto> valid = call(new TypeReference<List<AmbPostsaleOrdersDto>>() {}, RemoteAmbPostsaleOrdersService.class,
                "findAllByOrderId", order.getId());
        assertEquals(1, valid.size(), "a canceled postsale order is no longer valid");

        call(RemoteAmbPostsaleOrdersService.class, "reject", second.getId(), "no proof");
        AmbPostsaleOrdersDto rejected = call(AmbPostsaleOrdersDto.class, RemoteAmbPostsaleOrdersService.class, "find", second.getId());
        assertEquals("reject", rejected.getPostsaleStatus());
        // A reject stamps a finish time on the postsale order.
        assertNotNull(rejected.getFinishTime());
        assertEquals("reject", faster(order).getPostsaleStatus());
    }

    @Test
    void postsaleIsRefusedPastThePaidMoneyOrBeforeShipping() {
        long consumerId = newConsumer();
        AmbSubOrdersDto sub = sub("dlp", "shipped", 0L, 1200L, 300L, 0L);
        OrdersDto order = ambOrder(consumerId, "after_send", "pay_success", 1500L, sub);
        // One above the 1500 paid is refused with a 500 error.
        assertTrue(callError(500, RemoteAmbPostsaleService.class, "canSubmitPostsaleAfterFill", order.getId(), consumerId, 1501L)
                .contains("退款金额不得大于支付金额"));

        // A sub-order still waiting to ship leaves the order ineligible for any after-sale.
        AmbSubOrdersDto waiting = sub("dlp", "wait_ship", 0L, 1200L, 300L, 0L);
        OrdersDto notShipped = ambOrder(consumerId, "after_send", "pay_success", 1500L, waiting);
        assertTrue(callError(500, RemoteAmbPostsaleService.class, "canSubmitPostsaleBeforeFill", notShipped.getId(), consumerId).contains("订单不存在(5)"));
        assertFalse(call(Boolean.class, RemoteAmbPostsaleService.class, "canSubmitPostsale4Page", notShipped.getId(), consumerId));
        AmbPostsaleOrdersDto postsale = postsale(notShipped, waiting, 100L);
        assertTrue(callError(500, RemoteAmbPostsaleService.class, "submit", postsale, consumerId).contains("不允许发起售后"));
        // The refused submit stores nothing for the order.
        assertNull(call(AmbPostsaleOrdersDto.class, RemoteAmbPostsaleOrdersService.class, "findByOrderId", notShipped.getId()));
    }

    /**
     * Sends a postsale order for the given amount and then reads back what was stored, because the
     * submit call's own result is not used; the read returns the order's newest postsale order.
     */
    private AmbPostsaleOrdersDto submit(OrdersDto order, AmbSubOrdersDto sub, long money) {
        call(RemoteAmbPostsaleService.class, "submit", postsale(order, sub, money), order.getConsumerId());
        return call(AmbPostsaleOrdersDto.class, RemoteAmbPostsaleOrdersService.class, "findByOrderId", order.getId());
    }

    /**
     * Builds the request a consumer would submit: order, app, sub-order and the amount to refund,
     * with a fixed remark and contact phone.
     */
    private AmbPostsaleOrdersDto postsale(OrdersDto order, AmbSubOrdersDto sub, long money) {
        AmbPostsaleOrdersDto postsale = new AmbPostsaleOrdersDto();
        postsale.setOrdersId(order.getId());
        postsale.setAppId(order.getAppId());
        postsale.setAmbSubOrdersId(sub.getId());
        postsale.setPostsaleMoney(money);
        postsale.setConsumerRemark("broken on arrival");
        postsale.setContactPhone("13800000000");
        return postsale;
    }

    /**
     * The fast-review row is looked up by order, so one order maps to one row across resubmits.
     */
    private AmbPostsaleOrderFasterDto faster(OrdersDto order) {
        return call(AmbPostsaleOrderFasterDto.class, RemoteAmbPostsaleOrderFasterService.class, "findByOrderId", order.getId());
    }
}

/*
 * Exercises the seckill take-order queue through two remote service interfaces that read and write
 * the same rows. SECKILL returns plain values or DTOs, while LEGACY returns JSON objects with the
 * payload under "result". The first test queues requests in two batches, compares the count from
 * both services, and checks that an insert right after a count read is reflected. The second test
 * stores one request with oversized header fields, polls it off the queue, and follows the result
 * of checkTakeOrderSuccess from 2 to 1 once a record naming its queue id is inserted.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Job O18: the seckill take-order queue, through both of its remote services (seckill and the older one): requests are
 * queued per batch and counted (the count is cached for a minute and dropped on every insert), polled and recorded.
 */
class TakeOrderQueueTest extends RemoteServiceTestBase {

    /**
     * Both services are named RemoteTakeOrderQueueService in different packages, so each is held
     * as a fully qualified class literal.
     */
    private static final Class<?> SECKILL = cn.com.talrevex.order.center.api.remoteservice.seckill.RemoteTakeOrderQueueService.class;
    private static final Class<?> LEGACY = cn.com.talrevex.order.center.api.remoteservice.RemoteTakeOrderQueueService.class;

    /**
     * Only batch and consumer vary between requests; the app id 1 and item id 3 are fixed.
     */
    private static TakeOrderQueueDto request(String batchId, long consumerId) {
        TakeOrderQueueDto queue = new TakeOrderQueueDto();
        queue.setBatchId(batchId);
        queue.setConsumerId(consumerId);
        queue.setAppId(1L);
        queue.setItemId(3L);
        return queue;
    }

    @Test
    void requestsAreQueuedAndCountedPerBatch() {
        long consumerId = newConsumerId();
        String batchId = "batch-" + consumerId;
        call(SECKILL, "insertQueue", request(batchId, consumerId));
        call(SECKILL, "insertQueue", request(batchId, consumerId + 1));
        // This request goes to a different batch, so the count for batchId stays at 2.
        call(SECKILL, "insertQueue", request(batchId + "-other", consumerId));

        assertEquals(2, call(Integer.class, SECKILL, "countQueueSize", batchId));
        assertEquals(2, call(JSONObject.class, LEGACY, "countByBatchId", batchId).getIntValue("result"));
        // The third request goes in through LEGACY, and its generated id is read from result.id
        // for the find below.
        JSONObject third = call(JSONObject.class, LEGACY, "insertNew", request(batchId, consumerId + 2));
        // The count is read again straight after a read that returned 2, so a stale cached value
        // would fail here.
        assertEquals(3, call(JSONObject.class, LEGACY, "countByBatchId", batchId).getIntValue("result"),
                "an insert drops the cached count");
        assertEquals(consumerId + 2, call(JSONObject.class, LEGACY, "find", third.getJSONObject("result").getLong("id"))
                .getJSONObject("result").getLongValue("consumerId"));
    }

    @Test
    void polledRequestsLeaveTheQueueAndAreTakenOnceRecorded() {
        long consumerId = newConsumerId();
        TakeOrderQueueDto mine = request("poll-" + consumerId, consumerId);
        // 2000 characters, above the 1800 limit.
        mine.setUserAgent("u".repeat(2000));
        // 1801 characters, one above the limit. Cookies are not cut like the user agent; they are
        // expected to come back null.
        mine.setCookies("c".repeat(1801));
        mine = call(TakeOrderQueueDto.class, SECKILL, "insertQueue", mine);
        TakeOrderQueueDto stored = call(TakeOrderQueueDto.class, SECKILL, "findQueue", mine.getId());
        assertEquals(1800, stored.getUserAgent().length(), "a long user agent is cut to 1800");
        assertNull(stored.getCookies(), "cookies over 1800 characters are dropped");

        // The test only requires that this request is among those polled, so other queued rows may
        // be returned as well.
        List<TakeOrderQueueDto> polled = call(new TypeReference<List<TakeOrderQueueDto>>() {}, SECKILL, "poll", 100000);
        assertTrue(polled.stream().map(TakeOrderQueueDto::getId).collect(Collectors.toList()).contains(mine.getId()));
        assertNull(call(TakeOrderQueueDto.class, SECKILL, "findQueue", mine.getId()), "a polled request leaves the queue");
        // Before any record exists for the queue id, the expected result is 2.
        assertEquals(2, call(Integer.class, SECKILL, "checkTakeOrderSuccess", mine.getId()), "taking an order");

        TakeOrderQueueRecordDto record = new TakeOrderQueueRecordDto();
        record.setQueueId(mine.getId());
        record.setBatchId(mine.getBatchId());
        record.setConsumerId(consumerId);
        record.setOrderId(42L);
        call(SECKILL, "insertRecord", record);
        // After a record naming this queue id is inserted, the result becomes 1.
        assertEquals(1, call(Integer.class, SECKILL, "checkTakeOrderSuccess", mine.getId()), "order taken");
        // LEGACY finds the same record by queue id and returns the order id 42 that was set on it.
        assertEquals(42L, call(JSONObject.class, LEGACY, "findRecordByQueueId", mine.getId()).getJSONObject("result").getLongValue("orderId"));
    }
}

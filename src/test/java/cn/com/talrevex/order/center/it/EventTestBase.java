package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.consumer.RemoteOrdersTextChangeService;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.service.tools.TalrevexEvent;

import net.spy.memcached.MemcachedClient;
import org.springframework.beans.factory.annotation.Autowired;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Events travel as in the running program: 020's producer publishes them on their Kafka topics, the event consumers
 * read them back and the listeners act on the thread pool, so a test publishes and then waits for the effect.
 */
abstract class EventTestBase extends RemoteServiceTestBase {

    @Autowired
    protected TalrevexEventsDispatcher events;
    @Autowired
    protected MemcachedClient memcached;

    /** An app id no stand-in data and no other test uses, so per-app counters start at zero. */
    protected static long newAppId() {
        return ThreadLocalRandom.current().nextLong(100_000_000L, 900_000_000L);
    }

    protected static OrdersDto order(long appId, String chargeMode, String type) {
        OrdersDto order = new OrdersDto(true);
        order.setId(ThreadLocalRandom.current().nextLong(1L, Long.MAX_VALUE));
        order.setAppId(appId);
        order.setDeveloperId(1L);
        order.setConsumerId(newConsumerId());
        order.setChargeMode(chargeMode);
        order.setType(type);
        order.setCredits(100L);
        order.setActualPrice(0);
        order.setStatus("create");
        return order;
    }

    /** Inserts the order as a row of its consumer's shard (for listeners that read or change the row). */
    protected OrdersDto insert(OrdersDto order) {
        order.setId(null);
        order.setPayStatus("none");
        order.setTalrevexPayStatus("none");
        order.setConsumerPayStatus("none");
        return call(OrdersDto.class, RemoteOrdersTextChangeService.class, "insert", order);
    }

    protected void publish(OrdersEvent.OrdersEventType type, OrdersDto order) {
        TalrevexEvent.RequestParams request = new TalrevexEvent.RequestParams();
        request.setIp("10.0.0.7");
        request.setUserAgent("test-agent");
        request.setCookies("deap=" + order.getAppId() + "-device");
        events.dispatchEvent(new OrdersEvent(type, order, request));
    }

    protected int counter(String key) {
        Object value = memcached.get(key);
        return value == null ? 0 : (Integer) value;
    }

    /** Seconds the key has left in memcached (meta get), or -1 when it is missing. */
    protected static long ttl(String key) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 11211)) {
            OutputStream out = socket.getOutputStream();
            out.write(("mg " + key + " t\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
            return line.startsWith("HD t") ? Long.parseLong(line.substring(4).trim()) : -1;
        }
    }

    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting until " + what);
            }
            pause(200);
        }
    }

    /** Waits long enough for an event that is going to be handled to have been handled. */
    protected static void settle() {
        pause(3000);
    }

    protected static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

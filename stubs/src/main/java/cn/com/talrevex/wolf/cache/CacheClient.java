// Stand-in for the maker's cache client (not on any registry): memcached on 127.0.0.1:11211 through spymemcached.
package cn.com.talrevex.wolf.cache;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;
import org.springframework.stereotype.Component;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@Component
public class CacheClient {

    private static final int CAS_RETRIES = 50;

    private final MemcachedClient memcachedClient;

    public CacheClient(MemcachedClient memcachedClient) {
        this.memcachedClient = memcachedClient;
    }

    public Object get(String key) {
        return memcachedClient.get(key);
    }

    public void set(String key, Object value, int expSeconds) {
        await(memcachedClient.set(key, expSeconds, value));
    }

    public void remove(String key) {
        await(memcachedClient.delete(key));
    }

    /** Adds delta to the Integer stored under key (0 when absent) and keeps it an Integer; returns the new value. */
    public long incr(String key, long delta, int exp, TimeUnit unit) {
        return add(key, delta, exp, unit);
    }

    /** Subtracts delta from the Integer stored under key, not below 0 (as memcached does); returns the new value. */
    public long decr(String key, long delta, int exp, TimeUnit unit) {
        return add(key, -delta, exp, unit);
    }

    private long add(String key, long delta, int exp, TimeUnit unit) {
        int expSeconds = (int) unit.toSeconds(exp);
        for (int i = 0; i < CAS_RETRIES; i++) {
            CASValue<Object> current = memcachedClient.gets(key);
            if (current == null) {
                Integer value = next(0, delta);
                if (await(memcachedClient.add(key, expSeconds, value))) {
                    return value;
                }
                continue;
            }
            Integer value = next(toInt(current.getValue()), delta);
            CASResponse response = memcachedClient.cas(key, current.getCas(), expSeconds, value,
                    memcachedClient.getTranscoder());
            if (response == CASResponse.OK) {
                return value;
            }
        }
        throw new IllegalStateException("memcached counter " + key + " kept changing");
    }

    private static Integer next(int current, long delta) {
        long next = current + delta;
        return (int) Math.max(0L, Math.min(Integer.MAX_VALUE, next));
    }

    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return Integer.parseInt(String.valueOf(value).trim());
    }

    private static Boolean await(Future<Boolean> future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}

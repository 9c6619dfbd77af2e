/*
 * Counts trades per app in memcached: getTodayTradingCount reads the counter,
 * resetTodayTradingCount deletes it, and addTrading increments it. Increments go through setByCas,
 * a gets-then-cas loop that retries when another write gets in first; when the key is absent,
 * addTrading creates it at 1. Every write sets the expiry from DateUtils.getToTomorrowSeconds().
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.wolf.utils.DateUtils;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.transcoders.IntegerTranscoder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/****
 * 应用交易频率限制
 *
 */
@Service
public class AppTradingLimit {
    /**
     * The app id is appended with no separator, so app 42 uses the key app_trading42.
     */
    private final String APP_NAMESPACE = "app_trading";

    @Autowired
    private MemcachedClient memcachedClient;

    /****
     * 获得当日交易次数
     */
    public Integer getTodayTradingCount(Long appId) {

        String key = APP_NAMESPACE + appId;
        Integer appItemCounter = 0;

        try {
            // A missing key reads as null and is reported as 0; if the get or the cast throws, 0
            // is returned as well.
            appItemCounter = (Integer) memcachedClient.get(key);
            if (appItemCounter == null) {
                appItemCounter = 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return appItemCounter;
    }


    /****
     * 重置交易次数
     */
    public void resetTodayTradingCount(Long appId) {
        try {
            String key = APP_NAMESPACE + appId;
            memcachedClient.delete(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /****
     * 增加次数
     */
    public void addTrading(Long appId) {

        try {
            String key = APP_NAMESPACE + appId;
            // Only result 2 (key absent) leads to add, which stores 1; every other result,
            // including the failure codes, ends the call without a further write.
            if (setByCas(key, 1) == 2) {
                if (!Boolean.TRUE.equals(memcachedClient.add(key, DateUtils.getToTomorrowSeconds(), 1).get())) {
                    // Another call created the key first, so increment the stored value instead.
                    setByCas(key, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Integer setByCas(String key, int type) {
        // 0 设置成功
        // 1 设置失败
        // 2 没有设置相应是否使用add
        // 4 不做处理
        // 5 设置异常
        Integer result = null;
        boolean loop = true;

        try {
            int loopNum = 0;
            // Each pass re-reads the value and its CAS token; after 10 passes the loop stops with
            // result 1.
            while (loop) {
                if (loopNum >= 10) {
                    loop = false;
                    result = 1;
                    break;
                }

                CASValue<Object> last = memcachedClient.gets(key);
                if (last == null) {
                    loop = false;
                    result = 2;
                    break;
                }

                int nextValue = (Integer) last.getValue();
                if (type > 0) {
                    nextValue += 1;
                } else if (type < 0) {
                    nextValue -= 1;
                } else {
                    loop = false;
                    result = 4;
                    break;
                }

                CASResponse caseResponse = memcachedClient.cas(key, last.getCas(), DateUtils.getToTomorrowSeconds(), nextValue, new IntegerTranscoder());
                switch (caseResponse) {
                    case OK:
                        loop = false;
                        result = 0;
                        break;
                    case NOT_FOUND:
                        loop = false;
                        result = 2;
                        break;
                    // EXISTS means another write changed the value after gets, so the loop
                    // retries; responses not listed here also leave loop true and retry.
                    case EXISTS:
                        loop = true;
                        break;
                }
                loopNum++;
            }

        } catch (Exception e) {
            result = 5;
        }

        return result;
    }
}

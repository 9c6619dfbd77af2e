/*
 * Keeps a per-app daily trade counter in memcached. addTrading raises it through a compare-and-set
 * loop in setByCas and, when the key is absent, creates it with 1. getTodayTradingCount reads the
 * counter and resetTodayTradingCount deletes it. Each write sets the expiry from
 * DateUtils.getToTomorrowSeconds(). Failures are printed and swallowed, so callers never see an
 * exception.
 */
package cn.com.talrevex.order.center.biz.service.event;

import cn.com.talrevex.wolf.utils.DateUtils;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.transcoders.IntegerTranscoder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppTradingLimit {

    /**
     * 命名空间
     */
    private final String APP_NAMESPACE = "app_trading";

    /**
     * 注入mamcached
     */
    @Autowired
    private MemcachedClient memcachedClient;

    /**
     * 获取当天交易次数
     *
     * @return
     */
    public Integer getTodayTradingCount(Long appId) {
        // Namespace and id are joined with no separator, e.g. appId 42 gives the key
        // app_trading42.
        String key = APP_NAMESPACE + appId;
        Integer appItemCounter = 0;
        try {
            // If the get or the cast fails, the catch leaves the count at its initial 0.
            appItemCounter = (Integer) memcachedClient.get(key);
            if (appItemCounter == null) {
                appItemCounter = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appItemCounter;
    }


    /**
     * 清空当天交易次数
     *
     * @param appId
     */
    public void resetTodayTradingCount(Long appId) {
        try {
            String key = APP_NAMESPACE + appId;
            memcachedClient.delete(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 交易次数+1
     *
     * @param appId
     */
    public void addTrading(Long appId) {
        try {
            String key = APP_NAMESPACE + appId;
            // Result 2 means setByCas found no entry, so the counter is started instead of
            // incremented.
            if (setByCas(key, 1) == 2) {
                memcachedClient.add(key, DateUtils.getToTomorrowSeconds(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Retries a memcached CAS update of the stored int by +1 (type > 0) or -1 (type < 0). Returns
     * 0 on success, 1 after 10 attempts lost to concurrent writers, 2 if the key is absent, 4 for
     * type 0 and 5 on an exception.
     */
    private Integer setByCas(String key, int type) {
        Integer result = null;
        boolean loop = true;
        try {
            int loopNum = 0;
            while (loop) {
                if (loopNum < 10) {
                    CASValue<Object> last = memcachedClient.gets(key);
                    if (last == null) {
                        loop = false;
                        result = 2;
                        break;
                    }
                    int nextValue = 1;
                    if (type > 0) {
                        nextValue = (int) last.getValue() + 1;
                    } else if (type < 0) {
                        nextValue = (int) last.getValue() - 1;
                    } else {
                        loop = false;
                        result = 4;
                        break;
                    }
                    // The CAS succeeds only if nobody wrote the key since gets; e.g. stored 3 with
                    // type 1 writes 4 and renews the expiry.
                    CASResponse caseResponse = memcachedClient.cas(key, last.getCas(),
                            DateUtils.getToTomorrowSeconds(), nextValue, new IntegerTranscoder());
                    switch (caseResponse) {
                        case OK:
                            loop = false;
                            result = 0;
                            break;
                        case NOT_FOUND:
                            loop = false;
                            result = 2;
                            break;
                        // EXISTS means another writer got in first, so the loop rereads the value
                        // and tries again.
                        case EXISTS:
                            loop = true;
                            break;
                    }
                    loopNum = loopNum + 1;
                } else {
                    loop = false;
                    // Reached on the 11th pass, when loopNum has hit 10 after ten CAS attempts
                    // that did not finish.
                    result = 1;
                    break;
                }
            }
        } catch (Exception e) {
            result = 5;
        }
        return result;
    }


}

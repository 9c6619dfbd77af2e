/*
 * Keeps three running totals per app in memcached (order count, credits and actual price) under
 * keys built from a fixed namespace, the app id and a suffix, and reads them back as an ExpectVO.
 * Every add goes through setByCas, which applies a compare-and-swap increment. When setByCas
 * reports the key absent (status 2), the caller seeds the key with the amount using a plain set.
 * Rollbacks use the same CAS path with a negative type, stop at zero, and never create a missing
 * key. Entries get the expiry returned by DateUtils.getToTomorrowSeconds, and order rollbacks
 * apply only when now and the order's gmtCreate share a day number.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.util.Date;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.transcoders.IntegerTranscoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TodayCountService {

    private static Logger log = LoggerFactory.getLogger(TodayCountService.class);
    @Autowired
    private MemcachedClient memcachedClient;
    /**
     * Prefix of every key; for example, app 5's credits total lives at "expectnamespace5credits".
     */
    private final String EXPECT_NAMESPACE = "expectnamespace";

    /**
     * Reads each total with its own get, and a missing key reads as 0. Any failure is logged and
     * the VO is returned with whatever was filled so far, the rest staying at their 0 defaults.
     */
    public ExpectVO findTodayExpect(Long appId) {
        ExpectVO expect = new ExpectVO();
        try {
            String orderCountKey = EXPECT_NAMESPACE + appId + "orderCount";
            // The value is cast to Integer, matching the int values written by set and cas.
            Integer orderCount = (Integer) memcachedClient.get(orderCountKey);
            expect.setOrderCount(orderCount == null ? 0 : orderCount);
            String creditsKey = EXPECT_NAMESPACE + appId + "credits";
            Integer credits = (Integer) memcachedClient.get(creditsKey);
            expect.setCredits(credits == null ? 0 : credits);
            String actualPriceKey = EXPECT_NAMESPACE + appId + "actualPrice";
            Integer actualPrice = (Integer) memcachedClient.get(actualPriceKey);
            expect.setActualPrice(actualPrice == null ? 0 : actualPrice);
        } catch (Exception e) {
            log.error("查询今日预计数据异常", e);
        }
        return expect;
    }

    /**
     * Counts one order and adds its credits and actual price. Credits and price are skipped when
     * null or not positive, so a free order only bumps the count.
     */
    public void addExpectByOrders(OrdersDto ordersDto) {
        try {
            String orderCountKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "orderCount";
            // Status 2 means the key is absent, so the first order creates it with value 1. Any
            // other status, including 1 after ten contended tries, leaves the total as setByCas
            // left it.
            if (setByCas(orderCountKey, 1, 1) == 2) {
                // 缓存不存在, 进行添加
                addOrIncrement(orderCountKey, 1);
            }

            if (ordersDto.getCredits() != null && ordersDto.getCredits() > 0) {
                String creditsKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "credits";
                // Credits are narrowed from Long to int with intValue before being added.
                if (setByCas(creditsKey, ordersDto.getCredits().intValue(), 1) == 2) {
                    addOrIncrement(creditsKey, ordersDto.getCredits().intValue());
                }
            }

            if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0) {
                int actualPrice = ordersDto.getActualPrice();
                String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
                if (setByCas(actualPriceKey, actualPrice, 1) == 2) {
                    addOrIncrement(actualPriceKey, actualPrice);
                }
            }
        } catch (Exception e) {
            log.error("添加预计数据异常", e);
        }
    }

    /**
     * Adds credits alone and leaves the order count untouched. A null credits value throws inside
     * the try and is only logged.
     */
    public void addExpectByCredits(Long appId, Long credits) {
        try {
            if (credits > 0) {
                String creditsKey = EXPECT_NAMESPACE + appId + "credits";
                if (setByCas(creditsKey, credits.intValue(), 1) == 2) {
                    addOrIncrement(creditsKey, credits.intValue());
                }
            }
        } catch (Exception e) {
            log.error("添加积分异常", e);
        }
    }

    /**
     * Subtracts credits, stopping at zero. Unlike rollbackExpectByOrders it does not compare days,
     * and an absent key is left absent.
     */
    public void rollbackExpectByCredits(Long appId, Long credits) {
        if (credits > 0) {
            try {
                String creditsKey = EXPECT_NAMESPACE + appId + "credits";
                setByCas(creditsKey, credits.intValue(), -1);
            } catch (Exception e) {
                log.error("回滚积分异常", e);
            }
        }
    }

    /**
     * Same price increment as in addExpectByOrders, but without the count or credits and without a
     * surrounding try, so an exception from the cache calls reaches the caller.
     */
    public void addMoney(OrdersDto ordersDto) {
        if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0) {
            int actualPrice = ordersDto.getActualPrice();
            String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
            if (setByCas(actualPriceKey, actualPrice, 1) == 2) {
                if (!memcachedClient.add(actualPriceKey, DateUtils.getToTomorrowSeconds(), actualPrice).getStatus().isSuccess()) {
                    setByCas(actualPriceKey, actualPrice, 1);
                }
            }
        }
    }

    public void rollbackMoney(OrdersDto ordersDto) {
        if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0) {
            // Orders whose creation day number differs from today's are ignored, so only same-day
            // amounts are subtracted.
            if (DateUtils.getDayNumber(new Date()) == DateUtils.getDayNumber(ordersDto.getGmtCreate())) {
                int actualPrice = ordersDto.getActualPrice();
                String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
                setByCas(actualPriceKey, actualPrice, -1);
            }
        }
    }


    public void rollbackExpectByOrders(OrdersDto ordersDto) {
        try {
            if (DateUtils.getDayNumber(new Date()) == DateUtils.getDayNumber(ordersDto.getGmtCreate())) {
                String orderCountKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "orderCount";
                // The order count drops by 1 and stops at 0.
                setByCas(orderCountKey, 1, -1);
                if (ordersDto.getCredits() != null && ordersDto.getCredits() > 0) {
                    String creditsKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "credits";
                    setByCas(creditsKey, ordersDto.getCredits().intValue(), -1);
                }
                if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0) {
                    int actualPrice = ordersDto.getActualPrice();
                    String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
                    setByCas(actualPriceKey, actualPrice, -1);
                }
            }
        } catch (Exception e) {
            log.error("回滚预计数据异常", e);
        }
    }

    /**
     * 通过CAS更新缓存
     *
     * @param key
     * @param value
     * @param type  小于0时减掉value（最低为0），大于0时加上value，等于0时返回4
     * @return 0 成功，1 超过重试次数，2 不存在，4 错误的type，5 异常
     */
    /**
     * 缓存不存在时添加；已被其他请求先添加时改为自增
     */
    private void addOrIncrement(String key, int value) throws Exception {
        if (!memcachedClient.add(key, DateUtils.getToTomorrowSeconds(), value).get()) {
            setByCas(key, value, 1);
        }
    }

    private Integer setByCas(String key, int value, int type) {
        // Loops gets then cas. Each pass reads the value with its cas id, computes the new value
        // and attempts the swap. EXISTS means another writer changed the key since gets, so it
        // retries, up to ten attempts in total.
        Integer result = null;
        boolean loop = true;
        try {
            int loopNum = 0;
            while (loop) {
                // 尝试次数超过限制直接跳出循环
                if (loopNum >= 10) {
                    loop = false;
                    result = 1;
                    break;
                }
                CASValue<Object> last = memcachedClient.gets(key);
                if (last == null) {
                    loop = false;
                    result = 2; // 不存在
                    break;
                }
                // Example with type -1 and value 50: a stored 80 becomes 30, and a stored 30
                // becomes 0.
                int nextValue = (Integer) last.getValue();
                if (type > 0) {
                    nextValue += value;
                } else if (type < 0) {
                    // 如果数值不足，则直接置为0
                    if (nextValue >= value) {
                        nextValue -= value;
                    } else {
                        nextValue = 0;
                    }
                } else {
                    loop = false;
                    result = 4; // 错误的
                    break;
                }

                // The swap succeeds only if the cas id from gets still matches. The expiry is
                // refreshed on every successful write.
                CASResponse caseResponse = memcachedClient.cas(key, last.getCas(), DateUtils.getToTomorrowSeconds(),
                        nextValue,
                        new IntegerTranscoder());
                if (caseResponse == CASResponse.OK) {
                    loop = false;
                    result = 0;
                } else if (caseResponse == CASResponse.NOT_FOUND) {
                    loop = false;
                    result = 2;
                } else if (caseResponse == CASResponse.EXISTS) {
                    loop = true;
                }
                // A response other than OK, NOT_FOUND or EXISTS also keeps looping and counts
                // toward the ten tries.
                loopNum++;
            }
            return result;
        } catch (Exception e) {
            result = 5; // 异常
            log.error("更新缓存异常:", e);
        }
        return result;
    }

    /**
     * A non-static inner class, so each instance is tied to a TodayCountService. Its fields start
     * at 0, so an untouched VO reports zeros.
     */
    public class ExpectVO {
        private Integer orderCount = 0; // 总订单数
        private Integer credits = 0; // 总积分数
        private Integer actualPrice = 0; // 总实际支付

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public Integer getCredits() {
            return credits;
        }

        public void setCredits(Integer credits) {
            this.credits = credits;
        }

        public Integer getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(Integer actualPrice) {
            this.actualPrice = actualPrice;
        }

    }

}

/*
 * Keeps per-app running totals of order count, credits and actual price in memcached under
 * "expectnamespace" + appId + a suffix, so app 42 uses keys such as expectnamespace42orderCount.
 * Adds go through setByCas, and incrementOrAdd creates a key only when setByCas reports it
 * missing. Rollbacks use setByCas alone, so a missing key stays missing. Every write sets its
 * expiry from DateUtils.getToTomorrowSeconds(), and findTodayExpect reads the three keys back into
 * an ExpectVO with absent keys reported as 0.
 */
package cn.com.talrevex.order.center.biz.service.event;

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

/**
 * 预计商品兑换数量记录
 * 预计消耗积分记录
 * 预计支付金额
 */
@Service
public class TodayCountService {
    private static Logger log = LoggerFactory.getLogger(TodayCountService.class);
    /**
     * 注入mamcached
     */
    @Autowired
    private MemcachedClient memcachedClient;

    /**
     * 预计命名空间
     */
    private final String EXPECT_NAMESPACE = "expectnamespace";

    public ExpectVO findTodayExpect(Long appId) {
        ExpectVO expect = new ExpectVO();
        try {
            String orderCountKey = EXPECT_NAMESPACE + appId + "orderCount";
            Integer orderCount = (Integer) memcachedClient.get(orderCountKey);
            expect.setOrderCount(orderCount == null ? 0 : orderCount);
            String creditsKey = EXPECT_NAMESPACE + appId + "credits";
            Integer credits = (Integer) memcachedClient.get(creditsKey);
            expect.setCredits(credits == null ? 0 : credits);
            String actualPriceKey = EXPECT_NAMESPACE + appId + "actualPrice";
            Integer actualPrice = (Integer) memcachedClient.get(actualPriceKey);
            expect.setActualPrice(actualPrice == null ? 0 : actualPrice);
        }catch (Exception e){
            // On any failure the VO keeps 0 for every field not yet set, so the caller still gets
            // an object.
            log.error("查询今日预计数据异常",e);
        }
        return expect;
    }


    /**
     * 根据订单添加预计数据
     */
    public void addExpectByOrders(OrdersDto ordersDto) {
        try {
            String orderCountKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "orderCount";
            // setByCas returns 2 only when the key does not exist, and then incrementOrAdd creates
            // it. Any other code ends the update, so after 1 (ten lost rounds) or 5 (an exception)
            // this order is not counted.
            if (setByCas(orderCountKey, 1,1) == 2) {
                incrementOrAdd(orderCountKey, 1);
            }
            if (ordersDto.getCredits() != null && ordersDto.getCredits() > 0) {
                String creditsKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "credits";
                // Credits is a Long narrowed with intValue, so amounts above Integer.MAX_VALUE
                // wrap.
                if (setByCas(creditsKey, ordersDto.getCredits().intValue(),1) == 2) {
                    incrementOrAdd(creditsKey, ordersDto.getCredits().intValue());
                }
            }
            if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0) {
                int actualPrice = ordersDto.getActualPrice();
                String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
                if(setByCas(actualPriceKey,actualPrice,1)==2) {
                    incrementOrAdd(actualPriceKey, actualPrice);
                }
            }
        } catch (Exception e) {
            log.error("添加预计数据异常", e);
        }
    }

    /**
     * 针对独立添加
     * @param appId
     * @param credits
     */
    public void addExpectByCredits(Long appId,Long credits){
        try {
            // This check sits inside the try, so a null credits is caught and logged rather than
            // thrown.
            if (credits > 0) {
                String creditsKey = EXPECT_NAMESPACE + appId + "credits";
                if (setByCas(creditsKey,credits.intValue(),1) == 2) {
                    incrementOrAdd(creditsKey, credits.intValue());
                }
            }
        } catch (Exception e) {
            log.error("添加积分异常", e);
        }
    }


    /**
     * 回滚指定积分
     * @param appId
     * @param credits
     */
    public void rollbackExpectByCredits(Long appId, Long credits) {
        // Here the unboxing happens outside the try, so a null credits throws to the caller; this
        // path has no same-day check.
        if (credits > 0) {
            try {
                String creditsKey = EXPECT_NAMESPACE + appId + "credits";
                // A rollback on a missing key gets result 2 and is dropped; nothing is created.
                setByCas(creditsKey,credits.intValue(),-1);
            } catch (Exception e) {
               log.error("回滚积分异常", e);
            }
        }
    }


    /**
     * 实际金额加钱
     * @param ordersDto
     */
    public void addMoney(OrdersDto ordersDto){
        // There is no try here. setByCas and incrementOrAdd catch their own memcached errors, but
        // a null ordersDto reaches the caller.
        if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0) {
            int actualPrice = ordersDto.getActualPrice();
            String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
            if(setByCas(actualPriceKey,actualPrice,1)==2) {
                incrementOrAdd(actualPriceKey, actualPrice);
            }
        }
    }

    /**
     * 实际金额减钱
     * @param ordersDto
     */
    public void rollbackMoney( OrdersDto ordersDto){
        // Subtracts only a positive price on an order whose creation day number, per
        // DateUtils.getDayNumber, equals today's; an older order leaves the counter unchanged.
        if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0&&DateUtils.getDayNumber(new Date())==DateUtils.getDayNumber(ordersDto.getGmtCreate())) {
            int actualPrice = ordersDto.getActualPrice();
            String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
            setByCas(actualPriceKey,actualPrice,-1);
        }
    }


    /**
     * 根据订单回滚预计数据
     *
     * @param ordersDto
     */
    public void rollbackExpectByOrders(OrdersDto ordersDto) {
        try {
            // Orders whose creation day number differs from today's are skipped, and none of the
            // three counters changes.
            if (DateUtils.getDayNumber(new Date()) == DateUtils.getDayNumber(ordersDto.getGmtCreate())) {
                String orderCountKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "orderCount";
                setByCas(orderCountKey,1,-1);
                if (ordersDto.getCredits() != null && ordersDto.getCredits() > 0) {
                    String creditsKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "credits";
                    setByCas(creditsKey,ordersDto.getCredits().intValue(),-1);
                }
                if (ordersDto.getActualPrice() != null && ordersDto.getActualPrice() > 0) {
                    int actualPrice = ordersDto.getActualPrice();
                    String actualPriceKey = EXPECT_NAMESPACE + ordersDto.getAppId() + "actualPrice";
                    setByCas(actualPriceKey,actualPrice,-1);
                }
            }
        } catch (Exception e) {
            log.error("回滚预计数据异常", e);
        }
    }


    /**
     * 原子自增 没有则返回2 重试10次仍未成功返回1
     *
     * @param key
     * @param value
     */
    private Integer setByCas(String key, int value,int type) {
        // Result codes: 0 written, 1 gave up after ten gets/cas rounds, 2 key missing (gets
        // returned null or cas answered NOT_FOUND), 4 type was 0, 5 exception. Every exit sets a
        // code, so null is never returned. A type above 0 adds value; a type below 0 subtracts it.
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
                    int nextValue=value;
                    if(type>0){
                        // Adds with int arithmetic: stored 3 plus value 1 gives 4, and a sum past
                        // Integer.MAX_VALUE wraps negative.
                        nextValue=(int) last.getValue() + value;
                    }else if(type<0){
                        // Subtraction is floored at 0: stored 10 minus 3 gives 7, and stored 5
                        // minus 8 gives 0.
                        if((int) last.getValue()>=value){
                            nextValue=(int) last.getValue() - value;
                        }else{
                            nextValue=0;
                        }
                    }else{
                        loop = false;
                        result = 4;
                        break;
                    }
                    // cas writes only if the key still holds the version read by gets; it also
                    // resets the expiry, and IntegerTranscoder encodes nextValue.
                    CASResponse caseResponse = memcachedClient.cas(key, last.getCas(),
                            DateUtils.getToTomorrowSeconds(),nextValue, new IntegerTranscoder());
                    // A break inside this switch leaves only the switch; the loop flag decides
                    // whether the while goes on.
                    switch (caseResponse) {
                        case OK:
                            loop = false;
                            result = 0;
                            break;
                        case NOT_FOUND:
                            loop = false;
                            result = 2;
                            break;
                        // Another writer changed the value after gets, so the loop reads it again
                        // and retries; any response not listed also leaves loop true and retries.
                        case EXISTS:
                            loop = true;
                            break;
                    }
                    loopNum = loopNum + 1;
                } else {
                    loop = false;
                    result = 1;
                    break;
                }
            }
        } catch (Exception e) {
            result = 5;
            log.error("更新缓存异常:", e);
        }
        return result;
    }

    /**
     * 不存在则添加，已被其他请求添加则自增
     */
    private void incrementOrAdd(String key, int value) {
        try {
            // add succeeds only if the key is absent, and get() blocks for the answer. False means
            // another request created the key after setByCas saw it missing, so this amount is
            // added to that value. For example, two orders racing on a missing orderCount both get
            // 2; one add writes 1, and the other falls back to setByCas, which makes it 2.
            if (!memcachedClient.add(key, DateUtils.getToTomorrowSeconds(), value).get()) {
                setByCas(key, value, 1);
            }
        } catch (Exception e) {
            log.error("更新缓存异常:", e);
        }
    }






    /**
     * A non-static inner class, so each instance is tied to the enclosing service; its fields
     * start at 0, which is what callers see for missing or unread keys.
     */
    public class ExpectVO {
        //预计订单数
        private Integer orderCount = 0;
        //积分消耗
        private Integer credits = 0;
        //实际支付金额
        private Integer actualPrice = 0;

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

/*
 * Tracks per-activity daily counters in memcached: consumed credits, win count and order count,
 * keyed as operating_activity_ plus the id plus a suffix. Each increment first tries a CAS update
 * in setByCas. When the key is absent, addOrIncrement creates it with the amount, or falls back to
 * CAS if another request created it first. Rollback only decrements an existing credits entry,
 * never below 0. Null arguments are ignored and failures are logged, not thrown.
 */
package cn.com.talrevex.order.center.biz.service.event;

import cn.com.talrevex.wolf.utils.DateUtils;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;
import net.spy.memcached.transcoders.IntegerTranscoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 添加当日相关活动积分消耗
 */
@Service
public class TodayActivityStatisticsService {
    private static Logger log = LoggerFactory.getLogger(TodayActivityStatisticsService.class);
    //namespace
    private  final String OPERATING_ACTIVITY="operating_activity_";
    public static final String TURNTABLE="turntable";//转盘
    public static final String SINGLE_LOTTERY="single_lottery";
    public static final String HDTOOL="hdtool";
    /**
     * 注入mamcached
     */
    @Autowired
    private MemcachedClient memcachedClient;

    /**
     * 添加当日活动积分消耗量
     * @param operatingActivityId
     * @param credits
     */
    public void addTodayConsumeCredits(Long operatingActivityId,Long credits){
       if(credits!=null&&operatingActivityId!=null){
           try {
               // E.g. id 7 gives operating_activity_7_credits; rollbackTodayConsumeCredits builds
               // the same key.
               String creditsKey=OPERATING_ACTIVITY+operatingActivityId+ "_credits";
               // credits is narrowed with intValue, so amounts beyond the int range wrap.
               if(setByCas(creditsKey,credits.intValue(),1)==2){
                   addOrIncrement(creditsKey,credits.intValue());
               }
           } catch (Exception e) {
               log.error("添加消耗积分异常",e);
           }
       }

    }

    /**
     * 回滚活动积分消耗
     * @param operatingActivityId
     * @param credits
     */
    public void rollbackTodayConsumeCredits(Long operatingActivityId,Long credits){
        if(credits!=null&&operatingActivityId!=null){
            try {
                String creditsKey=OPERATING_ACTIVITY+operatingActivityId+"_credits";
                // The result is ignored: an absent key leaves nothing to roll back.
                setByCas(creditsKey,credits.intValue(),-1);
            } catch (Exception e) {
                log.error("回滚消耗积分异常",e);
            }
        }
    }

    /**
     * 确认中奖人次数
     * @param operatingActivityId
     */
    public void addTodayWinCount(Long operatingActivityId){
        if(operatingActivityId!=null){
            try {
                String winCountKey=OPERATING_ACTIVITY+operatingActivityId+"_winCount";
                if(setByCas(winCountKey,1,1)==2){
                    addOrIncrement(winCountKey,1);
                }
            } catch (Exception e) {
                log.error("添加当日中奖人次异常",e);
            }
        }

    }


    /**
     * 订单接收成功
     * @param operatingActivityId
     */
    public void addTodayOrderCount(Long operatingActivityId){
        if(operatingActivityId!=null){
            try {
                String orderCountKey=OPERATING_ACTIVITY+operatingActivityId+"_orderCount";
                if(setByCas(orderCountKey,1,1)==2){
                    addOrIncrement(orderCountKey,1);
                }
            } catch (Exception e) {
                log.error("增加当日活动订单数异常",e);
            }
        }

    }


    /**
     * 原子自增 没有则返回2 重试10次仍未成功返回1
     *
     * @param key
     * @param value
     */
    /**
     * 缓存不存在时添加；已被其他请求先添加时改为自增
     */
    private void addOrIncrement(String key, int value) throws Exception {
        // get() waits for the add; false means the key already exists, so the amount is applied
        // with a CAS increment instead.
        if(!memcachedClient.add(key, DateUtils.getToTomorrowSeconds(), value).get()){
            setByCas(key,value,1);
        }
    }

    /**
     * Applies value to the stored int: added when type > 0, subtracted when type < 0. Returns 0 on
     * success, 1 after 10 attempts lost to concurrent writers, 2 if the key is absent, 4 for type
     * 0, and 5 on an exception, which is logged.
     */
    private Integer setByCas(String key, int value,int type) {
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
                        nextValue=(int) last.getValue() + value;
                    }else if(type<0){
                        // Subtraction floors at zero: stored 80 minus 50 writes 30, but stored 30
                        // minus 50 writes 0.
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
                    // Succeeds only if the key is unchanged since gets, and renews the expiry on
                    // each write.
                    CASResponse caseResponse = memcachedClient.cas(key, last.getCas(),
                            DateUtils.getToTomorrowSeconds(),nextValue, new IntegerTranscoder());
                    switch (caseResponse) {
                        case OK:
                            loop = false;
                            result = 0;
                            break;
                        case NOT_FOUND:
                            loop = false;
                            result = 2;
                            break;
                        // Another writer changed the key first, so the loop rereads the value and
                        // retries.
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
            log.error("更新缓存异常:", e);
        }
        return result;
    }
}

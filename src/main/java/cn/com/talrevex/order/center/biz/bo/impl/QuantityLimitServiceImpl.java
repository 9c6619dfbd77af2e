/*
 * Tracks how many units of a daily quantity-limited item have been sold today, using a cache
 * counter whose key comes from getKey and whose ceiling comes from getLimit. A missing counter is
 * seeded from countOrder, which counts today's records through the remote limit service.
 * getQuantityLimitItemRemaining reports limit minus counter. addCounter and subtractCounter move
 * the counter by one through setByCas, which reads the value, checks the bound, then increments or
 * decrements. lockPrize and unlockPrize keep a separate 30-second cache marker per activity and
 * prize.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.order.center.api.dto.MemLockDto;
import cn.com.talrevex.order.center.biz.bo.QuantityLimitService;
import cn.com.talrevex.order.center.biz.constant.MemcachedSpace;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.domain.vo.PriceDegree;
import cn.com.talrevex.service.item.domain.dataobject.ItemLimitDO;
import cn.com.talrevex.service.item.remoteservice.RemoteItemLimitService;
import cn.com.talrevex.wolf.cache.CacheClient;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QuantityLimitServiceImpl implements QuantityLimitService {

    private static Logger log = LoggerFactory.getLogger(QuantityLimitService.class);

    /**
     * Counter keys are this prefix plus the numeric id, for example item 42 gives "itemcache42";
     * app-item counters use the prefix below.
     */
    private final String ITEM_NAMESPACE = "itemcache";

    private final String APPITEM_NAMESPACE = "appitemcache";

    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private RemoteItemLimitService remoteItemLimitService;

    @Override
    public Integer getQuantityLimitItemRemaining(ItemKey itemKey) {
        // Items without a daily quantity limit get null rather than 0, so callers can tell "not
        // limited" from "sold out".
        if(!this.isQuantityLimitItem(itemKey)){
            return null;
        }

        try{
        String key=this.getKey(itemKey);
        Integer appItemCounter=(Integer)cacheClient.get(key);
        if(appItemCounter==null){
            // The seeded counter lives for the smaller of getToTomorrowSeconds and one hour; with
            // 1200 seconds returned, it expires after 1200.
            int exp=Math.min(DateUtils.getToTomorrowSeconds(),3600);
            Integer countNum=0;
            try {
                countNum = countOrder(itemKey);
            }catch (Exception e){
                // If counting fails, zero is cached for only ten minutes, so the remote count is
                // retried soon.
                exp=600;
                countNum=new Integer(0);
                log.error("count异常",e);
            }
            cacheClient.set(key, countNum, exp);
            appItemCounter=countNum;
        }

        Integer limit=this.getLimit(itemKey);
        Integer remaining=0;
        // Remaining never goes negative: limit 10 with counter 7 gives 3, and counter 12 gives 0.
        // A null limit makes this comparison throw, and the outer catch then reports 0.
        if(appItemCounter<limit){
            remaining=limit-appItemCounter;
        }
        return remaining;

        }catch(Exception e){
            log.error("获取限量剩余库存异常",e);
        }
        return 0;
    }

    @Override
    public Boolean deleteCounterByItemkey(ItemKey itemKey) throws Exception {
        String key=this.getKey(itemKey);
        boolean result=false;
        try{
            // Once the key is gone, the next read or increment reseeds the counter from
            // countOrder. The result is true unless removal throws.
            cacheClient.remove(key);
            result=true;
        }catch(Exception e){
            log.error("删除限量库存标记异常：",e);
        }
        return result;
    }

    @Override
    public Boolean addCounter(ItemKey itemKey) {
        if(!this.isQuantityLimitItem(itemKey)){
            return null;
        }
        try{
            String key=this.getKey(itemKey);
            Integer limit=this.getLimit(itemKey);

            Integer state=this.setByCas(key,limit,1);
            boolean result=(state==0);
            // State 2 means no counter exists. It is seeded from today's count and the increment
            // is tried once more: with limit 5, a seeded count of 4 becomes 5 and returns true,
            // while a seeded 5 gives state 3 and false.
            if(!result&&state==2){//未初始化
                //统计已有销量
                Integer countNum=this.countOrder(itemKey);
                cacheClient.set(key, countNum,DateUtils.getToTomorrowSeconds());
                //重新做锁定
                state=this.setByCas(key,limit,1);
                result=(state==0);
            }
            return result;
        }catch(Exception e){
            log.error("限量库存商品加1异常：",e);
        }

        // Any exception counts as "not reserved".
        return false;
    }

    /**
     * Returns false for the nine listed modes and true for any other value, including null.
     */
    @Override
    public boolean chargeMode(String chargeMode) {
        if ("hdtool".equals(chargeMode)) {//营销互动
            return false;
        } else if ("singlelottery".equals(chargeMode)) {//单品抽奖
            return false;
        } else if ("turntable".equals(chargeMode)) {//大转盘
            return false;
        } else if ("manuallottery".equals(chargeMode)) {//手工抽奖
            return false;
        } else if ("game".equals(chargeMode)) {//游戏
            return false;
        } else if ("seckill".equals(chargeMode)) {//秒杀
            return false;
        } else if ("ngame".equals(chargeMode)) {//游戏
            return false;
        } else if ("guess".equals(chargeMode)) {//竞猜
            return false;
        } else if ("activity".equals(chargeMode)) {//活动
            return false;
        } else {
            return true;
        }
    }

    @Override
    public Boolean subtractCounter(ItemKey itemKey) throws Exception {
        if(!this.isQuantityLimitItem(itemKey)){
            return null;
        }
        String key=this.getKey(itemKey);
        // Here the limit argument is a floor of 0: counter 3 becomes 2, while counter 0 would
        // reach -1 and gets state 3, so false.
        Integer state=this.setByCas(key,0,-1);
        boolean result=(state==0);
        // With no counter there is nothing to decrement; the key is removed anyway, and the result
        // is true unless removal throws.
        if(!result&&state==2) {
            result = this.deleteCounterByItemkey(itemKey);
        }
        return result;
    }

    /**
     * For type > 0, limit is a ceiling; for type < 0, it is a floor. Return codes are 0 applied, 2
     * no cached value, 3 bound would be crossed, 4 type zero, and 5 cache error. Each applied
     * change also resets expiry to getToTomorrowSeconds.
     */
    private Integer setByCas(String key,int limit,int type){
        Integer result=null;
        try{
            Integer last=(Integer)cacheClient.get(key);
            if(last==null){
                result=2;//未初始化
                return result;
            }

            if(type>0){//加
              int nextValue=last+1;
              // With limit 10, last 9 may move to 10, but last 10 would reach 11 and is refused.
              if(nextValue>limit){
                  result=3;//卖完了
              }else{
                  cacheClient.incr(key,1L,DateUtils.getToTomorrowSeconds(),TimeUnit.SECONDS);
                  result=0;
              }
            }else if(type<0){
                int nextValue=last-1;
                if(nextValue<limit){
                    result=3;//溢出了
                }else{
                    cacheClient.decr(key,1L,DateUtils.getToTomorrowSeconds(),TimeUnit.SECONDS);
                    result=0;
                }
            }else{
                result=4;
            }
        }catch (Exception e){
            result=5;
            log.error("更新缓存异常:",e);
        }


        return result;
    }


    @Override
    public Boolean isQuantityLimitItem(ItemKey itemKey) {
        // Item mode checks the item, talrevex app-item mode accepts either the app item or the
        // item, and self app-item mode checks the app item; every other case, including neither
        // flag in talrevex mode, yields false.
        if (itemKey.isItemMode()) {
            return itemKey.getItem().isOpTypeItem(1);
        } else if (itemKey.isTalrevexAppItemMode()) {
            if (itemKey.getAppItem().isOpTypeAppItem(1)) {
                return true;
            } else if (itemKey.getItem().isOpTypeItem(1)) {
                return true;
            }
        } else if (itemKey.isSelfAppItemMode()) {
            return itemKey.getAppItem().isOpTypeAppItem(1);
        }
        return false;
    }

    @Override
    public Boolean isLimit(ItemKey itemKey) {

        // Broader than isQuantityLimitItem: a set limitCount or a positive limitCount in custom
        // price degrees also counts as limited.
        if(this.isQuantityLimitItem(itemKey)){
            return true;
        }

        if (itemKey.isItemMode()) {
            if(itemKey.getItem().getLimitCount()!=null){
                return true;
            }
        } else if (itemKey.isTalrevexAppItemMode()) {
            if(itemKey.getAppItem().getLimitCount()!=null){
                return true;
            }else if (itemKey.getAppItem().isOpTypeAppItem(1)) {
                return true;
            }else if(StringUtils.isNotEmpty(itemKey.getAppItem().getCustomPrice())){
                // Each degree entry may carry "limitCount"; entries with a null map or empty value
                // are skipped, and the first positive value returns true.
                PriceDegree pd=new PriceDegree(itemKey.getAppItem().getCustomPrice());
                Map<String,Map<String,String>> map=pd.getCustomDegree();
                for(String key:map.keySet()){
                    Map<String,String> dmap=map.get(key);
                    String limitCount=dmap==null?null:dmap.get("limitCount");
                    if(StringUtils.isNotEmpty(limitCount)&& Integer.valueOf(limitCount)>0){
                        return true;
                    }
                }
            }else if(itemKey.getItem().getLimitCount()!=null){
                return true;
            }
        } else if (itemKey.isSelfAppItemMode()) {
            if(itemKey.getAppItem().getLimitCount()!=null){
                return true;
            }else if (itemKey.getAppItem().isOpTypeAppItem(1)) {
                return true;
            }else if(StringUtils.isNotEmpty(itemKey.getAppItem().getCustomPrice())){
                PriceDegree pd=new PriceDegree(itemKey.getAppItem().getCustomPrice());
                Map<String,Map<String,String>> map=pd.getCustomDegree();
                for(String key:map.keySet()){
                    Map<String,String> dmap=map.get(key);
                    String limitCount=dmap==null?null:dmap.get("limitCount");
                    if(StringUtils.isNotEmpty(limitCount)&& Integer.valueOf(limitCount)>0){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getKey(ItemKey itemKey) throws Exception {
        String key=null;

        // In talrevex app-item mode the item's counter takes precedence over the app item's, the
        // same order getLimit uses, so key and ceiling always refer to the same object; no match
        // leaves the key null.
        if (itemKey.isItemMode()) {
            key=ITEM_NAMESPACE+itemKey.getItem().getId();
        } else if (itemKey.isTalrevexAppItemMode()) {
            if(itemKey.getItem().isOpTypeItem(1)){
                key=ITEM_NAMESPACE+itemKey.getItem().getId();
            }else if (itemKey.getAppItem().isOpTypeAppItem(1)) {
                key=APPITEM_NAMESPACE+itemKey.getAppItem().getId();
            }
        } else if (itemKey.isSelfAppItemMode()) {
            key=APPITEM_NAMESPACE+itemKey.getAppItem().getId();
        }
        return key;
    }

    @Override
    public Integer countOrder(ItemKey itemKey) throws Exception {
        return countItemLimit(itemKey);
    }


    private Integer countItemLimit(ItemKey itemKey) throws Exception {
        String key=null;
        if (itemKey.isItemMode()) {
            // The remote key depends only on the mode: item id, both ids, or app-item id. It is
            // counted against records from getDayDate of the current time; an unmatched mode
            // passes a null key.
            key=ItemLimitDO.getItemKey(itemKey.getItem().getId(),null);
        } else if (itemKey.isTalrevexAppItemMode()) {
            key=ItemLimitDO.getItemKey(itemKey.getItem().getId(),itemKey.getAppItem().getId());
        } else if (itemKey.isSelfAppItemMode()) {
            key=ItemLimitDO.getItemKey(null,itemKey.getAppItem().getId());
        }
        return remoteItemLimitService.countByItemKeyAndGmtCreate(key,DateUtils.getDayDate(new Date()));

    }

    @Override
    public Integer getLimit(ItemKey itemKey) {

        // Null when no branch matches, which getQuantityLimitItemRemaining turns into 0 and
        // addCounter into false via their catch blocks.
        Integer limit=null;
        if (itemKey.isItemMode()) {
            limit=itemKey.getItem().getLimitEverydayQuantity();
        } else if (itemKey.isTalrevexAppItemMode()) {
            if(itemKey.getItem().isOpTypeItem(1)){
                limit=itemKey.getItem().getLimitEverydayQuantity();
            }else if (itemKey.getAppItem().isOpTypeAppItem(1)) {
                limit=itemKey.getAppItem().getLimitEverydayQuantity();
            }
        } else if (itemKey.isSelfAppItemMode()) {
            limit=itemKey.getAppItem().getLimitEverydayQuantity();
        }

        return limit;
    }

    @Override
    public MemLockDto lockPrize(Long operatingActivityId, Long prizeId) {
        MemLockDto memLock = new MemLockDto();
        String value = String.valueOf(System.currentTimeMillis());
        boolean locked = false;
        try {
            // The lock is taken only when no value sits under this key. The timestamp ticket is
            // stored for 30 seconds so an abandoned lock expires on its own; the ticket is
            // returned even when locked is false.
            String key = MemcachedSpace.MS_FROM_PRIZE + "-" + operatingActivityId + "-" + prizeId;
            Object lock = cacheClient.get(key);
            memLock.setTicket(value);
            if (lock == null) {
                locked = true;
                cacheClient.set(key, value, 30);
            }
        } catch (Exception e) {
            log.error("lockPrize", e);
        }
        memLock.setLocked(locked);
        memLock.setTicket(value);
        return memLock;
    }

    @Override
    public void unlockPrize(Long operatingActivityId, Long prizeId, String ticket) {
        try {
            // The marker is removed whenever present, whatever ticket it holds; errors are only
            // logged.
            String key = MemcachedSpace.MS_FROM_PRIZE + "-" + operatingActivityId + "-" + prizeId;
            String lock = (String) cacheClient.get(key);
            if (lock != null) {
                cacheClient.remove(key);
            }
        } catch (Exception e) {
            log.error("unlockPrize", e);
        }
    }
}

/*
 * Keeps a per-app count of successful credits deductions in memcached, under one key per app id.
 * Each success callback decides whether the order really spent credits, and if so calls plus with
 * the order's app id. Most kinds only need positive credits. Plain orders must also have a charge
 * mode outside a fixed list, and hdtool orders must have no source order id. plus increments the
 * stored Integer with a gets/add/cas retry loop, and each write resets the key's expiry from
 * DateUtils.getToTomorrowSeconds().
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.consumer_success;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.constant.MemcachedSpace;
import cn.com.talrevex.order.center.biz.core.event.ConsumerCreditsSuccessEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.wolf.utils.DateUtils;

import java.util.concurrent.ExecutionException;

import net.spy.memcached.CASResponse;
import net.spy.memcached.CASValue;
import net.spy.memcached.MemcachedClient;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消耗积分成功监听器，统计商户所有来源积分售卖数量
 *
 */
@Component
public class ConsumeCreditsSuccessAlarmListener implements ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener, InitializingBean {
    /**
     * Shared counter store; every increment goes through gets, add and cas on this client.
     */
    @Autowired
    private MemcachedClient memcachedClient;

    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registConsumeCreditsSuccessEvent(this);
    }

    /**
     * For appId 42 the key is the MS_CONSUME_CREDITS_SUCCESS constant followed by "-42"; a null
     * appId gives a key ending in "-null".
     */
    private String getKey(Long appId){
        return MemcachedSpace.MS_CONSUME_CREDITS_SUCCESS + "-" + appId;
    }

    /**
     * synchronized only orders increments within this bean in this process; increments made by
     * other processes on the same key are reconciled by the CAS checks in the loop.
     */
    private synchronized void plus(Long appId){
        String key = getKey(appId);
        while (true) {
            CASValue<Object> casValue = memcachedClient.gets(key);
            // A null result means the key is absent, so the counter is created with add and the
            // value 1.
            if(casValue == null){
                Integer value = 1;
                try {
                    // add succeeds only if the key is still absent. If another writer created it
                    // first, add yields false and the loop retries through the cas branch.
                    if (Boolean.TRUE.equals(memcachedClient.add(key, DateUtils.getToTomorrowSeconds(), value).get())) {
                        return;
                    }
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the method gives up, so this success is
                    // not counted.
                    Thread.currentThread().interrupt();
                    return;
                } catch (ExecutionException e) {
                    // A failed add future also ends the method without counting.
                    return;
                }
            }else{
                // The stored value must be an Integer, as written by add and cas here. For
                // example, a stored 4 becomes 5.
                Integer value = (Integer) casValue.getValue();
                value ++;
                CASResponse response = memcachedClient.cas(key, casValue.getCas(), DateUtils.getToTomorrowSeconds(), value);
                // EXISTS means another writer changed the value after gets, and NOT_FOUND means
                // the key vanished; both restart the loop. Any other response ends it.
                if (response != CASResponse.EXISTS && response != CASResponse.NOT_FOUND) {
                    return;
                }
            }
        }
    }

    /**
     * Charge modes api, turntable, manuallottery, singlelottery, hdtool, game, question, quizz,
     * ngame, guess and activity are never counted here, whatever their credits.
     */
    private boolean haveConsumeCredits(OrdersDto ordersDto){
        if ("api".equals(ordersDto.getChargeMode())){
            return false;
        }
        if ("turntable".equals(ordersDto.getChargeMode())){
            return false;
        }
        if ("manuallottery".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("singlelottery".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("hdtool".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("game".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("question".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("quizz".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("ngame".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("guess".equals(ordersDto.getChargeMode())) {
            return false;
        }
        if ("activity".equals(ordersDto.getChargeMode())){
            return false;
        }
        // For example, chargeMode "api" with 100 credits gives false, another mode with 100
        // credits gives true, and any mode with 0 credits gives false.
        if (ordersDto.getCredits() > 0){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onConsumeOrderSuccess(OrdersDto ordersDto) {
        if (haveConsumeCredits(ordersDto)){
            plus(ordersDto.getAppId());
        }
    }

    @Override
    public void onConsumeTurntableSuccess(TurntableOrderDO order) {
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeSingleLotterySuccess(SingleLotteryOrderDto order) {
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeManualLotterySuccess(ManualLotteryOrderDto order) {
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeHdtoolLotterySuccess(HdtoolOrdersDto order) {
        // An hdtool order that has a source order id is skipped even with positive credits. For
        // example, sourceOrderId set and 50 credits adds nothing.
        if (order.getSourceOrderId() ==null && order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeGameLotterySuccess(GameOrdersDto order) {
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeQuestionLotterySuccess(TalrevexQuestionAnswerOrdersDto order) {
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeQuizzLotterySuccess(QuizzOrdersDto order) {
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeNgameLotterySuccess(NgameOrdersDto order) {
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeGuessLotterySuccess(GuessOrdersDto order) {
        // Guess orders follow the same positive-credits rule as game, question, quizz and ngame
        // orders.
        if (order.getCredits() > 0){
            plus(order.getAppId());
        }
    }
}

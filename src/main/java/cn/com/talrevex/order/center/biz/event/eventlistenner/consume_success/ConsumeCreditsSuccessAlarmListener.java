/*
 * Keeps a per-app count of successful credit deductions in memcached, with one key per app. Each
 * success callback first filters its order: credits must be above zero, ordinary orders must not
 * use one of the excluded charge modes, and hdtool orders must also have no source order id.
 * Orders that pass are counted by calling plus with the app id. plus reads the current count, adds
 * one, and writes it back with an expiry taken from DateUtils.getToTomorrowSeconds(). Registration
 * on the consume-credits-success list happens at bean init.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.consume_success;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.ConsumerCreditsSuccessEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.wolf.utils.DateUtils;

import net.spy.memcached.MemcachedClient;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 扣积分成功时，按应用统计当天的流水条数
 */
@Component
public class ConsumeCreditsSuccessAlarmListener implements ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener,
        InitializingBean {


    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registConsumeCreditsSuccessEvent(this);
    }

    @Autowired
    private MemcachedClient memcachedClient;


    /**
     * 每个应用每天生成流水条数 ： 119-{appId}
     * @param appId
     * @return
     */
    private String getKey(Long appId) {
        // Keys are the literal prefix "119-" followed by the app id. For example, app 42 maps to
        // "119-42", and a null id gives "119-null" through string concatenation.
        return "119-" + appId;
    }

    /**
     * Synchronized on this bean, so within one process two callbacks cannot interleave between the
     * read and the write of a count.
     */
    private synchronized void plus(Long appId) {
        String key = getKey(appId);


        // The value is read back as an Integer, the same type the set calls below store. A missing
        // or expired key reads as null.
        Integer count = (Integer) memcachedClient.get(key);
        if (count == null) {
            // The first record for a key starts at 1. For example, with the key absent the count
            // is stored as 1; the next call reads 1 and stores 2.
            count = 1;
            memcachedClient.set(key, DateUtils.getToTomorrowSeconds(), count);
        } else {
            count++;
            // The expiry is recomputed from DateUtils.getToTomorrowSeconds() on every write, not
            // carried over from the first write.
            memcachedClient.set(key, DateUtils.getToTomorrowSeconds(), count);
        }
    }


    // 以下扣费方式的订单不在此统计
    private boolean haveConsumeCredits(OrdersDto order) {
        // Any of the listed charge modes returns false whatever the credits are, so those orders
        // are never counted on this path. For any other mode, including a null mode, only credits
        // above zero count. For example, mode "turntable" with 100 credits gives false, a null
        // mode with 100 credits gives true, and a null mode with 0 credits gives false.
        if ("api".equals(order.getChargeMode())) {
            return false;
        }
        if ("turntable".equals(order.getChargeMode())) {
            return false;
        }
        if ("manuallottery".equals(order.getChargeMode())) {
            return false;
        }
        if ("singlelottery".equals(order.getChargeMode())) {
            return false;
        }
        if ("hdtool".equals(order.getChargeMode())) {
            return false;
        }
        if ("game".equals(order.getChargeMode())) {
            return false;
        }
        if ("question".equals(order.getChargeMode())) {
            return false;
        }
        if ("quizz".equals(order.getChargeMode())) {
            return false;
        }
        if ("ngame".equals(order.getChargeMode())) {
            return false;
        }
        if ("guess".equals(order.getChargeMode())) {
            return false;
        }
        if (order.getCredits() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onConsumeOrderSuccess(OrdersDto order) {
        if (haveConsumeCredits(order)) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeTurntableSuccess(TurntableOrderDO order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeSingleLotterySuccess(SingleLotteryOrderDto order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeManualLotterySuccess(ManualLotteryOrderDto order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeHdtoolLotterySuccess(HdtoolOrdersDto order) {
        // Hdtool orders need a null source order id in addition to credits above zero; an hdtool
        // order that has a source order is never counted.
        if (order.getSourceOrderId() ==null && order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeGameLotterySuccess(GameOrdersDto order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeQuestionLotterySuccess(TalrevexQuestionAnswerOrdersDto order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeQuizzLotterySuccess(QuizzOrdersDto order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }

    @Override
    public void onConsumeNgameLotterySuccess(NgameOrdersDto order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }


    @Override
    public void onConsumeGuessLotterySuccess(GuessOrdersDto order) {
        if (order.getCredits() > 0) {
            plus(order.getAppId());
        }
    }
}

/*
 * Spring component that registers itself for credits-success callbacks once its dependencies are
 * injected. Of its ten callbacks, only the plain-order one does any work. When an order's audit
 * status is exactly "wait", it writes an order-faster record through RemoteOrdersFasterService,
 * with a start log entry written before the insert and a success log entry after it. The
 * turntable, lottery, hdtool, game, question, quizz, ngame and guess callbacks are all empty.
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
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterService;
import cn.com.talrevex.order.center.biz.core.event.ConsumerCreditsSuccessEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消耗积分成功后，插入提速日志
 *
 */
@Component
public class ConsumeCreditsSuccSaveOrderFasterListener implements ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener, InitializingBean {

    /*=============加载bean=============*/

    @Autowired
    private RemoteOrdersFasterService ordersFasterService;

    /*=============成功回调函数=============*/

    @Override
    public void onConsumeOrderSuccess(OrdersDto orders) {
        // A null or blank audit status skips the whole block, and so does any value other than
        // "wait". The order itself must be non-null, since its getter is called first.
        if (StringUtils.isNotBlank(orders.getAuditStatus())) {
            if ("wait".equals(orders.getAuditStatus())) {//如果需要人工审核
                OrderFasterEventLog.startLog(orders, "审核");
                ordersFasterService.insert(orders, 6);//日志
                // This success entry is written only if insert returns normally; if insert throws,
                // the exception propagates and only the start entry exists.
                OrderFasterEventLog.successLog(orders, "审核");
            }
        }
    }

    /**
     * Empty: turntable successes write no order-faster record. The same holds for each callback
     * below.
     */
    @Override
    public void onConsumeTurntableSuccess(TurntableOrderDO order) {
    }

    @Override
    public void onConsumeSingleLotterySuccess(SingleLotteryOrderDto order) {
    }

    @Override
    public void onConsumeManualLotterySuccess(ManualLotteryOrderDto order) {
    }

    @Override
    public void onConsumeHdtoolLotterySuccess(HdtoolOrdersDto order) {
    }

    @Override
    public void onConsumeGameLotterySuccess(GameOrdersDto order) {
    }

    @Override
    public void onConsumeQuestionLotterySuccess(TalrevexQuestionAnswerOrdersDto order) {
    }

    @Override
    public void onConsumeQuizzLotterySuccess(QuizzOrdersDto order) {
    }

    @Override
    public void onConsumeNgameLotterySuccess(NgameOrdersDto order) {
    }

    @Override
    public void onConsumeGuessLotterySuccess(GuessOrdersDto order) {
    }

    /*=============注册监听事件=============*/

    @Override
    public void afterPropertiesSet() throws Exception {
        // Registering here, after injection, means ordersFasterService is already set when the
        // first callback can arrive.
        TalrevexEventsRegister.get().registConsumeCreditsSuccessEvent(this);
    }

}

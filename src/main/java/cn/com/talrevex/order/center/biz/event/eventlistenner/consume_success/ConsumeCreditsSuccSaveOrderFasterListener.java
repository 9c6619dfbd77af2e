/*
 * After credits are deducted for an ordinary order that is waiting for audit, writes an audit
 * event for that order through the remote orders-faster service. OrderFasterEventLog records a
 * start entry before the write and a success entry after it. The listener joins the
 * consume-credits-success list when the bean is initialised, which is after the service field has
 * been injected, so every callback can use that field. Only onConsumeOrderSuccess acts on its
 * order.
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
import cn.com.talrevex.order.center.api.remoteservice.orders_faster.RemoteOrdersFasterService;
import cn.com.talrevex.order.center.biz.event.ConsumerCreditsSuccessEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.support.OrderFasterEventLog;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConsumeCreditsSuccSaveOrderFasterListener implements ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener,
        InitializingBean {

    /**
     * Injected by Spring before afterPropertiesSet runs, so the field is already set before this
     * listener can receive any event.
     */
    @Autowired
    private RemoteOrdersFasterService ordersFasterService;


    @Override
    public void afterPropertiesSet() throws Exception {
        TalrevexEventsRegister.get().registConsumeCreditsSuccessEvent(this);
    }


    @Override
    public void onConsumeOrderSuccess(OrdersDto order) {
        // 待审核的订单登记审核事件（事件类型 6）
        if (StringUtils.isNotBlank(order.getAuditStatus()) && "wait".equals(order.getAuditStatus())) {
            OrderFasterEventLog.startLog(order,"审核");
            // If insert throws, the success entry is never written and the exception leaves this
            // method, so a start entry with no matching success entry marks a failed write.
            ordersFasterService.insert(order, 6);
            OrderFasterEventLog.successLog(order,"审核");
        }
    }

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
}

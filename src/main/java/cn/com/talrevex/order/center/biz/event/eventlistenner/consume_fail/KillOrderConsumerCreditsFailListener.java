/*
 * Listens for failed credit deductions across every order kind the fail event defines: ordinary
 * and seckill orders, turntable, single and manual lottery, hdtool, game, question, quizz, ngame
 * and guess orders. Spring builds it as a component, and once it is built it adds itself to the
 * consume-credits-fail list of the register returned by TalrevexEventsRegister.get(). Each callback
 * receives the order whose deduction failed together with the exception that failure raised. No
 * state is kept between calls.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.consume_fail;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.ConsumeCreditsFailEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class KillOrderConsumerCreditsFailListener implements ConsumeCreditsFailEvent.ConsumeCreditsFailListener, InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        // Registration runs here rather than in a constructor, so it happens only after Spring has
        // finished building the bean, and each bean instance registers once.
        TalrevexEventsRegister.get().registConsumeCreditsFailEvent(this);
    }


    @Override
    public void onConsumeOrdersFail(OrdersDto order, Exception e) {

    }

    @Override
    public void onConsumeTurntableFail(TurntableOrderDO order, Exception e) {

    }

    @Override
    public void onConsumeSingleLotteryFail(SingleLotteryOrderDto order, Exception e) {

    }

    @Override
    public void onConsumeManualLotteryFail(ManualLotteryOrderDto order, Exception e) {

    }

    @Override
    public void onConsumeHdtoolLotteryFail(HdtoolOrdersDto order, Exception e) {

    }

    @Override
    public void onConsumeGameLotteryFail(GameOrdersDto order, Exception e) {

    }

    @Override
    public void onConsumeQuestionFail(TalrevexQuestionAnswerOrdersDto order, Exception e) {

    }

    @Override
    public void onConsumeQuizzLotteryFail(QuizzOrdersDto order, Exception e) {

    }

    /**
     * Seckill failures arrive on their own callback even though they carry the same OrdersDto type
     * as onConsumeOrdersFail, so the two kinds of failure can be told apart.
     */
    @Override
    public void onConsumeSeckillFail(OrdersDto order, Exception e) {

    }

    @Override
    public void onConsumeNgameLotteryFail(NgameOrdersDto order, Exception e) {
        
    }

    @Override
    public void onConsumeGuessLotteryFail(GuessOrdersDto order, Exception e) {

    }
}

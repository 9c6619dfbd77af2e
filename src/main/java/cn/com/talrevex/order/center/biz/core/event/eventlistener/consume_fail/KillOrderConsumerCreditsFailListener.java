/*
 * Spring component that subscribes to consume-credits-failure events by registering itself once
 * the bean is initialized. It covers every order family: plain orders, seckill, turntable, single
 * and manual lottery, hdtool, game, question, quizz, ngame and guess orders. Each callback
 * receives the failed order and the exception but takes no action on them.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.consume_fail;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.core.event.ConsumeCreditsFailEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * 核减用户额度失败
 */
@Component
public class KillOrderConsumerCreditsFailListener implements ConsumeCreditsFailEvent.ConsumeCreditsFailListener, InitializingBean{




	@Override
	public void afterPropertiesSet() throws Exception {

		// Passes this instance, so the Spring-managed bean itself is what the register holds.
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
	 * Seckill failures arrive as OrdersDto like plain orders but through their own callback, so a
	 * change to one does not cover the other.
	 */
	@Override
	public void onConsumeSeckillFail(OrdersDto order, Exception e) {

	}

    @Override
    public void onConsumeNgameLotteryFail(NgameOrdersDto order, Exception e){

    }
	/**
	 * Since this class implements every callback of ConsumeCreditsFailListener, any new callback
	 * added to that interface needs a method here as well.
	 */
	@Override
	public void onConsumeGuessLotteryFail(GuessOrdersDto order, Exception e){

	}


}

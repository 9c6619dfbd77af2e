/*
 * Counts trades per app for a trading limit by registering ten listeners in afterPropertiesSet,
 * one per event type. Each listener calls addTrading with its order's app id at exactly one point.
 * Standard orders count at creation unless their charge mode is one of nine activity modes. Manual
 * lottery, turntable and single lottery count at creation. Hdtool and quizz count on success.
 * Game, ngame, question and guess count on consume success. The exclusion list in the standard
 * listener names the same nine activities that have their own listeners below, so change both
 * together when adding an activity.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.event.GameOrdersEvent;
import cn.com.talrevex.order.center.biz.event.GuessOrdersEvent;
import cn.com.talrevex.order.center.biz.event.HdtoolOrdersEvent;
import cn.com.talrevex.order.center.biz.event.ManualLotteryEvent;
import cn.com.talrevex.order.center.biz.event.NgameOrdersEvent;
import cn.com.talrevex.order.center.biz.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.event.QuestionOrdersEvent;
import cn.com.talrevex.order.center.biz.event.QuizzOrdersEvent;
import cn.com.talrevex.order.center.biz.event.SingleLotteryEvent;
import cn.com.talrevex.order.center.biz.event.TurntableEvent;
import cn.com.talrevex.order.center.biz.service.event.AppTradingLimit;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 应用交易量限制处理
 * 
 * 
 */
@Component
public class AppTradingLimitRealtime implements InitializingBean{

	/**
	 * Shared by all ten listeners; each call adds one trade for the given app id.
	 */
	@Autowired
	private AppTradingLimit appTradingLimit;
	
	@Override
	public void afterPropertiesSet() throws Exception {
		// 标准兑换订单创建事件
		TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {
			 
			@Override
			public void onOrderAuditReject(OrdersDto order) {
			}

			@Override
			public void onOrderSuccess(OrdersDto order) {
			}

			@Override
			public void onOrderFail(OrdersDto order) {
			}

			// Any mode outside the nine excluded ones counts, including seckill, unknown values
			// and null, since a literal's equals on null is false and the negation makes it true.
			// For example, "mall" adds one trade and "hdtool" adds none here.
			@Override
			public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {
				// 活动类订单由各自的事件统计，这里只统计其余订单
				if(!"turntable".equals(order.getChargeMode())
						&& !"singlelottery".equals(order.getChargeMode()) 
						&& !"hdtool".equals(order.getChargeMode())
						&& !"game".equals(order.getChargeMode())
						&& !"question".equals(order.getChargeMode())
						&& !"quizz".equals(order.getChargeMode())
						&& !"ngame".equals(order.getChargeMode())
						&& !"guess".equals(order.getChargeMode())
						&& !"manuallottery".equals(order.getChargeMode()))
				{
					appTradingLimit.addTrading(order.getAppId());
				}
			}

			@Override
			public void onLastSendTime(OrdersDto order) {
			}

			@Override
			public void onOrderAuditPass(OrdersDto order) {
			}

		});

		// 手工抽奖事件
		TalrevexEventsRegister.get().registManualLotteryEvent(new ManualLotteryEvent.ManualLotteryEventListener(){

			@Override
			public void onOrderSuccess(ManualLotteryOrderDto order) {
			}

			@Override
			public void onOrderFail(ManualLotteryOrderDto order) {
			}

			@Override
			public void onOrderCreate(ManualLotteryOrderDto order) {
				// Manual lottery counts when the order is created, whatever its later outcome.
				appTradingLimit.addTrading(order.getAppId());
			}
			
		});
		
		// 转盘抽奖事件
		TalrevexEventsRegister.get().registTurntableEvent(new TurntableEvent.TurntableEventListener() {
			
			@Override
			public void onOrderSuccess(TurntableOrderDO order) {
			}
			
			@Override
			public void onOrderFail(TurntableOrderDO order) {
			}
			
			@Override
			public void onOrderCreate(TurntableOrderDO order) {
				// Turntable orders also count at creation.
				appTradingLimit.addTrading(order.getAppId());
			}
		});
		
		// 单品抽奖事件
		TalrevexEventsRegister.get().registSingleLotteryEvent(new SingleLotteryEvent.SingleLotteryEventListener() {

			@Override
			public void onOrderSuccess(SingleLotteryOrderDto order) {
			}

			@Override
			public void onOrderCreate(SingleLotteryOrderDto order) {
				// Single lottery orders count at creation.
				appTradingLimit.addTrading(order.getAppId());
			}

			@Override
			public void onOrderFail(SingleLotteryOrderDto order) {
			}
			
		});
		
		// hdtool订单事件
		TalrevexEventsRegister.get().registHdtoolOrdersEvent(new HdtoolOrdersEvent.HdtoolOrdersEventListener() {

			@Override
			public void onOrderSuccess(HdtoolOrdersDto order) {
				// Hdtool counts only on success, so a failed hdtool order adds no trade.
				appTradingLimit.addTrading(order.getAppId());
			}

			@Override
			public void onOrderFail(HdtoolOrdersDto order) {
			}

			@Override
			public void onOrderCreate(HdtoolOrdersDto order) {
			}
		});
		
		// 智力答题订单事件
		TalrevexEventsRegister.get().registQuizzOrdersEvent(new QuizzOrdersEvent.QuizzOrdersEventListener() {

			@Override
			public void onOrderSuccess(QuizzOrdersDto order) {
				// Quizz also counts only on success.
				appTradingLimit.addTrading(order.getAppId());
			}

			@Override
			public void onOrderFail(QuizzOrdersDto order) {
			}

			@Override
			public void onOrderCreate(QuizzOrdersDto order) {
			}
		});
		
		// 游戏订单事件
		TalrevexEventsRegister.get().registGameOrdersEvent(new GameOrdersEvent.GameOrdersEventListener() {	
			@Override
			public void onOrderFail(GameOrdersDto order) {
			}

			@Override
			public void onOrderCreate(GameOrdersDto order) {
			}

			@Override
			public void onOrderSuccess(GameOrdersDto order) {
			}

			@Override
			public void onOrderConsumeSuccess(GameOrdersDto order) {
				// For game orders only consume success counts. An order reaching both success and
				// consume success adds a single trade.
				appTradingLimit.addTrading(order.getAppId());
			}

			@Override
			public void onOrderConsumerFail(GameOrdersDto order) {
			}
		});
		
		// ngame订单事件
		TalrevexEventsRegister.get().registNgameOrdersEvent(new NgameOrdersEvent.NgameOrdersEventListener() {
			@Override
			public void onOrderFail(NgameOrdersDto order) {
				
			}

			@Override
			public void onOrderCreate(NgameOrdersDto order) {
			}

			@Override
			public void onOrderSuccess(NgameOrdersDto order) {
			}

			@Override
			public void onOrderConsumeSuccess(NgameOrdersDto order) {
				// Ngame follows the game rule: one trade on consume success.
				appTradingLimit.addTrading(order.getAppId());
			}

			@Override
			public void onOrderConsumerFail(NgameOrdersDto order) {
				
			}
		});
		
		// 普通答题事件
		TalrevexEventsRegister.get().registQuestionOrdersEvent(new QuestionOrdersEvent.QuestionOrdersEventListener() {

			@Override
			public void onOrderSuccess(TalrevexQuestionAnswerOrdersDto order) {
			}

			@Override
			public void onOrderCreate(TalrevexQuestionAnswerOrdersDto order) {
			}

			@Override
			public void onOrderConsumerFail(TalrevexQuestionAnswerOrdersDto order) {
			}

			@Override
			public void onOrderConsumeSuccess(TalrevexQuestionAnswerOrdersDto order) {
				// Question orders count on consume success; creation and consumer failure add
				// nothing.
				appTradingLimit.addTrading(order.getAppId());
			}
		});
		
		// 竞猜事件
		TalrevexEventsRegister.get().registGuessOrdersEvent(new GuessOrdersEvent.GuessOrdersEventListener() {

			@Override
			public void onOrderCreate(GuessOrdersDto order) {
			}

			@Override
			public void onOrderSuccess(GuessOrdersDto order) {
			}

			@Override
			public void onOrderFail(GuessOrdersDto order) {
			}

			@Override
			public void onOrderConsumeSuccess(GuessOrdersDto order) {
				// Guess orders count on consume success only.
				appTradingLimit.addTrading(order.getAppId());
			}

		});
	}

}

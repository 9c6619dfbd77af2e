/*
 * Keeps the per-app daily count held by TodayCountService up to date as order events are fired.
 * Once Spring has injected the service, afterPropertiesSet registers one anonymous listener per
 * order kind with TalrevexEventsRegister. Plain orders are added at creation through
 * addExpectByOrders and rolled back on failure. Single-lottery, turntable, manual-lottery, hdtool,
 * quizz and guess orders add their credits on success. Game, ngame, question and guess orders add
 * credits on consume success, and only when the credits are positive. The injected service is the
 * only state the listeners share.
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
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.GameOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.GuessOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.HdtoolOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.ManualLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.NgameOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.QuestionOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.QuizzOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.SingleLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.TurntableEvent;
import cn.com.talrevex.order.center.biz.bo.ordercreate.TodayCountService;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OrdersTodayCountRealtime implements InitializingBean {
    /**
     * Injected before afterPropertiesSet runs, so every listener registered there can call it.
     * Each listener delegates to this one instance.
     */
    @Autowired
    private TodayCountService todayCountService;

    /**
     * Registration happens here rather than in a constructor, because the anonymous listeners
     * would otherwise capture a still-null todayCountService.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Plain orders are counted at creation and un-counted on failure. Success and the audit
        // events change nothing, because the amount was already added at creation.
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

            @Override
            public void onOrderCreate(OrdersDto order,TalrevexEvent.RequestParams params) {
                // The whole order is passed in, so TodayCountService decides how much to add.
                // RequestParams is not used.
                todayCountService.addExpectByOrders(order);
            }

            @Override
            public void onOrderSuccess(OrdersDto order) {
            }

            @Override
            public void onOrderFail(OrdersDto order) {
                // Pairs with the addition in onOrderCreate, so an order that is created and then
                // fails leaves the daily count where it started.
                todayCountService.rollbackExpectByOrders(order);
            }

            @Override
            public void onOrderAuditPass(OrdersDto order) {
            }

            @Override
            public void onOrderAuditReject(OrdersDto order) {
            }

            @Override
            public void onLastSendTime(OrdersDto order) {
            }

        });

        // Activity orders below are counted only on success, so a failed order was never added and
        // onOrderFail has nothing to undo.
        TalrevexEventsRegister.get().registSingleLotteryEvent(new SingleLotteryEvent.SingleLotteryEventListener() {
            @Override
            public void onOrderCreate(SingleLotteryOrderDto order) {
            }

            @Override
            public void onOrderSuccess(SingleLotteryOrderDto order) {
                // Credits go through unchecked here. The game-style listeners further down skip
                // null and non-positive values.
                todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderFail(SingleLotteryOrderDto order) {

            }
        });

        // Turntable orders follow the single-lottery pattern: nothing at creation, credits added
        // on success.
        TalrevexEventsRegister.get().registTurntableEvent(new TurntableEvent.TurntableEventListener() {
            @Override
            public void onOrderCreate(TurntableOrderDO order) {
            }
            @Override
            public void onOrderSuccess(TurntableOrderDO order) {
                todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }
            @Override
            public void onOrderFail(TurntableOrderDO order) {
            }
        });

        // Manual-lottery orders follow the same success-only pattern.
        TalrevexEventsRegister.get().registManualLotteryEvent(new ManualLotteryEvent.ManualLotteryEventListener() {

            @Override
            public void onOrderCreate(ManualLotteryOrderDto order) {
            }

            @Override
            public void onOrderSuccess(ManualLotteryOrderDto order) {
                todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderFail(ManualLotteryOrderDto order) {

            }
        });

        // Hdtool orders follow the same success-only pattern.
        TalrevexEventsRegister.get().registHdtoolOrdersEvent(new HdtoolOrdersEvent.HdtoolOrdersEventListener() {
            @Override
            public void onOrderCreate(HdtoolOrdersDto order) {

            }

            @Override
            public void onOrderSuccess(HdtoolOrdersDto order) {
                todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderFail(HdtoolOrdersDto order) {

            }
        });

        // Quizz orders follow the same success-only pattern.
        TalrevexEventsRegister.get().registQuizzOrdersEvent(new QuizzOrdersEvent.QuizzOrdersEventListener() {
            @Override
            public void onOrderCreate(QuizzOrdersDto order) {

            }

            @Override
            public void onOrderSuccess(QuizzOrdersDto order) {
                todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderFail(QuizzOrdersDto order) {

            }
        });

        // Game orders are counted when the credits consumption succeeds, not when the order itself
        // succeeds, so onOrderSuccess is left empty.
        TalrevexEventsRegister.get().registGameOrdersEvent(new GameOrdersEvent.GameOrdersEventListener() {
            @Override
            public void onOrderCreate(GameOrdersDto order) {
            }

            @Override
            public void onOrderConsumeSuccess(GameOrdersDto order) {
                // The null check comes first, because the > 0 comparison unboxes the value and
                // would throw on null. For example, credits of 0 make no call, while 50 calls
                // addExpectByCredits(appId, 50).
                if (order.getCredits() != null && order.getCredits() > 0)
                    todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderSuccess(GameOrdersDto order) {
            }

            @Override
            public void onOrderFail(GameOrdersDto order) {
            }

            @Override
            public void onOrderConsumerFail(GameOrdersDto order) {
            }
        });

        // Ngame orders use the same consume-success rule as game orders.
        TalrevexEventsRegister.get().registNgameOrdersEvent(new NgameOrdersEvent.NgameOrdersEventListener() {
            @Override
            public void onOrderCreate(NgameOrdersDto order) {
            }

            @Override
            public void onOrderConsumeSuccess(NgameOrdersDto order) {
                if (order.getCredits() != null && order.getCredits() > 0)
                    todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderSuccess(NgameOrdersDto order) {
            }

            @Override
            public void onOrderFail(NgameOrdersDto order) {
            }

            @Override
            public void onOrderConsumerFail(NgameOrdersDto order) {
            }
        });

        // Question-answer orders use the same consume-success rule. This listener has no
        // onOrderFail method.
        TalrevexEventsRegister.get().registQuestionOrdersEvent(new QuestionOrdersEvent.QuestionOrdersEventListener() {
            @Override
            public void onOrderConsumeSuccess(TalrevexQuestionAnswerOrdersDto order) {
                if (order.getCredits() != null && order.getCredits() > 0)
                    todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderSuccess(TalrevexQuestionAnswerOrdersDto order) {
            }

            @Override
            public void onOrderCreate(TalrevexQuestionAnswerOrdersDto order) {
            }

            @Override
            public void onOrderConsumerFail(TalrevexQuestionAnswerOrdersDto order) {
            }
        });

        // Guess orders reach addExpectByCredits from two handlers. Consume success adds only
        // positive credits, while order success adds whatever getCredits returns.
        TalrevexEventsRegister.get().registGuessOrdersEvent(new GuessOrdersEvent.GuessOrdersEventListener() {
            @Override
            public void onOrderConsumeSuccess(GuessOrdersDto order) {
                if (order.getCredits() != null && order.getCredits() > 0)
                    todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderSuccess(GuessOrdersDto order) {
                todayCountService.addExpectByCredits(order.getAppId(), order.getCredits());
            }

            @Override
            public void onOrderFail(GuessOrdersDto order) {
            }

            @Override
            public void onOrderCreate(GuessOrdersDto order) {
            }
        });

    }

}

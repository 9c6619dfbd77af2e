/*
 * Keeps consumer exchange-limit records in step with order failures by attaching listeners to the
 * shared TalrevexEventsRegister once Spring has built this bean. Ten listeners are registered, one
 * per order kind, but only the general orders listener has a callback with a body: when an order
 * charged in "mall" mode fails, it deletes the limit records whose source is that order id and
 * whose source type is the order type. Every other callback returns with no side effects, so
 * events of those kinds and phases leave limit records as they are.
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
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.service.item.domain.dataobject.ConsumerLimitRecordDO;
import cn.com.talrevex.service.item.remoteservice.RemoteConsumerLimitRecordService;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so the container injects the remote service and then calls
 * afterPropertiesSet, which is where all the listeners are attached.
 */
@Component
public class ConsumerExchangeLimitRealtime implements InitializingBean {

    /**
     * Remote service used to delete limit records. Only the anonymous listeners read it, and they
     * are registered in afterPropertiesSet, after injection has already filled it in.
     */
    @Autowired
    private RemoteConsumerLimitRecordService remoteConsumerLimitRecordService;

    /**
     * Runs once after dependency injection. Each block below hands one anonymous listener to
     * TalrevexEventsRegister.get(), the shared register that later dispatches order events to it.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // General order listener: only onOrderFail does any work, and creation, success, audit and
        // last-send-time events are accepted and ignored.
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
            }

            @Override
            public void onOrderSuccess(OrdersDto order) {
            }

            // Expects a non-null order, because the charge mode is read without a check.
            @Override
            public void onOrderFail(OrdersDto order) {
                // Putting the constant first means a null charge mode does not throw. An order
                // whose mode is null or anything other than "mall" is left alone, so only
                // mall-charged failures touch limit records.
                if ("mall".equals(order.getChargeMode())) {
                    // Deletes by the pair of order id and SourceTypeOrder, so records with the
                    // same id under another source type are not touched.
                    remoteConsumerLimitRecordService.deleteBySource(order.getId(), ConsumerLimitRecordDO.SourceTypeOrder);
                }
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

        // Manual lottery orders: all three callbacks are empty, so these events change no limit
        // records.
        TalrevexEventsRegister.get().registManualLotteryEvent(new ManualLotteryEvent.ManualLotteryEventListener() {
            @Override
            public void onOrderCreate(ManualLotteryOrderDto order) {
            }

            @Override
            public void onOrderSuccess(ManualLotteryOrderDto order) {
            }

            @Override
            public void onOrderFail(ManualLotteryOrderDto order) {
            }
        });

        // Turntable order events carry the TurntableOrderDO data object rather than a DTO, and
        // their callbacks are empty here as well.
        TalrevexEventsRegister.get().registTurntableEvent(new TurntableEvent.TurntableEventListener() {
            @Override
            public void onOrderCreate(TurntableOrderDO order) {
            }

            @Override
            public void onOrderSuccess(TurntableOrderDO order) {
            }

            @Override
            public void onOrderFail(TurntableOrderDO order) {
            }
        });

        // Single lottery order events are received but ignored.
        TalrevexEventsRegister.get().registSingleLotteryEvent(new SingleLotteryEvent.SingleLotteryEventListener() {
            @Override
            public void onOrderCreate(SingleLotteryOrderDto order) {
            }

            @Override
            public void onOrderSuccess(SingleLotteryOrderDto order) {
            }

            @Override
            public void onOrderFail(SingleLotteryOrderDto order) {
            }
        });

        // Hdtool order events: create, success and fail all return without action.
        TalrevexEventsRegister.get().registHdtoolOrdersEvent(new HdtoolOrdersEvent.HdtoolOrdersEventListener() {
            @Override
            public void onOrderSuccess(HdtoolOrdersDto order) {

            }

            @Override
            public void onOrderFail(HdtoolOrdersDto order) {
            }

            @Override
            public void onOrderCreate(HdtoolOrdersDto order) {
            }
        });

        // Quizz order events are accepted with empty handlers.
        TalrevexEventsRegister.get().registQuizzOrdersEvent(new QuizzOrdersEvent.QuizzOrdersEventListener() {
            @Override
            public void onOrderSuccess(QuizzOrdersDto order) {

            }

            @Override
            public void onOrderFail(QuizzOrdersDto order) {
            }

            @Override
            public void onOrderCreate(QuizzOrdersDto order) {
            }
        });

        // Game orders have two extra phases, consume success and consumer fail, besides create,
        // success and fail, and none of the five handlers acts.
        TalrevexEventsRegister.get().registGameOrdersEvent(new GameOrdersEvent.GameOrdersEventListener() {
            @Override
            public void onOrderCreate(GameOrdersDto order) {

            }

            @Override
            public void onOrderConsumeSuccess(GameOrdersDto order) {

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

        // Ngame orders expose the same five phases as game orders, each with an empty handler.
        TalrevexEventsRegister.get().registNgameOrdersEvent(new NgameOrdersEvent.NgameOrdersEventListener() {
            @Override
            public void onOrderCreate(NgameOrdersDto order) {

            }

            @Override
            public void onOrderConsumeSuccess(NgameOrdersDto order) {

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

        // Question-answer orders report create, success, consume success and consumer fail but
        // have no fail callback, and all four handlers are empty.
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

            }
        });

        // Guess orders report create, success, fail and consume success, and none of these changes
        // limit records.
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

            }
        });

    }

}

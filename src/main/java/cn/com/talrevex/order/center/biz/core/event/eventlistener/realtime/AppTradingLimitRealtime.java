/*
 * Counts trades per app by calling AppTradingLimit.addTrading with an app id from listeners on
 * many order families. Each family is counted at a different lifecycle point. General orders,
 * manual lottery, turntable and single lottery orders count at creation. Hdtool and quizz orders
 * count on success. Game, ngame, question and guess orders count on consume success. All listeners
 * are registered once, in afterPropertiesSet, and only the app id is passed, so each call counts
 * one trade for that app.
 */
package cn.com.talrevex.order.center.biz.core.event.eventlistener.realtime;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.AppTradingLimit;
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
import cn.com.talrevex.service.tools.TalrevexEvent;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AppTradingLimitRealtime implements InitializingBean {

    /**
     * Receives every counted trade; only addTrading is called on it.
     */
    @Autowired
    private AppTradingLimit appTradingLimit;

    @Override
    public void afterPropertiesSet() throws Exception {

        TalrevexEventsRegister register = TalrevexEventsRegister.get();

        // General order listener; only creation counts.
        register.registOrdersEvent(new OrdersEvent.OrdersEventListener() {

            @Override
            public void onOrderAuditReject(OrdersDto order) {

            }

            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams request) {
                // Counts an order only when its chargeMode matches none of the listed activity
                // modes. A plain mall order counts, and a null chargeMode passes every test and
                // counts too.
                if(!"turntable".equals(order.getChargeMode())
                        && !"singlelottery".equals(order.getChargeMode())
                        && !"hdtool".equals(order.getChargeMode())
                        && !"game".equals(order.getChargeMode())
                        && !"question".equals(order.getChargeMode())
                        && !"quizz".equals(order.getChargeMode())
                        && !"ngame".equals(order.getChargeMode())
                        && !"guess".equals(order.getChargeMode())
                        && !"manuallottery".equals(order.getChargeMode())
                        && !"manuallottery".equals(order.getChargeMode())
                        && !"activity".equals(order.getChargeMode())
                      ){
                    // One trade per qualifying general order creation.
                    appTradingLimit.addTrading(order.getAppId());
                }
            }

            @Override
            public void onOrderSuccess(OrdersDto order) {

            }

            @Override
            public void onOrderAuditPass(OrdersDto order) {

            }

            @Override
            public void onOrderFail(OrdersDto order) {

            }

            @Override
            public void onLastSendTime(OrdersDto order) {

            }
        });

        // Manual lottery orders count at creation only.
        register.registManualLotteryEvent(new ManualLotteryEvent.ManualLotteryEventListener() {
            @Override
            public void onOrderFail(ManualLotteryOrderDto manualLotteryOrderDto) {

            }
            @Override
            public void onOrderSuccess(ManualLotteryOrderDto manualLotteryOrderDto) {

            }
            @Override
            public void onOrderCreate(ManualLotteryOrderDto manualLotteryOrderDto) {
                appTradingLimit.addTrading(manualLotteryOrderDto.getAppId());
            }
        });

        // Turntable orders count at creation only.
        register.registTurntableEvent(new TurntableEvent.TurntableEventListener() {

            @Override
            public void onOrderFail(TurntableOrderDO orderDo) {

            }

            @Override
            public void onOrderSuccess(TurntableOrderDO orderDo) {

            }

            @Override
            public void onOrderCreate(TurntableOrderDO orderDo) {
                appTradingLimit.addTrading(orderDo.getAppId());
            }
        });

        // Single lottery orders count at creation only.
        register.registSingleLotteryEvent(new SingleLotteryEvent.SingleLotteryEventListener() {

            @Override
            public void onOrderFail(SingleLotteryOrderDto order) {

            }

            @Override
            public void onOrderSuccess(SingleLotteryOrderDto order) {

            }

            @Override
            public void onOrderCreate(SingleLotteryOrderDto order) {
                appTradingLimit.addTrading(order.getAppId());
            }
        });

        // Hdtool orders count only when they succeed, not when created.
        register.registHdtoolOrdersEvent(new HdtoolOrdersEvent.HdtoolOrdersEventListener() {
            @Override
            public void onOrderCreate(HdtoolOrdersDto order){

            }

            @Override
            public void onOrderFail(HdtoolOrdersDto order) {

            }

            @Override
            public void onOrderSuccess(HdtoolOrdersDto order) {
                appTradingLimit.addTrading(order.getAppId());
            }
        });

        // Quizz orders, like hdtool orders, count only on success.
        register.registQuizzOrdersEvent(new QuizzOrdersEvent.QuizzOrdersEventListener() {
            @Override
            public void onOrderCreate(QuizzOrdersDto order){

            }

            @Override
            public void onOrderFail(QuizzOrdersDto order) {

            }

            @Override
            public void onOrderSuccess(QuizzOrdersDto order) {
                appTradingLimit.addTrading(order.getAppId());
            }
        });

        // Game orders count on consume success; create, order success and both fail callbacks do
        // nothing.
        register.registGameOrdersEvent(new GameOrdersEvent.GameOrdersEventListener() {
            @Override
            public void onOrderCreate(GameOrdersDto orderDto) {

            }

            @Override
            public void onOrderConsumerFail(GameOrdersDto orderDto) {

            }

            @Override
            public void onOrderConsumeSuccess(GameOrdersDto gameOrdersDto) {
                appTradingLimit.addTrading(gameOrdersDto.getAppId());
            }

            @Override
            public void onOrderSuccess(GameOrdersDto orderDto) {

            }

            @Override
            public void onOrderFail(GameOrdersDto orderDto) {

            }
        });

        // Ngame orders follow the same consume-success rule as game orders.
        register.registNgameOrdersEvent(new NgameOrdersEvent.NgameOrdersEventListener() {
            @Override
            public void onOrderCreate(NgameOrdersDto orderDto) {

            }

            @Override
            public void onOrderConsumerFail(NgameOrdersDto orderDto) {

            }

            @Override
            public void onOrderConsumeSuccess(NgameOrdersDto ngameOrdersDto) {
                appTradingLimit.addTrading(ngameOrdersDto.getAppId());
            }

            @Override
            public void onOrderSuccess(NgameOrdersDto orderDto) {

            }

            @Override
            public void onOrderFail(NgameOrdersDto orderDto) {

            }
        });

        // Question orders count only on consume success.
        register.registQuestionOrdersEvent(new QuestionOrdersEvent.QuestionOrdersEventListener() {

            @Override
            public void onOrderSuccess(TalrevexQuestionAnswerOrdersDto question){
            }

            @Override
            public void onOrderCreate(TalrevexQuestionAnswerOrdersDto question){
            }

            @Override
            public void onOrderConsumerFail(TalrevexQuestionAnswerOrdersDto question) {

            }

            @Override
            public void onOrderConsumeSuccess(TalrevexQuestionAnswerOrdersDto question) {
                //答题订单计入应用交易额
                appTradingLimit.addTrading(question.getAppId());
            }
        });

        // Guess orders are counted once, on consume success.
        register.registGuessOrdersEvent(new GuessOrdersEvent.GuessOrdersEventListener() {

            @Override
            public void onOrderSuccess(GuessOrdersDto order){
            }

            @Override
            public void onOrderFail(GuessOrdersDto order){
            }

            @Override
            public void onOrderCreate(GuessOrdersDto order){
            }

            @Override
            public void onOrderConsumeSuccess(GuessOrdersDto order) {
                appTradingLimit.addTrading(order.getAppId());
            }
        });

    }

}

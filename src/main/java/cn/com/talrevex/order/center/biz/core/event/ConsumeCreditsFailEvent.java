/*
 * Describes a failed credits deduction for one order of one kind, together with the exception that
 * caused it. Each constructor fills exactly one order field plus the exception and leaves the rest
 * null, so a reader finds the order kind by checking which getter returns non-null. The dispatcher
 * serializes the event to JSON through these getters. The nested listener declares one failure
 * callback per order kind.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.TurntableOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

/**
 * 消耗积分失败事件
 */
public class ConsumeCreditsFailEvent {
    /**
     * Set only by the OrdersDto constructor and null for every other kind.
     */
    private OrdersDto order;

    private TurntableOrderDto turntableOrder;

    private SingleLotteryOrderDto singleLotteryOrder;

    private ManualLotteryOrderDto manualLotteryOrder;

    private HdtoolOrdersDto hdtoolOrder;

    private GameOrdersDto gameOrder;

    private TalrevexQuestionAnswerOrdersDto questionOrder;

    private QuizzOrdersDto quizzOrder;

    private NgameOrdersDto ngameOrder;

    private GuessOrdersDto guessOrder;

    /**
     * Every constructor sets this field, so it is the one field present for all kinds.
     */
    private Exception exception;

    /**
     * The overloads differ only in the order type, so passing a bare null as the first argument
     * matches every overload and will not compile. Cast it to the intended type.
     */
    public ConsumeCreditsFailEvent(OrdersDto order,Exception e) {
        this.order = order;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(TurntableOrderDto turntableOrder,Exception e) {
        this.turntableOrder = turntableOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(SingleLotteryOrderDto singleLotteryOrder,Exception e) {
        this.singleLotteryOrder = singleLotteryOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(ManualLotteryOrderDto manualLotteryOrder,Exception e) {
        this.manualLotteryOrder = manualLotteryOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(HdtoolOrdersDto hdtoolOrder,Exception e) {
        this.hdtoolOrder = hdtoolOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(GameOrdersDto gameOrder,Exception e) {
        this.gameOrder = gameOrder;
        this.exception = e;
    }
    public ConsumeCreditsFailEvent(NgameOrdersDto ngameOrder,Exception e) {
        this.ngameOrder = ngameOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(TalrevexQuestionAnswerOrdersDto questionOrder,Exception e) {
        this.questionOrder = questionOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(QuizzOrdersDto quizzOrder,Exception e) {
        this.quizzOrder = quizzOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(GuessOrdersDto guessOrder,Exception e) {
        this.guessOrder = guessOrder;
        this.exception = e;
    }

    public OrdersDto getOrder() {
        return order;
    }

    public TurntableOrderDto getTurntableOrder() {
        return turntableOrder;
    }

    public SingleLotteryOrderDto getSingleLotteryOrder() {
        return singleLotteryOrder;
    }

    public ManualLotteryOrderDto getManualLotteryOrder() {
        return manualLotteryOrder;
    }

    public HdtoolOrdersDto getHdtoolOrder() {
        return hdtoolOrder;
    }

    public GameOrdersDto getGameOrder() {
        return gameOrder;
    }

    public NgameOrdersDto getNgameOrder() {
        return ngameOrder;
    }

    public TalrevexQuestionAnswerOrdersDto getQuestionOrder() {
        return questionOrder;
    }

    /**
     * This is the only setter, so the question order is the only field that can change after
     * construction. Calling it on an event built for another kind leaves two order fields
     * non-null.
     */
    public void setQuestionOrder(TalrevexQuestionAnswerOrdersDto questionOrder) {
        this.questionOrder = questionOrder;
    }

    public QuizzOrdersDto getQuizzOrder() {
        return quizzOrder;
    }

    public GuessOrdersDto getGuessOrder() {
        return guessOrder;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Callbacks that a handler of these failures implements, one per order kind; the event class
     * itself never calls them.
     */
    public static interface ConsumeCreditsFailListener{

        void onConsumeOrdersFail(OrdersDto order,Exception exception);

        /**
         * Takes TurntableOrderDO rather than the TurntableOrderDto the event carries, so an
         * implementer receives a different type than getTurntableOrder returns.
         */
        void onConsumeTurntableFail(TurntableOrderDO turntableOrder,Exception exception);

        void onConsumeSingleLotteryFail(SingleLotteryOrderDto singleLotteryOrder,Exception exception);

        void onConsumeManualLotteryFail(ManualLotteryOrderDto manualLotteryOrder,Exception exception);

        void onConsumeHdtoolLotteryFail(HdtoolOrdersDto hdtoolOrder,Exception exception);

        void onConsumeGameLotteryFail(GameOrdersDto gameOrder,Exception exception);

        void onConsumeQuestionFail(TalrevexQuestionAnswerOrdersDto questionOrder,Exception exception);

        void onConsumeQuizzLotteryFail(QuizzOrdersDto quizzOrder, Exception exception);

        /**
         * Takes an OrdersDto, the same type as onConsumeOrdersFail; the event has no separate
         * seckill field.
         */
        void onConsumeSeckillFail(OrdersDto ordersDto,Exception exception);

        void onConsumeNgameLotteryFail(NgameOrdersDto ngameOrder, Exception exception);


        void onConsumeGuessLotteryFail(GuessOrdersDto GuessOrder, Exception exception);


    }
}

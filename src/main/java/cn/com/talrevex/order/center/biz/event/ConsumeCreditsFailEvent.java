/*
 * Holds one order of ten possible kinds together with an Exception, and declares the listener
 * interface that receives such failures. Each constructor fills exactly one order field plus the
 * exception and leaves the other nine order fields null, so a reader finds the order kind by
 * testing the getters for null. The nested listener has one callback per order kind plus a second
 * callback that also takes an OrdersDto.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

/**
 * Description:  扣除兑吧积分失败事件
 *
 */
public class ConsumeCreditsFailEvent {

    private OrdersDto order;

    private TurntableOrderDO turntableOrder;

    private SingleLotteryOrderDto singleLotteryOrder;

    private ManualLotteryOrderDto manualLotteryOrder;

    private HdtoolOrdersDto hdtoolOrder;

    private GameOrdersDto gameOrder;

    private TalrevexQuestionAnswerOrdersDto questionOrder;

    private QuizzOrdersDto quizzOrder;

    private NgameOrdersDto ngameOrder;

    private GuessOrdersDto guessOrder;

    /**
     * Stored as given; no constructor checks it, so a null argument yields an event whose
     * getException() returns null.
     */
    private Exception exception;

    /**
     * A bare null as the first argument does not compile, because all ten two-argument
     * constructors accept it equally well; a cast such as (OrdersDto) null picks one and yields an
     * event whose order fields are all null.
     */
    public ConsumeCreditsFailEvent(OrdersDto order, Exception e) {
        this.order = order;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(TurntableOrderDO turntableOrder, Exception e) {
        this.turntableOrder = turntableOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(SingleLotteryOrderDto singleLotteryOrder, Exception e) {
        this.singleLotteryOrder = singleLotteryOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(ManualLotteryOrderDto manualLotteryOrder, Exception e) {
        this.manualLotteryOrder = manualLotteryOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(HdtoolOrdersDto hdtoolOrder, Exception e) {
        this.hdtoolOrder = hdtoolOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(GameOrdersDto gameOrder, Exception e) {
        this.gameOrder = gameOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(NgameOrdersDto ngameOrder, Exception e) {
        this.ngameOrder = ngameOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(TalrevexQuestionAnswerOrdersDto questionOrder, Exception e) {
        this.questionOrder = questionOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(QuizzOrdersDto quizzOrder, Exception e) {
        this.quizzOrder = quizzOrder;
        this.exception = e;
    }

    public ConsumeCreditsFailEvent(GuessOrdersDto guessOrder, Exception e) {
        this.guessOrder = guessOrder;
        this.exception = e;
    }

    public OrdersDto getOrder() {
        return order;
    }

    public TurntableOrderDO getTurntableOrder() {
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
     * questionOrder is the only order field with a setter, so calling it on an event built through
     * another constructor leaves two order fields non-null, and code that tests the getters in a
     * fixed order sees only whichever non-null one it reaches first.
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
     * 扣除积分失败监听器
     */
    public static interface ConsumeCreditsFailListener {

        /**
         * An implementation must provide all eleven callbacks, since the interface declares no
         * default methods; each callback receives the order and the exception as separate
         * arguments instead of the event object.
         */
        void onConsumeOrdersFail(OrdersDto order, Exception e);

        void onConsumeTurntableFail(TurntableOrderDO order, Exception e);

        void onConsumeSingleLotteryFail(SingleLotteryOrderDto order, Exception e);

        void onConsumeManualLotteryFail(ManualLotteryOrderDto order, Exception e);


        void onConsumeHdtoolLotteryFail(HdtoolOrdersDto order, Exception e);

        void onConsumeGameLotteryFail(GameOrdersDto order, Exception e);

        void onConsumeQuestionFail(TalrevexQuestionAnswerOrdersDto order, Exception e);

        void onConsumeQuizzLotteryFail(QuizzOrdersDto order, Exception e);

        /**
         * Takes the same OrdersDto type as onConsumeOrdersFail, and the event keeps no flag that
         * chooses between the two callbacks.
         */
        void onConsumeSeckillFail(OrdersDto order, Exception e);

        void onConsumeNgameLotteryFail(NgameOrdersDto order, Exception e);

        void onConsumeGuessLotteryFail(GuessOrdersDto order, Exception e);
    }

}

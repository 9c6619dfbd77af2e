/*
 * Describes a successful credits deduction for one order of one kind. Each constructor sets
 * exactly one order field and leaves the others null; unlike the failure event, it holds no
 * exception. The dispatcher serializes it with fastjson, which takes the JSON keys from the
 * getters. The nested listener declares one success callback per kind.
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
 * 消耗对应的积分异步消耗扣除积分成功消息发送
 */
public class ConsumerCreditsSuccessEvent {

    private OrdersDto order;

    private TurntableOrderDto turntableOrder;

    private SingleLotteryOrderDto singleLotteryOrder;

    private ManualLotteryOrderDto manualLotteryOrder;

    private HdtoolOrdersDto hdtoolOrder;

    private GameOrdersDto gameOrder;

    /**
     * Holds the question-answer order. Its getter name differs from the failure event's
     * questionOrder, so the two JSON payloads use different keys for the same kind of order.
     */
    private TalrevexQuestionAnswerOrdersDto questionAnswerOrdersDO;

    private QuizzOrdersDto quizzOrder;


    private NgameOrdersDto ngameOrder;

    private GuessOrdersDto guessOrder;

    /**
     * As with the failure event, a bare null argument matches every overload and will not compile
     * without a cast.
     */
    public ConsumerCreditsSuccessEvent(OrdersDto order) {
        this.order = order;
    }
    public ConsumerCreditsSuccessEvent(TurntableOrderDto turntableOrder) {
        this.turntableOrder = turntableOrder;
    }

    public ConsumerCreditsSuccessEvent(SingleLotteryOrderDto singleLotteryOrder) {
        this.singleLotteryOrder = singleLotteryOrder;
    }

    public ConsumerCreditsSuccessEvent(ManualLotteryOrderDto manualLotteryOrder) {
        this.manualLotteryOrder = manualLotteryOrder;
    }

    public ConsumerCreditsSuccessEvent(HdtoolOrdersDto hdtoolOrder) {
        this.hdtoolOrder = hdtoolOrder;
    }

    public ConsumerCreditsSuccessEvent(GameOrdersDto gameOrder) {
        this.gameOrder = gameOrder;
    }

    public ConsumerCreditsSuccessEvent(NgameOrdersDto ngameOrder) {
        this.ngameOrder = ngameOrder;
    }

    public ConsumerCreditsSuccessEvent(TalrevexQuestionAnswerOrdersDto questionAnswerOrdersDO) {
        this.questionAnswerOrdersDO = questionAnswerOrdersDO;
    }

    public ConsumerCreditsSuccessEvent(QuizzOrdersDto quizzOrder) {
        this.quizzOrder = quizzOrder;
    }

    public ConsumerCreditsSuccessEvent(GuessOrdersDto guessOrder) {
        this.guessOrder = guessOrder;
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

    /**
     * The getter name differs from the field, so the JSON key is gameOrdersDO, not gameOrder. The
     * same holds for ngameOrdersDO and guessOrdersDO below.
     */
    public GameOrdersDto getGameOrdersDO() {
        return gameOrder;
    }

    public NgameOrdersDto getNgameOrdersDO() { return ngameOrder; }

    public TalrevexQuestionAnswerOrdersDto getQuestionAnswerOrdersDO() {
        return questionAnswerOrdersDO;
    }

    /**
     * This is the only setter. Calling it on an event built for another kind leaves two order
     * fields non-null.
     */
    public void setQuestionAnswerOrdersDO(TalrevexQuestionAnswerOrdersDto questionAnswerOrdersDO) {
        this.questionAnswerOrdersDO = questionAnswerOrdersDO;
    }

    public QuizzOrdersDto getQuizzOrder() {
        return quizzOrder;
    }

    public GuessOrdersDto getGuessOrdersDO() {
        return guessOrder;
    }

    /**
     * Success callbacks, one per kind. Unlike the failure listener, this one declares no seckill
     * callback.
     */
    public static interface ConsumeCreditsSuccessListener{

        void onConsumeOrderSuccess(OrdersDto order);

        /**
         * Receives TurntableOrderDO while the event holds a TurntableOrderDto, so the type a
         * listener gets differs from what getTurntableOrder returns.
         */
        void onConsumeTurntableSuccess(TurntableOrderDO turntableOrder);

        void onConsumeSingleLotterySuccess(SingleLotteryOrderDto singleLotteryOrder);

        void onConsumeManualLotterySuccess(ManualLotteryOrderDto manualLotteryOrder);

        void onConsumeHdtoolLotterySuccess(HdtoolOrdersDto hdtoolOrder);

        void onConsumeGameLotterySuccess(GameOrdersDto gameOrder);

        void onConsumeQuestionLotterySuccess(TalrevexQuestionAnswerOrdersDto questionOrder);

        void onConsumeQuizzLotterySuccess(QuizzOrdersDto quizzOrder);

        void onConsumeNgameLotterySuccess(NgameOrdersDto ngameOrder);

        /**
         * The parameter is named guessOrdersDO, matching the getter that supplies the guess
         * order's JSON key.
         */
        void onConsumeGuessLotterySuccess(GuessOrdersDto guessOrdersDO);
    }

}

/*
 * Holds one order of ten possible kinds to report a credit deduction that succeeded, and declares
 * the listener interface for it. Each of the ten constructors stores exactly one order and leaves
 * the other nine fields null, so the order kind is found by testing the getters for null. Unlike
 * the failure event, no exception is carried.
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
 * Description: 扣除兑吧积分成功事件
 *
 */
public class ConsumerCreditsSuccessEvent {

    private OrdersDto order;

    private TurntableOrderDO turntableOrder;

    private SingleLotteryOrderDto singleLotteryOrder;

    private ManualLotteryOrderDto manualLotteryOrder;

    private HdtoolOrdersDto hdtoolOrder;

    private GameOrdersDto gameOrder;

    /**
     * Three getters use names that differ from their fields: getGameOrdersDto, getNgameOrdersDto
     * and getGuessOrdersDto return gameOrder, ngameOrder and guessOrder.
     */
    private TalrevexQuestionAnswerOrdersDto questionAnswerOrdersDto;

    private QuizzOrdersDto quizzOrder;

    private NgameOrdersDto ngameOrder;

    private GuessOrdersDto guessOrder;

    /**
     * A bare null argument does not compile, because ten single-argument constructors accept it; a
     * cast such as (GuessOrdersDto) null chooses one and yields an event with every order field
     * null.
     */
    public ConsumerCreditsSuccessEvent(OrdersDto order) {
        this.order = order;
    }

    public ConsumerCreditsSuccessEvent(TurntableOrderDO turntableOrder) {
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

    public ConsumerCreditsSuccessEvent(TalrevexQuestionAnswerOrdersDto talrevexQuestionAnswerOrdersDto) {
        this.questionAnswerOrdersDto = talrevexQuestionAnswerOrdersDto;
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

    public GameOrdersDto getGameOrdersDto() {
        return gameOrder;
    }

    public NgameOrdersDto getNgameOrdersDto() {
        return ngameOrder;
    }

    public TalrevexQuestionAnswerOrdersDto getQuestionAnswerOrdersDto() {
        return questionAnswerOrdersDto;
    }

    /**
     * This is the event's only setter, so using it on an event built for another order kind leaves
     * two order fields set, and a reader that tests the getters in a fixed order sees only the
     * first non-null one.
     */
    public void setQuestionAnswerOrdersDto(TalrevexQuestionAnswerOrdersDto questionAnswerOrdersDto) {
        this.questionAnswerOrdersDto = questionAnswerOrdersDto;
    }

    public QuizzOrdersDto getQuizzOrder() {
        return quizzOrder;
    }

    public GuessOrdersDto getGuessOrdersDto() {
        return guessOrder;
    }

    /**
     * 扣除积分成功监听器
     */
    public static interface ConsumeCreditsSuccessListener {

        /**
         * An implementation must supply all ten callbacks, since the interface declares no default
         * methods; each callback receives only the order, with no exception and no event object.
         */
        void onConsumeOrderSuccess(OrdersDto order);

        void onConsumeTurntableSuccess(TurntableOrderDO order);

        /**
         * From here on the parameters are named profitOrder; only the parameter type differs
         * between the callbacks, and each type matches one of the event's fields.
         */
        void onConsumeSingleLotterySuccess(SingleLotteryOrderDto profitOrder);

        void onConsumeManualLotterySuccess(ManualLotteryOrderDto profitOrder);

        void onConsumeHdtoolLotterySuccess(HdtoolOrdersDto profitOrder);

        void onConsumeGameLotterySuccess(GameOrdersDto profitOrder);

        void onConsumeQuestionLotterySuccess(TalrevexQuestionAnswerOrdersDto profitOrder);

        void onConsumeQuizzLotterySuccess(QuizzOrdersDto profitOrder);

        void onConsumeNgameLotterySuccess(NgameOrdersDto profitOrder);

        void onConsumeGuessLotterySuccess(GuessOrdersDto profitOrder);
    }
}

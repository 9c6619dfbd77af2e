/*
 * Announces that a question-answer item was disabled, with the item read through getData. The enum
 * holds a single constant and the listener a single callback.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerDto;

/**
 * 答题商品变更事件
 */
public class TalrevexQuestionAnswerEvent implements TalrevexEvent<TalrevexQuestionAnswerDto> {

    /**
     * 商品
     */
    private TalrevexQuestionAnswerDto talrevexQuestion;

    /**
     * 类型
     */
    private TalrevexQuestionEventType type;

    public enum TalrevexQuestionEventType {
        OnQuizzDisable,
    }

    /**
     * Item first, then type, as in the other item change events; both are stored as given.
     */
    public TalrevexQuestionAnswerEvent(TalrevexQuestionAnswerDto talrevexQuestion, TalrevexQuestionEventType type) {
        this.talrevexQuestion = talrevexQuestion;
        this.type = type;
    }

    @Override
    public TalrevexQuestionAnswerDto getData() {
        return talrevexQuestion;
    }

    public TalrevexQuestionEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexQuestionEventListener {
        void onQuestionDisable(TalrevexQuestionAnswerDto order);
    }
}

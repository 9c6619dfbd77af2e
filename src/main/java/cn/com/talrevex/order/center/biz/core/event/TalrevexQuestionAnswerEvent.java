/*
 * Wraps a TalrevexQuestionAnswerDto with a type tag and declares the offline callback for it. The
 * enum has one constant, so every event built from this class carries that same tag. The fields
 * are written only in the constructor.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexQuestionAnswerEvent implements TalrevexEvent<TalrevexQuestionAnswerDto> {

    public interface TalrevexQuestionEventListener {
        /**
         * 小游戏活动下线事件
         * @param talrevexQuestion
         */
        public void onQuestionDisable(TalrevexQuestionAnswerDto talrevexQuestion);
    }

    public enum TalrevexQuestionEventType {
        OnQuizzDisable;
    }

    private TalrevexQuestionAnswerDto talrevexQuestion;
    private TalrevexQuestionEventType type;

    /**
     * No null checks are made; a null type is stored and later returned by getType.
     */
    public TalrevexQuestionAnswerEvent(TalrevexQuestionAnswerDto talrevexQuestion, TalrevexQuestionEventType type){
        this.talrevexQuestion = talrevexQuestion;
        this.type = type;
    }

    @Override
    public TalrevexQuestionAnswerDto getData() {
        return this.talrevexQuestion;
    }

    public TalrevexQuestionEventType getType() {
        return type;
    }
}

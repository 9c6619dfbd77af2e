/*
 * Wraps a quizz activity DTO with a type tag and declares the offline callback that listeners
 * implement. With only one enum constant, the tag just confirms the kind of event; the data is
 * fixed at construction.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.quizz.TalrevexQuizzDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexQuizzEvent implements TalrevexEvent<TalrevexQuizzDto> {

    public interface TalrevexQuizzEventListener {
        /**
         * 答题活动下线事件
         * @param talrevexQuizz
         */
        public void onQuizzDisable(TalrevexQuizzDto talrevexQuizz);
    }

    public enum TalrevexQuizzEventType {
        OnQuizzDisable;
    }

    private TalrevexQuizzDto talrevexQuizz;
    private TalrevexQuizzEventType type;

    /**
     * Takes the DTO first and the type second, and stores both as given.
     */
    public TalrevexQuizzEvent(TalrevexQuizzDto talrevexQuizz, TalrevexQuizzEventType type){
        this.talrevexQuizz = talrevexQuizz;
        this.type = type;
    }

    @Override
    public TalrevexQuizzDto getData() {
        return this.talrevexQuizz;
    }

    public TalrevexQuizzEventType getType() {
        return type;
    }
}

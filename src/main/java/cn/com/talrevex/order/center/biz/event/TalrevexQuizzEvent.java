/*
 * Announces that a riddle item was disabled and carries it through getData; OnQuizzDisable is the
 * only type and onQuizzDisable the only listener callback.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.quizz.TalrevexQuizzDto;

/**
 * 谜语商品变更事件
 */
public class TalrevexQuizzEvent implements TalrevexEvent<TalrevexQuizzDto> {

    /**
     * 商品
     */
    private TalrevexQuizzDto talrevexQuizz;

    /**
     * 类型
     */
    private TalrevexQuizzEventType type;

    public enum TalrevexQuizzEventType {
        OnQuizzDisable,
    }

    /**
     * Item comes before type; values are kept as passed, null included, since nothing here checks
     * them.
     */
    public TalrevexQuizzEvent(TalrevexQuizzDto talrevexQuizz, TalrevexQuizzEventType type) {
        this.talrevexQuizz = talrevexQuizz;
        this.type = type;
    }

    @Override
    public TalrevexQuizzDto getData() {
        return talrevexQuizz;
    }

    public TalrevexQuizzEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexQuizzEventListener {
        void onQuizzDisable(TalrevexQuizzDto order);
    }
}

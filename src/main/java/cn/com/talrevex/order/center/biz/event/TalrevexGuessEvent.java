/*
 * Announces that a guess item was disabled, carrying the item through getData; OnGuessDisable is
 * the only type, and the listener has a single callback.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.guess.TalrevexGuessDto;

/**
 * 竞猜商品更改事件
 */
public class TalrevexGuessEvent implements TalrevexEvent<TalrevexGuessDto> {

    /**
     * 商品
     */
    private TalrevexGuessDto talrevexGuess;

    /**
     * 类型
     */
    private TalrevexGuessEventType type;

    public enum TalrevexGuessEventType {
        OnGuessDisable,
    }

    /**
     * Data comes first and type second here, the reverse of the order events; swapping them will
     * not compile because the two parameter types differ.
     */
    public TalrevexGuessEvent(TalrevexGuessDto talrevexGuess, TalrevexGuessEventType type) {
        this.talrevexGuess = talrevexGuess;
        this.type = type;
    }

    @Override
    public TalrevexGuessDto getData() {
        return talrevexGuess;
    }

    public TalrevexGuessEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexGuessEventListener {
        void onGuessDisable(TalrevexGuessDto order);
    }
}

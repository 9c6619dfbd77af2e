/*
 * Pairs a guess activity DTO with a type tag and declares the listener callback for that activity
 * going offline. The fields are private and have no setters, so an event keeps what its
 * constructor received.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.guess.TalrevexGuessDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexGuessEvent implements TalrevexEvent<TalrevexGuessDto> {

    public interface TalrevexGuessEventListener {
        /**
         * 竞猜活动下线事件
         * @param talrevexGuess
         */
        public void onGuessDisable(TalrevexGuessDto talrevexGuess);
    }

    public enum TalrevexGuessEventType {
        OnGuessDisable;
    }

    private TalrevexGuessDto talrevexGuess;
    private TalrevexGuessEventType type;

    /**
     * Arguments are stored without checks, so a null DTO comes back unchanged from getData.
     */
    public TalrevexGuessEvent(TalrevexGuessDto talrevexGuess,TalrevexGuessEventType type){
        this.talrevexGuess = talrevexGuess;
        this.type = type;
    }

    @Override
    public TalrevexGuessDto getData() {
        return this.talrevexGuess;
    }

    public TalrevexGuessEventType getType() {
        return type;
    }
}

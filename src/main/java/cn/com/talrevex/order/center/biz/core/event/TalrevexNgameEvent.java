/*
 * Wraps an Ngame activity DTO with its event type and declares the offline callback that listeners
 * implement. The constructor is the only place the two private fields are written.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.ngame.TalrevexNgameDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexNgameEvent implements TalrevexEvent<TalrevexNgameDto> {

    public interface TalrevexNgameEventListener {
        /**
         * N元购活动下线事件
         * @param talrevexNgame
         */
        public void onNgameDisable(TalrevexNgameDto talrevexNgame);
    }

    public enum TalrevexNgameEventType {
        OnNgameDisable;
    }

    private TalrevexNgameDto talrevexNgame;
    private TalrevexNgameEventType type;

    /**
     * Stores both arguments as given; getData returns the exact DTO reference passed here.
     */
    public TalrevexNgameEvent(TalrevexNgameDto talrevexNgame, TalrevexNgameEventType type){
        this.talrevexNgame = talrevexNgame;
        this.type = type;
    }

    @Override
    public TalrevexNgameDto getData() {
        return this.talrevexNgame;
    }

    public TalrevexNgameEventType getType() {
        return type;
    }
}

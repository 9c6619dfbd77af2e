/*
 * Wraps a TalrevexActivityDto with an event type so it can travel as a TalrevexEvent, and declares
 * the listener interface and type enum used for this event.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.duibaactivity.TalrevexActivityDto;

public class TalrevexActivityEvent implements TalrevexEvent<TalrevexActivityDto>{

    private TalrevexActivityDto  talrevexActivity;
    private TalrevexActivityEventType	type;


    /**
     * Stores both arguments exactly as given; neither is checked for null.
     */
    public TalrevexActivityEvent(TalrevexActivityDto talrevexActivity, TalrevexActivityEventType type) {
        this.talrevexActivity = talrevexActivity;
        this.type = type;
    }

    /**
     * Implementations of this interface are what TalrevexEventsRegister keeps in
     * talrevexActivityEventListeners.
     */
    public static interface TalrevexActivityEventListener {
        void onTalrevexActivityDisable(TalrevexActivityDto talrevexActivity);
    }

    public enum TalrevexActivityEventType{
        OnTalrevexActivityDisable	//该兑吧活动失效
    }

    @Override
    public TalrevexActivityDto getData() {
        return talrevexActivity;
    }

    public TalrevexActivityEventType getType() {
        return type;
    }
}

/*
 * Pairs an activity DTO with an event type so it can travel as a TalrevexEvent. getData returns the
 * DTO, and the dispatcher sends the event on the activity topic.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.duibaactivity.TalrevexActivityDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexActivityEvent implements TalrevexEvent<TalrevexActivityDto> {

    private TalrevexActivityDto talrevexActivity;

    private TalrevexActivityEventType type;

    public static interface TalrevexActivityEventListener{

        void onTalrevexActivityDisable(TalrevexActivityDto talrevexActivity);

    }

    /**
     * Only one value exists, matching the listener's single disable callback.
     */
    public static enum TalrevexActivityEventType {
        OnTalrevexActivityDisable
    }

    public TalrevexActivityEvent(TalrevexActivityDto talrevexActivity, TalrevexActivityEventType type) {
        this.talrevexActivity = talrevexActivity;
        this.type = type;
    }

    @Override
    public TalrevexActivityDto getData() {
        return talrevexActivity;
    }

    public TalrevexActivityEventType getType() {
        return type;
    }
}

/*
 * Wraps a seconds-kill activity DTO with its event type and declares the offline callback that
 * listeners implement. The class only holds data and has no dispatch logic. Its two private fields
 * are written only by the constructor, so an event reports the same DTO and type for its whole
 * life.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.seconds_kill.TalrevexSecondsKillActivityDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexSecondsKillActivityEvent implements TalrevexEvent<TalrevexSecondsKillActivityDto> {

    public interface TalrevexSecondsKillActivityEventListener {
        /**
         * 秒杀小工具活动下线事件
         * @param talrevexSecondsKillActivity
         */
        public void onTalrevexSecondsKillActivityDisable(TalrevexSecondsKillActivityDto talrevexSecondsKillActivity);
    }

    public enum TalrevexSecondsKillActivityEventType {
        OnTalrevexSecondsKillActivityDisable;
    }

    private TalrevexSecondsKillActivityDto talrevexSecondsKillActivity;
    private TalrevexSecondsKillActivityEventType type;

    /**
     * As with the other activity events, the DTO comes before the type; both are stored unchecked.
     */
    public TalrevexSecondsKillActivityEvent(TalrevexSecondsKillActivityDto talrevexSecondsKillActivity, TalrevexSecondsKillActivityEventType type){
        this.talrevexSecondsKillActivity = talrevexSecondsKillActivity;
        this.type = type;
    }

    @Override
    public TalrevexSecondsKillActivityDto getData() {
        return this.talrevexSecondsKillActivity;
    }

    public TalrevexSecondsKillActivityEventType getType() {
        return type;
    }
}

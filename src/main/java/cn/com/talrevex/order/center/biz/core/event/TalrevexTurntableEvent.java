/*
 * Wraps a turntable data object, rather than the API DTO used by the other activity events,
 * together with a type tag, and declares the offline callback. Both fields are set only in the
 * constructor.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.service.item.domain.dataobject.TalrevexTurntableDO;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexTurntableEvent implements TalrevexEvent<TalrevexTurntableDO> {

    public interface TalrevexTurntableEventListener {
        /**
         * 大转盘活动下线事件
         * @param talrevexTurntable
         */
        public void onTurntableDisable(TalrevexTurntableDO talrevexTurntable);
    }

    public enum TalrevexTurntableEventType {
        OnTurntableDisable;
    }

    private TalrevexTurntableDO talrevexTurntable;
    private TalrevexTurntableEventType type;

    /**
     * Stores the data object and type as given; getData returns the same reference.
     */
    public TalrevexTurntableEvent(TalrevexTurntableDO talrevexTurntable,TalrevexTurntableEventType type){
        this.talrevexTurntable = talrevexTurntable;
        this.type = type;
    }

    @Override
    public TalrevexTurntableDO getData() {
        return this.talrevexTurntable;
    }

    public TalrevexTurntableEventType getType() {
        return type;
    }
}

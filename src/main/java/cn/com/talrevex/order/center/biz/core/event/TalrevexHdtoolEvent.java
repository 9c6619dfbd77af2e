/*
 * Pairs an hdtool activity DTO with a type tag and declares the listener callback for that
 * activity going offline. Both fields are set only by the constructor and have no setters.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.hdtool.TalrevexHdtoolDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

public class TalrevexHdtoolEvent implements TalrevexEvent<TalrevexHdtoolDto> {

    public interface TalrevexHdtoolEventListener {
        /**
         * 营销小工具活动下线事件
         * @param talrevexHdtool
         */
        public void onHdtoolDisable(TalrevexHdtoolDto talrevexHdtool);
    }

    public enum TalrevexHdtoolEventType {
        OnHdtoolDisable;
    }

    private TalrevexHdtoolDto talrevexHdtool;
    private TalrevexHdtoolEventType type;

    /**
     * Takes the DTO first and the type second; neither is checked for null.
     */
    public TalrevexHdtoolEvent(TalrevexHdtoolDto talrevexHdtool,TalrevexHdtoolEventType type){
        this.talrevexHdtool = talrevexHdtool;
        this.type = type;
    }

    @Override
    public TalrevexHdtoolDto getData() {
        return this.talrevexHdtool;
    }

    public TalrevexHdtoolEventType getType() {
        return type;
    }
}

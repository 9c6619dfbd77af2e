/*
 * Announces that a flash-sale activity item was disabled and carries that item through getData.
 * The enum has a single constant and the listener a single callback, both spelled out with the
 * full activity name.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.seconds_kill.TalrevexSecondsKillActivityDto;

/**
 * 秒杀活动商品变更事件
 */
public class TalrevexSecondsKillActivityEvent implements TalrevexEvent<TalrevexSecondsKillActivityDto> {

    /**
     * 商品
     */
    private TalrevexSecondsKillActivityDto talrevexSecondsKillActivity;

    /**
     * 类型
     */
    private TalrevexSecondsKillActivityEventType type;

    public enum TalrevexSecondsKillActivityEventType {
        OnTalrevexSecondsKillActivityDisable,
    }

    /**
     * Item first, then type, matching the other item change events; with no setters, the pair
     * cannot change after this constructor returns.
     */
    public TalrevexSecondsKillActivityEvent(TalrevexSecondsKillActivityDto talrevexSecondsKillActivity, TalrevexSecondsKillActivityEventType type) {
        this.talrevexSecondsKillActivity = talrevexSecondsKillActivity;
        this.type = type;
    }

    @Override
    public TalrevexSecondsKillActivityDto getData() {
        return talrevexSecondsKillActivity;
    }

    public TalrevexSecondsKillActivityEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexSecondsKillActivityEventListener {
        void onTalrevexSecondsKillActivityDisable(TalrevexSecondsKillActivityDto order);
    }
}

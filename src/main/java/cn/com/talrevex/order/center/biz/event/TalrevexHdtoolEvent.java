/*
 * Announces that an activity item was disabled; the item is read through getData, and
 * OnHdtoolDisable is both the only type and the only listener callback.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.hdtool.TalrevexHdtoolDto;

/**
 * 活动商品更改事件
 */
public class TalrevexHdtoolEvent implements TalrevexEvent<TalrevexHdtoolDto> {

    /**
     * 商品
     */
    private TalrevexHdtoolDto talrevexHdtool;

    /**
     * 类型
     */
    private TalrevexHdtoolEventType type;

    public enum TalrevexHdtoolEventType {
        OnHdtoolDisable,
    }

    /**
     * Takes the item before the type, like the other item change events here, and stores both
     * without checks.
     */
    public TalrevexHdtoolEvent(TalrevexHdtoolDto talrevexHdtool, TalrevexHdtoolEventType type) {
        this.talrevexHdtool = talrevexHdtool;
        this.type = type;
    }

    @Override
    public TalrevexHdtoolDto getData() {
        return talrevexHdtool;
    }

    public TalrevexHdtoolEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexHdtoolEventListener {
        void onHdtoolDisable(TalrevexHdtoolDto order);
    }
}

/*
 * Announces that a big-wheel item was disabled, carrying its data object through getData;
 * OnTurntableDisable is the only type and onTurntableDisable the only listener callback.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.service.item.domain.dataobject.TalrevexTurntableDO;

/**
 * 大转盘商品变更事件
 */
public class TalrevexTurntableEvent implements TalrevexEvent<TalrevexTurntableDO> {

    /**
     * 商品
     */
    private TalrevexTurntableDO talrevexTurntable;

    /**
     * 类型
     */
    private TalrevexTurntableEventType type;

    public enum TalrevexTurntableEventType {
        OnTurntableDisable,
    }

    /**
     * Takes the item before the type, unlike the turntable order event, and keeps both unchecked.
     */
    public TalrevexTurntableEvent(TalrevexTurntableDO talrevexTurntable, TalrevexTurntableEventType type) {
        this.talrevexTurntable = talrevexTurntable;
        this.type = type;
    }

    @Override
    public TalrevexTurntableDO getData() {
        return talrevexTurntable;
    }

    public TalrevexTurntableEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexTurntableEventListener {
        void onTurntableDisable(TalrevexTurntableDO order);
    }
}

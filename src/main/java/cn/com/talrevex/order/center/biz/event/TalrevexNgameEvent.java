/*
 * Announces that a copper-coin game item was disabled, carrying the item through getData; the enum
 * and the listener each hold a single entry for that case.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.ngame.TalrevexNgameDto;

/**
 * 铜板游戏商品更改事件
 */
public class TalrevexNgameEvent implements TalrevexEvent<TalrevexNgameDto> {

    /**
     * 商品
     */
    private TalrevexNgameDto talrevexNgame;

    /**
     * 类型
     */
    private TalrevexNgameEventType type;

    public enum TalrevexNgameEventType {
        OnNgameDisable,
    }

    /**
     * Item first, then type; neither is checked for null, and there is no way to change them
     * afterwards.
     */
    public TalrevexNgameEvent(TalrevexNgameDto talrevexNgame, TalrevexNgameEventType type) {
        this.talrevexNgame = talrevexNgame;
        this.type = type;
    }

    @Override
    public TalrevexNgameDto getData() {
        return talrevexNgame;
    }

    public TalrevexNgameEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexNgameEventListener {
        void onNgameDisable(TalrevexNgameDto order);
    }
}

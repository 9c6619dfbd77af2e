/*
 * Reports a change to a single-item lottery, either an update or a disable, and carries the
 * lottery through getData. Unlike the other Talrevex-prefixed item events here, it has two types,
 * and the listener has one callback for each.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;

/**
 * 单品抽奖商品变更事件
 */
public class TalrevexSingleLotteryEvent implements TalrevexEvent<TalrevexSingleLotteryDto> {

    /**
     * 商品
     */
    private TalrevexSingleLotteryDto talrevexSingleLottery;

    /**
     * 类型
     */
    private TalrevexSingleLotteryEventType type;

    public enum TalrevexSingleLotteryEventType {
        OnSingleLotteryUpdate,
        OnSingleLotteryDisable,
    }

    /**
     * Item first, then type; both are kept exactly as given.
     */
    public TalrevexSingleLotteryEvent(TalrevexSingleLotteryDto talrevexSingleLottery, TalrevexSingleLotteryEventType type) {
        this.talrevexSingleLottery = talrevexSingleLottery;
        this.type = type;
    }

    @Override
    public TalrevexSingleLotteryDto getData() {
        return talrevexSingleLottery;
    }

    public TalrevexSingleLotteryEventType getType() {
        return type;
    }

    /**
     * 回调事件处理器
     */
    public interface TalrevexSingleLotteryEventListener {
        void onSingleLotteryUpdate(TalrevexSingleLotteryDto order);

        void onSingleLotteryDisable(TalrevexSingleLotteryDto order);
    }
}

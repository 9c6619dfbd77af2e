/*
 * Wraps a single-lottery activity DTO with one of two types, update or offline, each matching one
 * listener callback. Unlike the other activity events here, it can describe a change to a live
 * activity as well as its removal. The DTO and type are fixed once the constructor runs.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.service.tools.TalrevexEvent;

/**
 * 单品抽奖的事件
 */
public class TalrevexSingleLotteryEvent implements TalrevexEvent<TalrevexSingleLotteryDto> {

    /**
     * 单品抽奖的监听器
     */
    public interface TalrevexSingleLotteryEventListener {
        /**
         * 单品抽奖修改触发的事件
         *
         * @param talrevexSingleLottery
         */
        public void onSingleLotteryUpdate(TalrevexSingleLotteryDto talrevexSingleLottery);

        /**
         * 单品抽奖下线事件
         *
         * @param talrevexSingleLottery
         */
        public void onSingleLotteryDisable(TalrevexSingleLotteryDto talrevexSingleLottery);
    }

    /**
     * 单品抽奖订单的事件类型
     */
    public enum TalrevexSingleLotteryEventType {

        /**
         * 单品抽奖修改事件
         */
        OnSingleLotteryUpdate,

        /**
         * 单品抽奖下线事件
         */
        OnSingleLotteryDisable;
    }

    /**
     * 事件实体对象 单品抽奖
     */
    private TalrevexSingleLotteryDto talrevexSingleLottery;

    /**
     * 事件类型
     */
    private TalrevexSingleLotteryEventType type;


    /**
     * Takes the DTO first and the type second; neither is checked, so a null type would reach
     * getType callers as null.
     */
    public TalrevexSingleLotteryEvent(TalrevexSingleLotteryDto talrevexSingleLottery, TalrevexSingleLotteryEventType type) {
        this.talrevexSingleLottery = talrevexSingleLottery;
        this.type = type;
    }

    @Override
    public TalrevexSingleLotteryDto getData() {
        return this.talrevexSingleLottery;
    }

    /**
     * Both types carry the same DTO class, so this tag is the only field that tells an update
     * event from an offline one.
     */
    public TalrevexSingleLotteryEventType getType() {
        return type;
    }
}

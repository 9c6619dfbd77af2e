/*
 * Callback contracts for credit deduction: callers receive onSuccess or onFail(Exception), and the
 * nested turntable variant also hands the created draw record to its success callback.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.tool;

import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

/**
 * 扣除积分的回调结果处理类
 */
public interface ConsumeCreditsCallback {

    /**
     * 扣积分成功时执行的回调
     */
    void onSuccess();

    /**
     * 扣积分失败时执行的回调
     */
    void onFail(Exception e);

    /**
     * 抽奖扣积分的回调方法
     */
    public static interface ConsumeTurntableCreditsCallback {
        /**
         * 抽奖扣积分成功后，传入抽奖记录
         * @param turntableOrderDO
         */
        public void onSuccess(TurntableOrderDO turntableOrderDO);

        /**
         * Failure counterpart for the draw deduction; it gets only the exception, not a draw
         * record.
         */
        public void onFail(Exception e);
    }
}

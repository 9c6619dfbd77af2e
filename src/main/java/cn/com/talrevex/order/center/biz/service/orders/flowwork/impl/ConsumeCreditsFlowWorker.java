/*
 * Runs the credit-consumption node of an order's flow. asyncStart moves the order from the
 * platform-pay status into this node and hands the charge to toDeveloperTool2, with a callback
 * that finishes the node. On success the callback records the consume success, dispatches a
 * success event, marks the node complete and calls the listener. On failure it records the failure
 * on the order, in most cases moves the node to failed and calls the listener, and then dispatches
 * a fail event. Most callback steps catch and log their own exceptions, so a failing step ends the
 * chain before the listener. forceKillOrderComplete and forceMakeTofail close the node directly.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.core.event.ConsumeCreditsFailEvent;
import cn.com.talrevex.order.center.biz.core.event.ConsumerCreditsSuccessEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.exception.DeveloperConsumeFailedException;
import cn.com.talrevex.order.center.biz.service.exchange2.tool.ConsumeCreditsCallback;
import cn.com.talrevex.order.center.biz.service.exchange2.tool.ToDeveloperTool2;
import cn.com.talrevex.order.center.biz.service.log.ConsumeCreditsLog;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;
import cn.com.talrevex.order.center.biz.service.orders_faster.OrdersFasterLastSendService;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.vo.ItemKeyVO;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 扣积分
 */
@Component
public class ConsumeCreditsFlowWorker extends BaseFlowWorker {

    private static Logger log = LoggerFactory.getLogger(ConsumeCreditsFlowWorker.class);

    @Autowired
    private ToDeveloperTool2 toDeveloperTool2;
    @Autowired
    private OrderReadManagerBo orderReadManagerBo;
    @Autowired
    private RemoteItemKeyService remoteItemKeyService;
    @Autowired
    private OrdersFasterLastSendService ordersFasterLastSendService;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;

    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, ExecutorService es) throws Exception {
        // Only a one-row update starts the charge; otherwise the method throws and nothing is
        // passed to toDeveloperTool2.
        int ret = flowworkStatusChangeService.changeTalrevexPay2ConsumeCredits(orderId, consumerId);
        if (ret == 1) {
            // The outcome is reported through NormalConsumeCreditsCallback rather than returned;
            // es is handed on to toDeveloperTool2.
            toDeveloperTool2.asyncConsumeCredits(orderId,consumerId,new NormalConsumeCreditsCallback(orderId,consumerId,listener),es);
        } else {
            throw new Exception("状态变更失败");
        }
    }

    /**
     * Carries the order keys and the listener from asyncStart, so the outcome of the asynchronous
     * charge can finish this node.
     */
    private class NormalConsumeCreditsCallback implements ConsumeCreditsCallback {
        private Long orderId;
        private Long consumerId;
        private CompleteListener listener;

        public NormalConsumeCreditsCallback(Long orderId, Long consumerId,CompleteListener listener) {
            this.orderId = orderId;
            this.consumerId = consumerId;
            this.listener=listener;
        }

        @Override
        public void onSuccess() {
            // The steps run in a fixed order: business status, success event, node complete,
            // listener. A false result from doMakeConsumeSuccess ends the method without logging;
            // an exception or an update count other than 1 is logged and ends it.
            boolean success;
            try {
                success = ordersStatusChangeBo.doMakeConsumeSuccess(orderId, consumerId);
            } catch (Exception e) {
                // Nothing after this runs, so the node stays at ConsumeCredits with no success
                // event and no listener call.
                log.error("doMakeConsumeSuccess error 不往下执行代码", e);
                return;
            }
            if (success) {
                try {
                    OrdersDto order=orderReadManagerBo.find(orderId,consumerId);
                    // The event carries the order read before the node is marked complete.
                    talrevexEventsDispatcher.dispatchConsumeCreditsSuccessEvent(new ConsumerCreditsSuccessEvent(order));
                    int ret = flowworkStatusChangeService.markConsumeCreditsComplete(orderId, consumerId);
                    // The count failure is logged with a newly created exception to give a stack
                    // trace, and the listener is not called.
                    if (ret != 1) {
                        log.error("orderId=" + orderId + ",flowworkStatusChangeService.markConsumeCreditsComplete fail", new Exception("markConsumeCreditsComplete error"));
                        return;
                    }
                    // The listener is called directly on the callback's thread rather than
                    // submitted to an executor.
                    listener.onComplete(orderId,consumerId);
                } catch (Exception e) {
                    log.error("flowworkStatusChangeService.markConsumeCreditsComplete error", e);
                }
            }
        }

        @Override
        public void onFail(Exception e) {
            // processFail runs first; the fail event is dispatched afterwards even when
            // processFail returned early, using a fresh read of the order.
            processFail(e);
            OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
            TalrevexEventsDispatcher.get().dispatchConsumeCreditsFailEvent(new ConsumeCreditsFailEvent(order, e));
        }

        /**
         * 扣积分失败结果处理
         *
         * @param e
         */
        private void processFail(Exception e) {
            OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
            // Only a DeveloperConsumeFailedException whose getNormalFail() is true takes this
            // branch; it fails the order with code 3 and always tries to move the node to failed.
            // Every other exception goes to the else branch with code 2.
            if (e instanceof DeveloperConsumeFailedException && ((DeveloperConsumeFailedException) e).getNormalFail()) {
                ConsumeCreditsLog.info("扣积分失败 orderId=" + order.getId() + ", errorMsg=" + e.getMessage());
                boolean success;
                try {
                    success = ordersStatusChangeBo.doMakeConsumeFail(orderId, consumerId, 3, "兑换失败，" + e.getMessage(), "兑换失败，" + e.getMessage(),"扣积分失败:"+e.getMessage());
                } catch (Exception e2) {
                    log.error("扣积分失败，变更状态失败", e2);
                    return;
                }
                if (success) {
                    try {
                        int ret = flowworkStatusChangeService.changeConsumeCredits2Fail(orderId, consumerId);
                        if (ret != 1) {
                            // A count other than 1 returns without logging and without calling the
                            // listener.
                            return;
                        }
                        listener.onComplete(orderId, consumerId);
                    } catch (Exception e2) {
                        log.error("flowworkStatusChangeService.changeConsumeCredits2Fail error", e2);
                        return;
                    }
                }

            } else {
                // The non-normal branch logs the exception itself, not just its message.
                ConsumeCreditsLog.info("扣积分失败 orderId=" + order.getId(), e);
                boolean success;
                try {
                    success = ordersStatusChangeBo.doMakeConsumeFail(orderId, consumerId, 2, e.getMessage(), "扣积分失败，开发者服务器异常。" + e.getMessage(),"扣积分失败，开发者服务器异常。" + e.getMessage());
                } catch (Exception e2) {
                    log.error("扣积分失败，变更状态出错", e2);
                    return;
                }
                if (success) {
                    // The order is read again after doMakeConsumeFail to get the item fields for
                    // the item-key lookup and the pay price.
                    OrdersDto orderDO = orderReadManagerBo.find(orderId, consumerId);
                    ItemKey itemKey = remoteItemKeyService.getItemKeyIncludeDeleted(orderDO.getItemId(), orderDO.getAppItemId(), orderDO.getAppId());
                    // Only MARK_TIME items with no consumer payment are held back. For example,
                    // MARK_TIME with pay price 0 goes to addSecondKillOrder, and the node is
                    // neither failed nor completed here and the listener is not called. MARK_TIME
                    // with a price above 0, and every other mark, fail the node and call the
                    // listener.
                    if (ItemKeyVO.MARK_TIME == getOpTypeItem(itemKey)) {
                        if (orderDO.getConsumerPayPrice() > 0) {
                            try {
                                int ret = flowworkStatusChangeService.changeConsumeCredits2Fail(orderId, consumerId);
                                if (ret != 1) {
                                    log.error("orderId=" + orderId + ",flowworkStatusChangeService.changeConsumeCredits2Fail fail", new Exception("changeConsumeCredits2Fail error"));
                                    return;
                                }
                                listener.onComplete(orderId, consumerId);
                            } catch (Exception e2) {
                                log.error("flowworkStatusChangeService.changeConsumeCredits2Fail error", e2);
                                return;
                            }
                        } else {
                            //秒杀订单，延迟发货
                            ordersFasterLastSendService.addSecondKillOrder(orderDO);
                        }
                    } else {
                        try {
                            int ret = flowworkStatusChangeService.changeConsumeCredits2Fail(orderId, consumerId);
                            if (ret != 1) {
                                log.error("orderId=" + orderId + ",flowworkStatusChangeService.changeConsumeCredits2Fail fail", new Exception("changeConsumeCredits2Fail error"));
                                return;
                            }
                            listener.onComplete(orderId, consumerId);
                        } catch (Exception e2) {
                            log.error("flowworkStatusChangeService.changeConsumeCredits2Fail error", e2);
                            return;
                        }
                    }
                }
            }
        }
    }






    /**
     * 强制运营完成
     * @param orderId
     * @param consumerId
     * @throws Exception
     */
    public void forceKillOrderComplete(Long orderId, Long consumerId) throws Exception{
        // Requires the order to be started at this node, then marks it complete; no listener is
        // called and no event is dispatched.
        checkStayAtMyNode(orderId, consumerId);
        int ret=flowworkStatusChangeService.markConsumeCreditsComplete(orderId, consumerId);
        if(ret!=1) throw new Exception("出错了");
    }
    /**
     * 强制置为失败
     * @param orderId
     * @param consumerId
     * @throws Exception
     */
    public void forceMakeTofail(Long orderId, Long consumerId) throws Exception{
        // Uses the same node check as forceKillOrderComplete, but moves the node to failed; no
        // listener is called and no event is dispatched.
        checkStayAtMyNode(orderId, consumerId);
        int ret=flowworkStatusChangeService.changeConsumeCredits2Fail(orderId, consumerId);
        if(ret!=1) throw new Exception("出错了");
    }




    @Override
    public NodeType getMyNodeType() {
        return NodeType.ConsumeCredits;
    }



    /**
     * 根据appItemKey获取不同的发货类型
     *
     * @param itemKey
     * @return
     */
    public Integer getOpTypeItem(ItemKey itemKey) {
        // The checks run by mode. Platform app-item mode checks op type 0 before 9, on either the
        // app item or the item. Item mode checks only the item. Self app-item mode checks 9 before
        // 0 and then falls back to the source type.
        if (itemKey.isTalrevexAppItemMode()) {
            // Either side may match: an app item without op type 0 whose item has op type 0 still
            // yields MARK_TIME.
            if (itemKey.getAppItem().isOpTypeAppItem(0) || itemKey.getItem().isOpTypeItem(0)) {
                return ItemKeyVO.MARK_TIME;
            } else if (itemKey.getAppItem().isOpTypeAppItem(9)|| itemKey.getItem().isOpTypeItem(9)) {
                return ItemKeyVO.MARK_ADDRLIMIT;
            }
        } else if (itemKey.isItemMode()) {
            if (itemKey.getItem().isOpTypeItem(0)) {
                return ItemKeyVO.MARK_TIME;
            } else if (itemKey.getItem().isOpTypeItem(9)) {
                return ItemKeyVO.MARK_ADDRLIMIT;
            }

        } else if (itemKey.isSelfAppItemMode()) {

            // In self app-item mode an app item with op type 9 yields MARK_ADDRLIMIT even if it
            // also has op type 0, the reverse of the other two modes.
            if (itemKey.getAppItem().isOpTypeAppItem(9)) {
                return ItemKeyVO.MARK_ADDRLIMIT;
            } else if (itemKey.getAppItem().isOpTypeAppItem(0)) {
                return ItemKeyVO.MARK_TIME;
            } else if (itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeSingleLottery
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeOperatingActivity
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeManualLottery
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeAppShakeLottery
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeHdtoolTiger
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeHdtoolTurntable
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeGameSanta
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeGameYearAward
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeGameGirl
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeGameJiong
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeTalrevexQuestionAnswer
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeTalrevexQuizz
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeNgame
                    || itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeGuess) {
                return ItemKeyVO.MARK_LOTTERY;
            } else if (itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeTalrevexActivityItem) {
                // An activity item is resolved to its related item by a second remote lookup; op
                // type 0 gives MARK_TIME, op type 1 gives MARK_QUANTITY, and anything else falls
                // through to MARK_NORMAL.
                ItemKey talrevexActivityItemKey = remoteItemKeyService.getItemKey(itemKey.getAppItem().getSourceRelationId(), null, itemKey.getApp());
                if (talrevexActivityItemKey.getItem().isOpTypeItem(0)) {
                    return ItemKeyVO.MARK_TIME;
                } else if (talrevexActivityItemKey.getItem().isOpTypeItem(1)) {
                    return ItemKeyVO.MARK_QUANTITY;
                }
            } else if (itemKey.getAppItem().getSourceType().intValue() == AppItemDO.SourceTypeTalrevexActivitySingleLottery) {
                return ItemKeyVO.MARK_LOTTERY;
            }
        }
        // Reached by any mode or source type not matched above, including an activity item whose
        // related item has neither op type.
        return ItemKeyVO.MARK_NORMAL;
    }

    // 发货类型：时间类   数量类   地址类   抽奖类   普通类
}

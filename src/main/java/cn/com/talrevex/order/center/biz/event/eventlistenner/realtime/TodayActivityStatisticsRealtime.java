/*
 * Feeds today's per-activity counters in TodayActivityStatisticsService from the order lifecycle
 * events of several activity kinds. Once dependencies are injected, one anonymous listener per
 * event kind is registered on the shared TalrevexEventsRegister. Create events add consumed
 * credits and, for generic orders, an order count. Success events add a win when the order's prize
 * fields show a real prize. Fail events roll back consumed credits when the order's status code
 * matches. Generic orders are keyed by relationId and every activity-specific order by
 * operatingActivityId, so both paths write into the same per-activity statistics.
 */
package cn.com.talrevex.order.center.biz.event.eventlistenner.realtime;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.activity.center.api.dto.guess.GuessOrdersDto;
import cn.com.talrevex.activity.center.api.dto.hdtool.HdtoolOrdersDto;
import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.activity.center.api.dto.ngame.NgameOrdersDto;
import cn.com.talrevex.activity.center.api.dto.quizz.QuizzOrdersDto;
import cn.com.talrevex.activity.center.api.dto.singlelottery.SingleLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.GameOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.GuessOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.HdtoolOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.ManualLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.NgameOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.QuestionOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.QuizzOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.SingleLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.TurntableEvent;
import cn.com.talrevex.order.center.biz.service.event.TodayActivityStatisticsService;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * A Spring singleton with no public methods of its own; its whole effect comes from the listeners
 * it registers while the bean is being initialised.
 */
@Component
public class TodayActivityStatisticsRealtime implements InitializingBean {

    /**
     * Every anonymous listener below reaches this field through the enclosing instance. Spring
     * fills it before afterPropertiesSet runs, so it is set before any listener is registered.
     */
    @Autowired
    private TodayActivityStatisticsService todayActivityStatisticsService;

    /**
     * Runs once, after injection, and only registers listeners; no statistics change here. Each
     * listener then calls the service from whatever thread publishes the event.
     */
    @Override
    public void afterPropertiesSet() throws Exception{
        //订单事件，按 relationType 统计
        TalrevexEventsRegister.get().registOrdersEvent(new OrdersEvent.OrdersEventListener() {

            // Chooses what to count from relationType. Types 1, 7, 8, 10 and 12 add both credits
            // and one order; types 2, 3, 5, 6 and 11 add only the order. Type 4 adds an order and
            // a win. A null type, 9, or any value not listed records nothing. Example:
            // relationType 7, relationId 100, credits 50 adds 50 to activity 100's consumed
            // credits and 1 to its order count.
            @Override
            public void onOrderCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams) {
                if (order.getRelationType() != null) {
                    if (1 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayConsumeCredits(order.getRelationId(),order.getCredits());
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    }
                    else if (2 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    }
                    else if (3 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    }
                    else if (4 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                        // For type 4 the win is counted at creation time, because onOrderSuccess
                        // below records nothing.
                        todayActivityStatisticsService.addTodayWinCount(order.getRelationId());
                    }
                    else if (5 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    }
                    else if (6 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    } else if (7 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayConsumeCredits(order.getRelationId(),order.getCredits());
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    } else if (8 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayConsumeCredits(order.getRelationId(),order.getCredits());
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    } else if (10 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayConsumeCredits(order.getRelationId(),order.getCredits());
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    } else if (11 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    } else if (12 == order.getRelationType().intValue()) {
                        todayActivityStatisticsService.addTodayConsumeCredits(order.getRelationId(),order.getCredits());
                        todayActivityStatisticsService.addTodayOrderCount(order.getRelationId());
                    }
                }
            }

            // Generic order success, audit and last-send events leave today's statistics
            // unchanged, so these bodies stay empty.
            @Override
            public void onOrderSuccess(OrdersDto order) {

            }

            // Only relationType 1 rolls credits back here. Credits added at creation for types 7,
            // 8, 10 and 12 remain counted when those orders fail, and order counts are never
            // decremented.
            public void onOrderFail(OrdersDto order) {
                if (order.getRelationType() != null && 1 == order.getRelationType().intValue()) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getRelationId(),order.getCredits());
                }
            }

            @Override
            public void onOrderAuditPass(OrdersDto order) {

            }

            @Override
            public void onOrderAuditReject(OrdersDto order) {

            }

            @Override
            public void onLastSendTime(OrdersDto order) {

            }
        });
        //大转盘订单
        TalrevexEventsRegister.get().registTurntableEvent(new TurntableEvent.TurntableEventListener() {
            // Turntable orders add consumed credits only; no order count is kept for them. The
            // credits value is passed through without a null or sign check.
            @Override
            public void onOrderCreate(TurntableOrderDO order) {
                todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
            }

            @Override
            public void onOrderSuccess(TurntableOrderDO order) {
                // A prizeType of null, 0 or 1 is not a win; any other value is. Example: prizeType
                // 2 adds one win, while prizeType 1 adds none.
                if (order.getPrizeType() != null && 0 != order.getPrizeType().intValue() && 1 != order.getPrizeType().intValue()) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderFail(TurntableOrderDO order) {
                // Status must be non-null, since intValue is called on it. Only status 2 returns
                // the credits added in onOrderCreate to the activity's total.
                if (2 == order.getStatus().intValue()) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }
        });
        //手动抽奖
        TalrevexEventsRegister.get().registManualLotteryEvent(new ManualLotteryEvent.ManualLotteryEventListener() {
            @Override
            public void onOrderCreate(ManualLotteryOrderDto order) {
                // Credits are added unconditionally, mirroring the turntable path.
                todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(), order.getCredits());
            }

            // Manual lottery success adds no win count, so only credits are tracked for this
            // activity kind.
            @Override
            public void onOrderSuccess(ManualLotteryOrderDto order) {

            }

            @Override
            public void onOrderFail(ManualLotteryOrderDto order) {
                //状态为 2 时回退消耗积分
                if (2 == order.getStatus().intValue()) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(), order.getCredits());
                }
            }

        });
        //单抽
        TalrevexEventsRegister.get().registSingleLotteryEvent(new SingleLotteryEvent.SingleLotteryEventListener() {
            // Adds the full credits of every single-lottery order at creation.
            @Override
            public void onOrderCreate(SingleLotteryOrderDto order) {
                todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(), order.getCredits());
            }

            @Override
            public void onOrderSuccess(SingleLotteryOrderDto order) {
                // prizeType only has to be present. The win is decided by optionType, where 0
                // means no win. Example: optionType 3 with any prizeType adds one win; a null
                // optionType adds none.
                if ((order.getPrizeType() != null && order.getOptionType() != null && 0 != order.getOptionType().intValue())) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderFail(SingleLotteryOrderDto order) {
                //状态为 2 时回退消耗积分
                if (2 == order.getStatus().intValue()) {
                    // Reverses exactly the amount added in onOrderCreate for the same
                    // operatingActivityId.
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }

        });
        //活动工具订单
        TalrevexEventsRegister.get().registHdtoolOrdersEvent(new HdtoolOrdersEvent.HdtoolOrdersEventListener() {
            @Override
            public void onOrderSuccess(HdtoolOrdersDto order) {
                // Prize types are strings here: null, "thanks" and "again" are not wins. Example:
                // prizeType "object" adds one win.
                if (order.getPrizeType() != null && !"thanks".equals(order.getPrizeType()) && !"again".equals(order.getPrizeType())) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderFail(HdtoolOrdersDto order) {
                // As in the other lottery listeners, only status 2 rolls back. Status must be
                // non-null because of intValue.
                if (2 == order.getStatus().intValue()) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }

            @Override
            public void onOrderCreate(HdtoolOrdersDto order) {
                // Adds credits at creation with no check, so a null credits value is handed to the
                // service as is.
                todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
            }

        });
        //小测验
        TalrevexEventsRegister.get().registQuizzOrdersEvent(new QuizzOrdersEvent.QuizzOrdersEventListener() {
            // Quizz codes differ by event: success needs status 1 and fail needs status 2.
            // getStatus is compared directly, so a null status fails on unboxing.
            @Override
            public void onOrderSuccess(QuizzOrdersDto order) {
                // A win needs status 1 and a non-null prizeId. Example: status 1 with prizeId 88
                // adds one win; status 1 with no prize adds none.
                if (1 == order.getStatus() && order.getPrizeId() != null) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderFail(QuizzOrdersDto order) {
                if (2 == order.getStatus().intValue()) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }
            @Override
            public void onOrderCreate(QuizzOrdersDto order) {
                // Adds credits at creation with no check, as in the other lottery listeners.
                todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
            }
        });

        //游戏订单
        TalrevexEventsRegister.get().registGameOrdersEvent(new GameOrdersEvent.GameOrdersEventListener() {

            @Override
            public void onOrderSuccess(GameOrdersDto order) {
                // For game orders, status 2 means success. A prize or an extra-order id is enough
                // to count a win.
                if (2 == order.getStatus().intValue() && (order.getPrizeId() != null || order.getGameOrderExtraId() != null)) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderFail(GameOrdersDto order) {
                // Status 3 with positive credits rolls back, matching onOrderCreate. Orders with
                // null or zero credits were never added, so they are never subtracted.
                if (3 == order.getStatus() && order.getCredits() != null && order.getCredits() > 0) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }

            // Consume outcomes of game orders do not affect today's statistics.
            @Override
            public void onOrderConsumeSuccess(GameOrdersDto order) {

            }

            @Override
            public void onOrderCreate(GameOrdersDto order) {
                // Only positive credits are added. Example: credits 0 is skipped, so a free game
                // does not touch the consumed total.
                if (order.getCredits() != null && order.getCredits() > 0) {
                    todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(), order.getCredits());
                }
            }

            @Override
            public void onOrderConsumerFail(GameOrdersDto order) {

            }

        });

        //新游戏订单
        TalrevexEventsRegister.get().registNgameOrdersEvent(new NgameOrdersEvent.NgameOrdersEventListener() {

            @Override
            public void onOrderSuccess(NgameOrdersDto order) {
                // Like the game listener, but a win also requires both mainOrderId and
                // mainOrderNum. An order missing either is not counted even when it carries a
                // prize.
                if (2 == order.getOrderStatus()
                    && (order.getPrizeId() != null || order.getGameOrderExtraId() != null)
                    && order.getMainOrderId() != null
                    && order.getMainOrderNum() != null) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderFail(NgameOrdersDto order) {
                // Same rollback rule as the game listener: status 3 and positive credits, so it
                // cancels exactly what onOrderCreate added.
                if (3 == order.getOrderStatus()
                    && order.getCredits() != null
                    && order.getCredits() > 0) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }

            @Override
            public void onOrderConsumeSuccess(NgameOrdersDto order) {

            }

            @Override
            public void onOrderCreate(NgameOrdersDto order) {
                // Positive-credit guard as for game orders, keeping create and fail symmetric.
                if (order.getCredits() != null && order.getCredits() > 0) {
                    todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(), order.getCredits());
                }
            }

            @Override
            public void onOrderConsumerFail(NgameOrdersDto orders) {

            }
        });

        //有奖问答
        TalrevexEventsRegister.get().registQuestionOrdersEvent(new QuestionOrdersEvent.QuestionOrdersEventListener() {

            // Adds credits only when they are positive; zero-credit question orders leave the
            // total unchanged.
            @Override
            public void onOrderCreate(TalrevexQuestionAnswerOrdersDto order) {
                if (order.getCredits() != null && order.getCredits() > 0) {
                    todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(), order.getCredits());
                }
            }

            @Override
            public void onOrderSuccess(TalrevexQuestionAnswerOrdersDto order) {
                // Question orders count a win on status 3 with a prize, unlike game orders, which
                // use status 2.
                if (3 == order.getStatus() && order.getPrizeId() != null) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderConsumerFail(TalrevexQuestionAnswerOrdersDto order) {
                if (2 == order.getStatus() && order.getCredits() != null && order.getCredits() > 0) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }

            @Override
            public void onOrderConsumeSuccess(TalrevexQuestionAnswerOrdersDto order) {

            }
        });

        //竞猜
        TalrevexEventsRegister.get().registGuessOrdersEvent(new GuessOrdersEvent.GuessOrdersEventListener() {

            @Override
            public void onOrderSuccess(GuessOrdersDto order) {
                //prizeId 为 -100 时不计中奖
                if (2 ==order.getOrderStatus() && order.getPrizeId() != null && order.getPrizeId() != -100L) {
                    todayActivityStatisticsService.addTodayWinCount(order.getOperatingActivityId());
                }
            }

            @Override
            public void onOrderFail(GuessOrdersDto order) {
                // Status 3 rolls back whatever credits the order carries, with no null or positive
                // check, matching the unconditional add in onOrderCreate.
                if (3 ==order.getOrderStatus()) {
                    todayActivityStatisticsService.rollbackTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
                }
            }

            @Override
            public void onOrderCreate(GuessOrdersDto order) {
                todayActivityStatisticsService.addTodayConsumeCredits(order.getOperatingActivityId(),order.getCredits());
            }

            // Guess consume success records nothing; credits were already counted at creation.
            @Override
            public void onOrderConsumeSuccess(GuessOrdersDto order) {

            }
        });
    }

}

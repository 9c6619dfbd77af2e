/*
 * Fans events out to listener lists held by TalrevexEventsRegister, handing every delivery to
 * ThreadPoolTalrevexService.submit as a Runnable instead of calling listeners directly.
 * dispatchEvent picks a private handler by the event's runtime class. Each handler skips
 * submitting when its list is empty; otherwise it submits a task that copies the list and calls,
 * on each listener, the callback matching the event's type. The two credit-deduction methods
 * instead choose the callback by which order the event carries. Every listener call sits in its
 * own try/catch, so a listener that fails is logged and the rest still run.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.order.center.biz.core.event.ConsumeCreditsFailEvent;
import cn.com.talrevex.order.center.biz.core.event.ConsumerCreditsSuccessEvent;
import cn.com.talrevex.order.center.biz.core.event.GameOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.GuessOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.HdtoolOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.ItemEvent;
import cn.com.talrevex.order.center.biz.core.event.ManualLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.NgameOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.OperatingActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.QuestionOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.QuizzOrdersEvent;
import cn.com.talrevex.order.center.biz.core.event.SingleLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsRegister;
import cn.com.talrevex.order.center.biz.core.event.TalrevexHdtoolEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSecondsKillActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSingleLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexTurntableEvent;
import cn.com.talrevex.order.center.biz.core.event.TurntableEvent;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexService;
import cn.com.talrevex.order.center.biz.support.ThreadPoolTalrevexServiceLog;
import cn.com.talrevex.service.domain.dataobject.TurntableOrderDO;
import cn.com.talrevex.service.tools.TalrevexEvent;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 事件处理事件分发器
 */
public class TalrevexEventsDispatcher {
    /**
     * Shared by every method here; listener errors are logged through it with a short tag string
     * as the message and the exception attached.
     */
    private static Logger log = LoggerFactory.getLogger(TalrevexEventsDispatcher.class);
    /**
     * Created when the class loads and never replaced, so get() always returns this instance; the
     * class has no instance fields, so every call through it shares only this logger and the
     * register's lists.
     */
    private static TalrevexEventsDispatcher dispatcher = new TalrevexEventsDispatcher();

    /**
     * Returns the eager singleton; the implicit constructor is public, so new
     * TalrevexEventsDispatcher() also compiles and behaves the same, since there is no instance
     * state.
     */
    public static TalrevexEventsDispatcher get() {
        return dispatcher;
    }

    /**
     * 事件分发
     *
     * @param e
     */
    public void dispatchEvent(TalrevexEvent<?> e) {
        // Logs the event's runtime class name before any branch is tested, so an event that
        // matches no branch still leaves this line in the log.
        ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: dispatchEvent " + " " + e.getClass().getName());
        // The tests run top to bottom and the first match wins, so if one of these event classes
        // extended another, the earlier test would take the event. An event matching none is
        // logged above and then dropped, with no error. A null event already fails at e.getClass()
        // in the log line with a NullPointerException.
        if (e instanceof OrdersEvent) {
            processOrdersEvent((OrdersEvent) e);
        } else if (e instanceof TurntableEvent) {
            processTurntableEvent((TurntableEvent) e);
        } else if (e instanceof SingleLotteryEvent) {
            processSingleLotteryEvent((SingleLotteryEvent) e);
        } else if (e instanceof ManualLotteryEvent) {
            processManualLotteryEvent((ManualLotteryEvent) e);
        } else if (e instanceof ItemEvent) {
            processItemEvent((ItemEvent) e);
        } else if (e instanceof TalrevexActivityEvent) {
            processTalrevexActivityEvent((TalrevexActivityEvent) e);
        } else if (e instanceof TalrevexSecondsKillActivityEvent) {
            processTalrevexSecondsKillActivityEvent((TalrevexSecondsKillActivityEvent) e);
        } else if (e instanceof TalrevexSingleLotteryEvent) {
            processTalrevexSingleLotteryEvent((TalrevexSingleLotteryEvent) e);
        } else if (e instanceof TalrevexHdtoolEvent) {
            processTalrevexHdtoolEvent((TalrevexHdtoolEvent) e);
        } else if (e instanceof TalrevexTurntableEvent) {
            processTalrevexTurntableEvent((TalrevexTurntableEvent) e);
        } else if (e instanceof HdtoolOrdersEvent) {
            processHdtoolOrdersEvent((HdtoolOrdersEvent) e);
        } else if (e instanceof GameOrdersEvent) {
            processGameOrdersEvent((GameOrdersEvent) e);
        } else if(e instanceof QuestionOrdersEvent){
            processQuestionOrdersEvent((QuestionOrdersEvent) e);
        } else if(e instanceof QuizzOrdersEvent){
            processQuizzOrdersEvent((QuizzOrdersEvent) e);
        } else if (e instanceof NgameOrdersEvent) {
            processNgameOrdersEvent((NgameOrdersEvent) e);
        } else if (e instanceof GuessOrdersEvent) {
            processGuessOrdersEvent((GuessOrdersEvent) e);
        }else if(e instanceof OperatingActivityEvent){
            // OperatingActivityEvent is tested last, so it is reached only by events that match
            // none of the sixteen earlier types.
            processOperatingActivityEvent((OperatingActivityEvent) e);
        }
    }

    /**
     * 扣积分失败事件事件分发
     *
     * @param event
     */
    public void dispatchConsumeCreditsFailEvent(final ConsumeCreditsFailEvent event) {
        // An event whose exception is null is ignored entirely: no log line, no task and no
        // listener call.
        if (event.getException() != null) {
            ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: dispatchConsumeCreditsFailEvent");
            // The listeners run inside the submitted task, and their exceptions are caught there,
            // so none of them reaches the caller of this method.
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    // The list is read when the task runs, not when this method is called, and it
                    // is iterated directly rather than through a copy; unlike the per-type
                    // handlers, no emptiness check guards the submit, so an empty list still costs
                    // one task.
                    final List<ConsumeCreditsFailEvent.ConsumeCreditsFailListener> listeners = TalrevexEventsRegister.get().consumeCreditsFailListeners;

                    // Only the first non-null order in this chain is delivered, tested in a fixed
                    // order that starts with the plain order; an event carrying no order runs a
                    // task that calls nothing. For example, an event holding both a game order and
                    // a guess order reaches only onConsumeGameLotteryFail.
                    if (event.getOrder() != null) {
                        // With three registered listeners and a plain order, onConsumeOrdersFail
                        // is called three times in list order, each time with the same order and
                        // exception.
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            // Each listener is wrapped separately, so an Exception from one is
                            // logged and the loop moves on; an Error is not caught and ends the
                            // task, skipping the listeners after it.
                            try {
                                l.onConsumeOrdersFail(event.getOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if (event.getTurntableOrder() != null) {
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                // Each listener call passes the value returned by a separate
                                // BeanUtils.copy(..., TurntableOrderDO.class) call instead of the
                                // event's own object; a failure inside that copy is caught and
                                // logged in the same way as a listener error.
                                l.onConsumeTurntableFail(BeanUtils.copy(event.getTurntableOrder(), TurntableOrderDO.class), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if (event.getSingleLotteryOrder() != null) {
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeSingleLotteryFail(event.getSingleLotteryOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if (event.getManualLotteryOrder() != null) {
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeManualLotteryFail(event.getManualLotteryOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if (event.getHdtoolOrder() != null) {
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeHdtoolLotteryFail(event.getHdtoolOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if (event.getGameOrder() != null) {
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeGameLotteryFail(event.getGameOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if(event.getQuestionOrder() !=null){
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeQuestionFail(event.getQuestionOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }

                    } else if (event.getQuizzOrder() != null) {
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeQuizzLotteryFail(event.getQuizzOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if (event.getNgameOrder() != null) {
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeNgameLotteryFail(event.getNgameOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    } else if (event.getGuessOrder() != null) {
                        // Guess orders are tested last, so they are delivered only when every
                        // earlier order getter returned null.
                        for (ConsumeCreditsFailEvent.ConsumeCreditsFailListener l : listeners) {
                            try {
                                l.onConsumeGuessLotteryFail(event.getGuessOrder(), event.getException());
                            } catch (Exception e) {
                                log.error("dispatchConsumeCreditsFailEvent", e);
                            }
                        }
                    }
                }
            }, 1);
        }
    }

    /**
     * 扣积分成功事件事件分发
     *
     * @param event
     */
    public void dispatchConsumeCreditsSuccessEvent(final ConsumerCreditsSuccessEvent event) {
        // Unlike the failure path there is no guard here: every call logs and submits a task, even
        // when the event carries no order and the task ends up calling nothing.
        ThreadPoolTalrevexServiceLog.info("className: " + this.getClass().getName() + "   method: dispatchConsumeCreditsSuccessEvent");
        ThreadPoolTalrevexService.get().submit(new Runnable() {
            @Override
            public void run() {
                // Read when the task runs and iterated without a copy, so the list in force at
                // that moment, not at dispatch time, decides which listeners are called.
                final List<ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener> listeners = TalrevexEventsRegister.get().consumeCreditsSuccessListeners;
                // The branches are tested in a fixed order and only the first non-null order is
                // delivered, to every listener through the one matching callback.
                if (event.getOrder() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        // With two listeners where the first throws, the exception is logged under
                        // the dispatchConsumeCreditsSuccessEvent tag and the second still receives
                        // onConsumeOrderSuccess; only Exception is caught, so an Error ends the
                        // task.
                        try {
                            l.onConsumeOrderSuccess(event.getOrder());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getTurntableOrder() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            // As on the failure path, each listener receives the result of its own
                            // BeanUtils.copy call, and an error while copying is caught and logged
                            // inside the same try.
                            l.onConsumeTurntableSuccess(BeanUtils.copy(event.getTurntableOrder(), TurntableOrderDO.class));
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getSingleLotteryOrder() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeSingleLotterySuccess(event.getSingleLotteryOrder());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getManualLotteryOrder() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeManualLotterySuccess(event.getManualLotteryOrder());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getHdtoolOrder() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeHdtoolLotterySuccess(event.getHdtoolOrder());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getGameOrdersDO() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeGameLotterySuccess(event.getGameOrdersDO());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getQuestionAnswerOrdersDO() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeQuestionLotterySuccess(event.getQuestionAnswerOrdersDO());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getQuizzOrder() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeQuizzLotterySuccess(event.getQuizzOrder());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getNgameOrdersDO() != null) {
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeNgameLotterySuccess(event.getNgameOrdersDO());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                } else if (event.getGuessOrdersDO() != null) {
                    // Guess is the last branch; when every getter returns null, the task ends
                    // without calling any listener.
                    for (ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener l : listeners) {
                        try {
                            l.onConsumeGuessLotterySuccess(event.getGuessOrdersDO());
                        } catch (Exception e) {
                            log.error("dispatchConsumeCreditsSuccessEvent", e);
                        }
                    }
                }
            }
        }, 1);
    }

    /**
     * 处理单次抽奖活动事件
     *
     * @param sle
     */
    private void processSingleLotteryEvent(final SingleLotteryEvent sle) {

        // The list is read once on the calling thread for the emptiness check and captured by the
        // task; when it is empty at dispatch time no task is submitted, even if a listener
        // registers before the task would have run.
        final List<SingleLotteryEvent.SingleLotteryEventListener> listeners = TalrevexEventsRegister.get().singleLotteryEventListeners;

        // The check and the later copy read the same list object, so the task also reaches
        // listeners that register between the submit and the start of the task.
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    // The copy is taken when the task starts, so listeners added to or removed
                    // from the register while the loop runs do not change which listeners receive
                    // this event.
                    List<SingleLotteryEvent.SingleLotteryEventListener> listenerList = new ArrayList<SingleLotteryEvent.SingleLotteryEventListener>(listeners);
                    for (SingleLotteryEvent.SingleLotteryEventListener l : listenerList) {
                        try {
                            // The type is compared with ==; a type other than these three calls no
                            // listener method and raises no error.
                            if (sle.getType() == SingleLotteryEvent.SingleLotteryEventType.OnOrderCreate) {
                                l.onOrderCreate(sle.getData());
                            } else if (sle.getType() == SingleLotteryEvent.SingleLotteryEventType.OnOrderFail) {
                                l.onOrderFail(sle.getData());
                            } else if (sle.getType() == SingleLotteryEvent.SingleLotteryEventType.OnOrderSuccess) {
                                l.onOrderSuccess(sle.getData());
                            }
                        } catch (Exception e) {
                            // Catching inside the loop keeps one listener's failure from skipping
                            // the rest; the failure is only logged, so the code that raised the
                            // event never learns of it.
                            log.error("processSingleLotteryEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理大转盘事件
     *
     * @param te
     */
    private void processTurntableEvent(final TurntableEvent te) {
        // Same shape as the single-lottery handler: an empty list means no task, otherwise a task
        // copies the list and calls onOrderCreate, onOrderFail or onOrderSuccess according to the
        // event type.
        final List<TurntableEvent.TurntableEventListener> listeners = TalrevexEventsRegister.get().turntableListeners;

        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    // A fresh ArrayList per run means this handler only reads the register's list
                    // and never changes it.
                    List<TurntableEvent.TurntableEventListener> listenerList = new ArrayList<TurntableEvent.TurntableEventListener>(listeners);
                    for (TurntableEvent.TurntableEventListener l : listenerList) {
                        try {
                            if (te.getType() == TurntableEvent.TurntableEventType.OnOrderCreate) {
                                l.onOrderCreate(te.getData());
                            } else if (te.getType() == TurntableEvent.TurntableEventType.OnOrderFail) {
                                l.onOrderFail(te.getData());
                            } else if (te.getType() == TurntableEvent.TurntableEventType.OnOrderSuccess) {
                                // Listeners receive te.getData() rather than a BeanUtils.copy
                                // result, unlike the turntable branches of the two
                                // credit-deduction methods.
                                l.onOrderSuccess(te.getData());
                            }
                        } catch (Exception e) {
                            log.error("processTurntableEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理订单事件
     *
     * @param oe
     */
    private void processOrdersEvent(final OrdersEvent oe) {
        // The six branches below cover create, success, fail, audit pass, audit reject and last
        // send time; only the create callback also receives the request parameters from
        // getRequest().
        final List<OrdersEvent.OrdersEventListener> listeners = TalrevexEventsRegister.get().ordersListeners;

        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    // Because the copy is made before the loop, a listener that registers another
                    // listener from inside a callback does not cause that new listener to be
                    // called for this same event.
                    List<OrdersEvent.OrdersEventListener> listenerList = new ArrayList<OrdersEvent.OrdersEventListener>(listeners);
                    for (OrdersEvent.OrdersEventListener l : listenerList) {
                        try {
                            // An OnOrderAuditPass event with two listeners leads to two
                            // onOrderAuditPass calls, in list order, and to no other callback.
                            if (oe.getType() == OrdersEvent.OrdersEventType.OnOrderCreate) {
                                // getRequest() is passed on unchecked, so a null value reaches
                                // onOrderCreate as is.
                                l.onOrderCreate(oe.getData(), oe.getRequest());
                            } else if (oe.getType() == OrdersEvent.OrdersEventType.OnOrderSuccess) {
                                l.onOrderSuccess(oe.getData());
                            } else if (oe.getType() == OrdersEvent.OrdersEventType.OnOrderFail) {
                                l.onOrderFail(oe.getData());
                            } else if (oe.getType() == OrdersEvent.OrdersEventType.OnOrderAuditPass) {
                                l.onOrderAuditPass(oe.getData());
                            } else if (oe.getType() == OrdersEvent.OrdersEventType.OnOrderAuditReject) {
                                l.onOrderAuditReject(oe.getData());
                            } else if (oe.getType() == OrdersEvent.OrdersEventType.OnOrderLastSendTime) {
                                l.onLastSendTime(oe.getData());
                            }
                        } catch (Exception e) {
                            // Logged under the processOrdersEvent tag; the loop then continues
                            // with the next listener.
                            log.error("processOrdersEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理手工发放奖品支付方式的活动的事件
     *
     * @param mle
     */
    private void processManualLotteryEvent(final ManualLotteryEvent mle) {

        // Follows the common handler shape: no task when the list is empty at dispatch time,
        // otherwise one task that copies the list and maps the create, fail and success types to
        // their callbacks.
        final List<ManualLotteryEvent.ManualLotteryEventListener> listeners = TalrevexEventsRegister.get().manualLotteryEventListeners;

        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<ManualLotteryEvent.ManualLotteryEventListener> listenerList = new ArrayList<ManualLotteryEvent.ManualLotteryEventListener>(listeners);
                    for (ManualLotteryEvent.ManualLotteryEventListener l : listenerList) {
                        try {
                            if (mle.getType() == ManualLotteryEvent.ManualLotteryEventType.OnOrderCreate) {
                                l.onOrderCreate(mle.getData());
                            } else if (mle.getType() == ManualLotteryEvent.ManualLotteryEventType.OnOrderFail) {
                                l.onOrderFail(mle.getData());
                            } else if (mle.getType() == ManualLotteryEvent.ManualLotteryEventType.OnOrderSuccess) {
                                l.onOrderSuccess(mle.getData());
                            }
                        } catch (Exception e) {
                            // A listener that fails is logged and skipped; nothing is retried.
                            log.error("processManualLotteryEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理商品事件
     *
     * @param be
     */
    private void processItemEvent(final ItemEvent be) {
        // Maps three item event types to onShelfOn, onShelfOff and onDeleted; the type constants
        // here start with a lower-case letter, unlike the other event types in this class.
        final List<ItemEvent.ItemEventListener> listeners = TalrevexEventsRegister.get().itemEventListeners;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    // Each task makes its own copy, so two item events dispatched close together
                    // iterate separate lists.
                    List<ItemEvent.ItemEventListener> listenerList = new ArrayList<ItemEvent.ItemEventListener>(listeners);
                    for (ItemEvent.ItemEventListener iel : listenerList) {
                        try {
                            if (be.getType() == ItemEvent.ItemEventType.onShelfOn) {
                                iel.onShelfOn(be.getData());
                            } else if (be.getType() == ItemEvent.ItemEventType.onShelfOff) {
                                iel.onShelfOff(be.getData());
                            } else if (be.getType() == ItemEvent.ItemEventType.onDeleted) {
                                iel.onDeleted(be.getData());
                            }
                        } catch (Exception e) {
                            log.error("processBannerEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 兑吧总后台发布活动事件监听
     *
     * @param be
     */
    private void processTalrevexActivityEvent(final TalrevexActivityEvent be) {
        // Only the OnTalrevexActivityDisable type reaches a listener; any other type of this event
        // is still submitted as a task, which then calls nothing.
        final List<TalrevexActivityEvent.TalrevexActivityEventListener> listeners = TalrevexEventsRegister.get().talrevexActivityEventListeners;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<TalrevexActivityEvent.TalrevexActivityEventListener> listenerList = new ArrayList<TalrevexActivityEvent.TalrevexActivityEventListener>(listeners);
                    for (TalrevexActivityEvent.TalrevexActivityEventListener listener : listenerList) {
                        try {
                            if (be.getType() == TalrevexActivityEvent.TalrevexActivityEventType.OnTalrevexActivityDisable) {
                                listener.onTalrevexActivityDisable(be.getData());
                            }
                        } catch (Exception e) {
                            log.error("processTalrevexActivityEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 兑吧总后台发布活动事件监听
     *
     * @param be
     */
    private void processTalrevexSingleLotteryEvent(final TalrevexSingleLotteryEvent be) {
        // Two types are routed here, disable and update, each to its own listener method; other
        // types pass through the task without a call.
        final List<TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener> listeners = TalrevexEventsRegister.get().talrevexSingleLotteryEventListeners;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener> listenerList = new ArrayList<TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener>(listeners);
                    for (TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener listener : listenerList) {
                        try {
                            // Disable is tested before update; each listener gets one of the two
                            // calls or none.
                            if (be.getType() == TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventType.OnSingleLotteryDisable) {
                                listener.onSingleLotteryDisable(be.getData());
                            } else if (be.getType() == TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventType.OnSingleLotteryUpdate) {
                                listener.onSingleLotteryUpdate(be.getData());
                            }
                        } catch (Exception e) {
                            log.error("processTalrevexSingleLotteryEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 兑吧总后台发布活动事件监听
     *
     * @param be
     */
    private void processTalrevexSecondsKillActivityEvent(final TalrevexSecondsKillActivityEvent be) {
        // As in the activity handler, only the disable type is delivered; the task still runs for
        // every non-empty list, whatever the type.
        final List<TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener> listeners = TalrevexEventsRegister.get().talrevexSecondsKillActivityEventListeners;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener> listenerList = new ArrayList<TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener>(listeners);
                    for (TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener listener : listenerList) {
                        try {
                            if (be.getType() == TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventType.OnTalrevexSecondsKillActivityDisable) {
                                listener.onTalrevexSecondsKillActivityDisable(be.getData());
                            }
                        } catch (Exception e) {
                            log.error("processTalrevexSecondsKillActivityEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 兑吧总后台发布活动事件监听
     *
     * @param be
     */
    private void processTalrevexTurntableEvent(final TalrevexTurntableEvent be) {
        // Only OnTurntableDisable is delivered, through onTurntableDisable, with whatever
        // be.getData() returns and no copy.
        final List<TalrevexTurntableEvent.TalrevexTurntableEventListener> listeners = TalrevexEventsRegister.get().talrevexTurntableEventListeners;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<TalrevexTurntableEvent.TalrevexTurntableEventListener> listenerList = new ArrayList<TalrevexTurntableEvent.TalrevexTurntableEventListener>(listeners);
                    for (TalrevexTurntableEvent.TalrevexTurntableEventListener listener : listenerList) {
                        try {
                            if (be.getType() == TalrevexTurntableEvent.TalrevexTurntableEventType.OnTurntableDisable) {
                                listener.onTurntableDisable(be.getData());
                            }
                        } catch (Exception e) {
                            log.error("processTalrevexTurntableEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 兑吧总后台发布活动事件监听
     *
     * @param be
     */
    private void processTalrevexHdtoolEvent(final TalrevexHdtoolEvent be) {
        // Delivers only OnHdtoolDisable; with an empty list at dispatch time, the event is dropped
        // without a task and leaves only the log line written in dispatchEvent.
        final List<TalrevexHdtoolEvent.TalrevexHdtoolEventListener> listeners = TalrevexEventsRegister.get().talrevexHdtoolEventListeners;

        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<TalrevexHdtoolEvent.TalrevexHdtoolEventListener> listenerList = new ArrayList<TalrevexHdtoolEvent.TalrevexHdtoolEventListener>(listeners);
                    for (TalrevexHdtoolEvent.TalrevexHdtoolEventListener el : listenerList) {
                        try {
                            if (be.getType() == TalrevexHdtoolEvent.TalrevexHdtoolEventType.OnHdtoolDisable) {
                                el.onHdtoolDisable(be.getData());
                            }
                        } catch (Exception e) {
                            log.error("processTalrevexHdtoolEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理hdtool事件
     *
     * @param event
     */
    private void processHdtoolOrdersEvent(final HdtoolOrdersEvent event) {
        // Routes create, success and fail, tested in that order, to the matching callbacks of each
        // listener in the copy.
        final List<HdtoolOrdersEvent.HdtoolOrdersEventListener> listeners = TalrevexEventsRegister.get().hdtoolOrdersEventListener;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<HdtoolOrdersEvent.HdtoolOrdersEventListener> listenerList = new ArrayList<HdtoolOrdersEvent.HdtoolOrdersEventListener>(listeners);
                    for (HdtoolOrdersEvent.HdtoolOrdersEventListener l : listenerList) {
                        try {
                            // With three listeners and an OnOrderFail event, each listener gets
                            // exactly one onOrderFail call in list order, and an exception from
                            // the second is logged before the third runs.
                            if (event.getType() == HdtoolOrdersEvent.HdtoolOrdersEventType.OnOrderCreate) {
                                l.onOrderCreate(event.getData());
                            } else if (event.getType() == HdtoolOrdersEvent.HdtoolOrdersEventType.OnOrderSuccess) {
                                l.onOrderSuccess(event.getData());
                            } else if (event.getType() == HdtoolOrdersEvent.HdtoolOrdersEventType.OnOrderFail) {
                                l.onOrderFail(event.getData());
                            }
                        } catch (Exception e) {
                            // Logged under the processHdtoolOrderEvent tag; the next listener
                            // still runs.
                            log.error("processHdtoolOrderEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理quizz事件
     *
     * @param event
     */
    private void processQuizzOrdersEvent(final QuizzOrdersEvent event) {
        // Same create, success and fail routing as the hdtool handler, applied to the quizz
        // listener list.
        final List<QuizzOrdersEvent.QuizzOrdersEventListener> listeners = TalrevexEventsRegister.get().quizzOrdersEventListener;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<QuizzOrdersEvent.QuizzOrdersEventListener> listenerList = new ArrayList<QuizzOrdersEvent.QuizzOrdersEventListener>(listeners);
                    for (QuizzOrdersEvent.QuizzOrdersEventListener l : listenerList) {
                        try {
                            if (event.getType() == QuizzOrdersEvent.QuizzOrdersEventType.OnOrderCreate) {
                                l.onOrderCreate(event.getData());
                            } else if (event.getType() == QuizzOrdersEvent.QuizzOrdersEventType.OnOrderSuccess) {
                                l.onOrderSuccess(event.getData());
                            } else if (event.getType() == QuizzOrdersEvent.QuizzOrdersEventType.OnOrderFail) {
                                l.onOrderFail(event.getData());
                            }
                        } catch (Exception e) {
                            log.error("processQuizzOrderEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理game事件
     *
     * @param event
     */
    private void processGameOrdersEvent(final GameOrdersEvent event) {
        // Adds a fourth type, OnOrderConsumeSuccess, alongside create, success and fail, each with
        // its own listener callback.
        final List<GameOrdersEvent.GameOrdersEventListener> listeners = TalrevexEventsRegister.get().gameOrdersEventListener;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<GameOrdersEvent.GameOrdersEventListener> listenerList = new ArrayList<GameOrdersEvent.GameOrdersEventListener>(listeners);
                    for (GameOrdersEvent.GameOrdersEventListener l : listenerList) {
                        try {
                            if (event.getType() == GameOrdersEvent.GameOrdersEventType.OnOrderCreate) {
                                l.onOrderCreate(event.getData());
                            } else if (event.getType() == GameOrdersEvent.GameOrdersEventType.OnOrderConsumeSuccess) {
                                l.onOrderConsumeSuccess(event.getData());
                            } else if (event.getType() == GameOrdersEvent.GameOrdersEventType.OnOrderSuccess) {
                                l.onOrderSuccess(event.getData());
                            } else if (event.getType() == GameOrdersEvent.GameOrdersEventType.OnOrderFail) {
                                l.onOrderFail(event.getData());
                            }
                        } catch (Exception e) {
                            log.error("processHdtoolOrderEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理ngame事件
     *
     * @param event
     */
    private void processNgameOrdersEvent(final NgameOrdersEvent event) {
        // Same four-way routing as the game handler: create, consume success, success and fail,
        // each to its own callback.
        final List<NgameOrdersEvent.NgameOrdersEventListener> listeners = TalrevexEventsRegister.get().ngameOrdersEventListener;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<NgameOrdersEvent.NgameOrdersEventListener> listenerList = new ArrayList<NgameOrdersEvent.NgameOrdersEventListener>(listeners);
                    for (NgameOrdersEvent.NgameOrdersEventListener l : listenerList) {
                        try {
                            if (event.getType() == NgameOrdersEvent.NgameOrdersEventType.OnOrderCreate) {
                                l.onOrderCreate(event.getData());
                            } else if (event.getType() == NgameOrdersEvent.NgameOrdersEventType.OnOrderConsumeSuccess) {
                                l.onOrderConsumeSuccess(event.getData());
                            } else if (event.getType() == NgameOrdersEvent.NgameOrdersEventType.OnOrderSuccess) {
                                l.onOrderSuccess(event.getData());
                            } else if (event.getType() == NgameOrdersEvent.NgameOrdersEventType.OnOrderFail) {
                                l.onOrderFail(event.getData());
                            }
                        } catch (Exception e) {
                            log.error("processNgameOrderEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * 处理guess事件
     *
     * @param event
     */
    private void processGuessOrdersEvent(final GuessOrdersEvent event) {
        // Routes four types, with the consume-success type tested last, after fail; the order of
        // the tests does not change the outcome, since only one constant can equal the event's
        // type.
        final List<GuessOrdersEvent.GuessOrdersEventListener> listeners = TalrevexEventsRegister.get().guessOrdersEventListener;
        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<GuessOrdersEvent.GuessOrdersEventListener> listenerList = new ArrayList<GuessOrdersEvent.GuessOrdersEventListener>(listeners);
                    for (GuessOrdersEvent.GuessOrdersEventListener l : listenerList) {
                        try {
                            if (event.getType() == GuessOrdersEvent.GuessOrdersEventType.OnOrderCreate) {
                                l.onOrderCreate(event.getData());
                            } else if (event.getType() == GuessOrdersEvent.GuessOrdersEventType.OnOrderSuccess) {
                                l.onOrderSuccess(event.getData());
                            } else if (event.getType() == GuessOrdersEvent.GuessOrdersEventType.OnOrderFail) {
                                l.onOrderFail(event.getData());
                            } else if (event.getType() == GuessOrdersEvent.GuessOrdersEventType.OnOrderConsumeSuccess) {
                                l.onOrderConsumeSuccess(event.getData());
                            }
                        } catch (Exception e) {
                            log.error("processGuessOrderEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

    /**
     * Unlike the other order handlers, it routes a consumer-fail type in place of a plain fail
     * type, alongside create, consume success and success.
     */
    private void processQuestionOrdersEvent(final QuestionOrdersEvent event){
        final List<QuestionOrdersEvent.QuestionOrdersEventListener> listeners = TalrevexEventsRegister.get().questionOrdersEventListener;
        // Same guard as the other handlers: an empty list at dispatch time means no task is
        // submitted.
        if(!listeners.isEmpty()){
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<QuestionOrdersEvent.QuestionOrdersEventListener> listenerList = new ArrayList<QuestionOrdersEvent.QuestionOrdersEventListener>(listeners);
                    for(QuestionOrdersEvent.QuestionOrdersEventListener l : listenerList){
                        try{
                            if(event.getType() == QuestionOrdersEvent.QuestionOrdersEventType.OnOrderCreate){
                                l.onOrderCreate(event.getData());
                            }else if(event.getType() == QuestionOrdersEvent.QuestionOrdersEventType.OnOrderConsumeSuccess){
                                l.onOrderConsumeSuccess(event.getData());
                            }else if(event.getType() == QuestionOrdersEvent.QuestionOrdersEventType.OnOrderConsumerFail){
                                l.onOrderConsumerFail(event.getData());
                            }else if(event.getType() == QuestionOrdersEvent.QuestionOrdersEventType.OnOrderSuccess){
                                l.onOrderSuccess(event.getData());
                            }
                        }catch (Exception e){
                            // Logged under the processQuestionOrderEvent tag; the loop continues
                            // with the next listener.
                            log.error("processQuestionOrderEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }


    /**
     * 处理抽奖活动变更事件
     *
     * @param event
     */
    private void processOperatingActivityEvent(final OperatingActivityEvent event) {

        // Delivers only the OnDeleted type, through onDeleted; any other type is submitted and
        // then ignored by every listener.
        final List<OperatingActivityEvent.OperatingActivityEventListener> listeners = TalrevexEventsRegister.get().operatingActivityEventListeners;

        if (!listeners.isEmpty()) {
            ThreadPoolTalrevexService.get().submit(new Runnable() {
                @Override
                public void run() {
                    List<OperatingActivityEvent.OperatingActivityEventListener> listenerList = new ArrayList<OperatingActivityEvent.OperatingActivityEventListener>(listeners);
                    for (OperatingActivityEvent.OperatingActivityEventListener l : listenerList) {
                        try {
                            if (event.getType() == OperatingActivityEvent.OperatingActivityEventType.OnDeleted) {
                                l.onDeleted(event.getData());
                            }
                        } catch (Exception e) {
                            log.error("processOperatingActivityEvent", e);
                        }
                    }
                }
            }, 5);
        }
    }

}

/*
 * Keeps one shared registry of event listeners, with a separate list for each listener interface.
 * Callers get the single instance through get() and add or remove listeners with the paired regist
 * and unregist methods. Each regist method adds a listener only if no equal one is already
 * present, and lists keep registration order. The lists are package-private, so other classes in
 * this package can read them directly when delivering events.
 */
package cn.com.talrevex.order.center.biz.event;

import cn.com.talrevex.order.center.biz.event.ConsumeCreditsFailEvent.ConsumeCreditsFailListener;
import cn.com.talrevex.order.center.biz.event.ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener;
import cn.com.talrevex.order.center.biz.event.TalrevexActivityEvent.TalrevexActivityEventListener;
import cn.com.talrevex.order.center.biz.event.TalrevexHdtoolEvent.TalrevexHdtoolEventListener;
import cn.com.talrevex.order.center.biz.event.TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener;
import cn.com.talrevex.order.center.biz.event.TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener;
import cn.com.talrevex.order.center.biz.event.TalrevexTurntableEvent.TalrevexTurntableEventListener;
import cn.com.talrevex.order.center.biz.event.GameOrdersEvent.GameOrdersEventListener;
import cn.com.talrevex.order.center.biz.event.GuessOrdersEvent.GuessOrdersEventListener;
import cn.com.talrevex.order.center.biz.event.HdtoolOrdersEvent.HdtoolOrdersEventListener;
import cn.com.talrevex.order.center.biz.event.ItemEvent.ItemEventListener;
import cn.com.talrevex.order.center.biz.event.ManualLotteryEvent.ManualLotteryEventListener;
import cn.com.talrevex.order.center.biz.event.NgameOrdersEvent.NgameOrdersEventListener;
import cn.com.talrevex.order.center.biz.event.OperatingActivityEvent.OperatingActivityEventListener;
import cn.com.talrevex.order.center.biz.event.OrdersEvent.OrdersEventListener;
import cn.com.talrevex.order.center.biz.event.QuestionOrdersEvent.QuestionOrdersEventListener;
import cn.com.talrevex.order.center.biz.event.QuizzOrdersEvent.QuizzOrdersEventListener;
import cn.com.talrevex.order.center.biz.event.SingleLotteryEvent.SingleLotteryEventListener;
import cn.com.talrevex.order.center.biz.event.TurntableEvent.TurntableEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 事件监听器注册中心（单例）
 *
 */
public class TalrevexEventsRegister {

    /**
     * Created eagerly when the class is initialized, so get() needs no lazy check and every caller
     * shares the same lists for as long as the class stays loaded.
     */
    private static TalrevexEventsRegister instance = new TalrevexEventsRegister();

    /**
     * Private so no other class can create a second registry; the only instance comes from get().
     */
    private TalrevexEventsRegister() {
    }

    /**
     * Returns the instance built at class initialization, which is never null.
     */
    public static TalrevexEventsRegister get() {
        return instance;
    }




    /**
     * Each list starts empty and keeps listeners in first-registration order. A listener
     * implementing several of these interfaces must be registered in each list separately.
     */
    List<OrdersEventListener> ordersListeners = new ArrayList<OrdersEventListener>();
    List<TurntableEventListener> turntableListeners = new ArrayList<TurntableEventListener>();
    List<SingleLotteryEventListener> singleLotteryEventListeners = new ArrayList<SingleLotteryEventListener>();
    List<ManualLotteryEventListener> manualLotteryEventListeners = new ArrayList<ManualLotteryEventListener>();
    List<HdtoolOrdersEventListener> hdtoolOrdersEventListener = new ArrayList<HdtoolOrdersEventListener>();
    List<GameOrdersEventListener> gameOrdersEventListener = new ArrayList<GameOrdersEventListener>();
    List<QuestionOrdersEventListener> questionOrdersEventListener = new ArrayList<QuestionOrdersEventListener>();
    List<QuizzOrdersEventListener> quizzOrdersEventListener = new ArrayList<QuizzOrdersEventListener>();
    List<NgameOrdersEventListener> ngameOrdersEventListener = new ArrayList<NgameOrdersEventListener>();
    List<GuessOrdersEventListener> guessOrdersEventListener = new ArrayList<GuessOrdersEventListener>();
    List<OperatingActivityEventListener> operatingActivityEventListeners = new ArrayList<OperatingActivityEventListener>();
    List<ItemEventListener> itemEventListeners = new ArrayList<ItemEventListener>();
    List<TalrevexActivityEventListener> talrevexActivityEventListeners = new ArrayList<TalrevexActivityEventListener>();
    List<TalrevexSingleLotteryEventListener> talrevexSingleLotteryEventListeners = new ArrayList<TalrevexSingleLotteryEventListener>();
    List<TalrevexSecondsKillActivityEventListener> talrevexSecondsKillActivityEventListeners = new ArrayList<TalrevexSecondsKillActivityEventListener>();


    List<TalrevexTurntableEventListener> talrevexTurntableEventListeners = new ArrayList<TalrevexTurntableEventListener>();
    List<TalrevexHdtoolEventListener> talrevexHdtoolEventListeners = new ArrayList<TalrevexHdtoolEvent.TalrevexHdtoolEventListener>();

    /**
     * The failure listener type is nested in ConsumeCreditsFailEvent, while the success type is
     * nested in ConsumerCreditsSuccessEvent, as the imports show.
     */
    List<ConsumeCreditsFailListener> consumeCreditsFailListeners = new ArrayList<ConsumeCreditsFailEvent.ConsumeCreditsFailListener>();
    List<ConsumeCreditsSuccessListener> consumeCreditsSuccessListeners = new ArrayList<ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener>();

    /**
     * Adds the listener only when no element equal to it by equals is present, so repeated
     * registration is harmless; for example registering A, then B, then A again leaves [A, B].
     */
    public void registConsumeCreditsFailEvent(ConsumeCreditsFailListener listener) {
        if (!consumeCreditsFailListeners.contains(listener)) {
            consumeCreditsFailListeners.add(listener);
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first element equal to the listener; unregistering a
     * listener that was never added changes nothing.
     */
    public void unregistConsumeCreditsFailEvent(ConsumeCreditsFailListener listener) {
        consumeCreditsFailListeners.remove(listener);
    }

    /**
     * A null listener passes the contains check once and is stored; a second null registration is
     * then skipped because ArrayList.contains also matches null elements.
     */
    public void registConsumeCreditsSuccessEvent(ConsumeCreditsSuccessListener listener) {
        if (!consumeCreditsSuccessListeners.contains(listener)) {
            consumeCreditsSuccessListeners.add(listener);
        }
    }

    /**
     * The boolean from remove is discarded, so the caller cannot tell whether a listener was
     * actually present.
     */
    public void unregistConsumeCreditsSuccessEvent(ConsumeCreditsSuccessListener listener) {
        consumeCreditsSuccessListeners.remove(listener);
    }

    /**
     * The contains check scans the whole list, so each registration takes time in proportion to
     * the listeners already in this list.
     */
    public void registTalrevexTurntableEvent(TalrevexTurntableEventListener listener) {
        if (!talrevexTurntableEventListeners.contains(listener)) {
            talrevexTurntableEventListeners.add(listener);
        }
    }

    /**
     * Continuing the earlier example, unregistering A from [A, B] leaves [B], and B keeps its
     * position relative to later entries.
     */
    public void unregistTalrevexTurntableEvent(TalrevexTurntableEventListener listener) {
        talrevexTurntableEventListeners.remove(listener);
    }


    /**
     * These listeners live in their own list, apart from singleLotteryEventListeners; registering
     * in one leaves the other unchanged.
     */
    public void registTalrevexSingleLotteryEvent(TalrevexSingleLotteryEventListener listener) {
        if (!talrevexSingleLotteryEventListeners.contains(listener)) {
            talrevexSingleLotteryEventListeners.add(listener);
        }
    }

    /**
     * Each regist and unregist call works on its own list, so the order in which these methods
     * appear in the class has no effect.
     */
    public void unregistTalrevexHdtoolEvent(TalrevexHdtoolEventListener listener) {
        talrevexHdtoolEventListeners.remove(listener);
    }

    /**
     * Seconds-kill activity listeners follow the same add-if-absent rule, judged by the listener's
     * own equals.
     */
    public void registTalrevexSecondsKillActivityEvent(TalrevexSecondsKillActivityEventListener listener) {
        if (!talrevexSecondsKillActivityEventListeners.contains(listener)) {
            talrevexSecondsKillActivityEventListeners.add(listener);
        }
    }

    public void unregistTalrevexSecondsKillActivityEvent(TalrevexSecondsKillActivityEventListener listener) {
        talrevexSecondsKillActivityEventListeners.remove(listener);
    }

    /**
     * Fills talrevexHdtoolEventListeners, which is separate from hdtoolOrdersEventListener, the
     * list used by registHdtoolOrdersEvent.
     */
    public void registTalrevexHdtoolEvent(TalrevexHdtoolEventListener listener) {
        if (!talrevexHdtoolEventListeners.contains(listener)) {
            talrevexHdtoolEventListeners.add(listener);
        }
    }

    public void unregistTalrevexSingleLotteryEvent(TalrevexSingleLotteryEventListener listener) {
        talrevexSingleLotteryEventListeners.remove(listener);
    }







    /**
     * Listeners stored here implement TalrevexActivityEventListener, whose single callback
     * onTalrevexActivityDisable takes the TalrevexActivityDto carried by a TalrevexActivityEvent.
     */
    public void registTalrevexActivityEvent(TalrevexActivityEventListener listener) {
        if (!talrevexActivityEventListeners.contains(listener)) {
            talrevexActivityEventListeners.add(listener);
        }
    }

    public void unregistTalrevexActivityEvent(TalrevexActivityEventListener listener) {
        talrevexActivityEventListeners.remove(listener);
    }




    /**
     * Two distinct listener objects whose equals returns true count as one registration, so only
     * the first one added is kept.
     */
    public void registOrdersEvent(OrdersEventListener listener) {
        if (!ordersListeners.contains(listener)) {
            ordersListeners.add(listener);
        }
    }

    public void unregistOrdersEvent(OrdersEventListener listener) {
        ordersListeners.remove(listener);
    }

    /**
     * Turntable listeners are kept apart from talrevexTurntableEventListeners; each registration
     * touches exactly one list.
     */
    public void registTurntableEvent(TurntableEventListener listener) {
        if (!turntableListeners.contains(listener)) {
            turntableListeners.add(listener);
        }
    }

    public void unregistTurntableEvent(TurntableEventListener listener) {
        turntableListeners.remove(listener);
    }

    public void registSingleLotteryEvent(SingleLotteryEventListener listener) {
        if (!singleLotteryEventListeners.contains(listener)) {
            singleLotteryEventListeners.add(listener);
        }
    }

    public void unregistSingleLotteryEvent(SingleLotteryEventListener listener) {
        singleLotteryEventListeners.remove(listener);
    }

    public void registManualLotteryEvent(ManualLotteryEventListener listener) {
        if (!manualLotteryEventListeners.contains(listener)) {
            manualLotteryEventListeners.add(listener);
        }
    }

    public void unregistManualLotteryEvent(ManualLotteryEventListener listener) {
        manualLotteryEventListeners.remove(listener);
    }



    public void registItemEvent(ItemEventListener listener) {
        if (!itemEventListeners.contains(listener)) {
            itemEventListeners.add(listener);
        }
    }

    public void unregistItemEvent(ItemEventListener listener) {
        itemEventListeners.remove(listener);
    }


    public void registHdtoolOrdersEvent(HdtoolOrdersEventListener listener) {
        if (!hdtoolOrdersEventListener.contains(listener)) {
            hdtoolOrdersEventListener.add(listener);
        }
    }

    public void unregistHdtoolOrdersEvent(HdtoolOrdersEventListener listener) {
        hdtoolOrdersEventListener.remove(listener);
    }


    /**
     * Game-order and n-game-order listeners use separate lists, so a listener for both must call
     * registGameOrdersEvent and registNgameOrdersEvent.
     */
    public void registGameOrdersEvent(GameOrdersEventListener listener) {
        if (!gameOrdersEventListener.contains(listener)) {
            gameOrdersEventListener.add(listener);
        }
    }

    public void unregistGameOrdersEvent(GameOrdersEventListener listener) {
        gameOrdersEventListener.remove(listener);
    }

    public void registNgameOrdersEvent(NgameOrdersEventListener listener) {
        if (!ngameOrdersEventListener.contains(listener)) {
            ngameOrdersEventListener.add(listener);
        }
    }

    public void unregistNgameOrdersEvent(NgameOrdersEventListener listener) {
        ngameOrdersEventListener.remove(listener);
    }


    public void registQuestionOrdersEvent(QuestionOrdersEventListener listener) {
        if (!questionOrdersEventListener.contains(listener)) {
            questionOrdersEventListener.add(listener);
        }
    }

    public void unregistQuestionOrdersEvent(QuestionOrdersEventListener listener) {
        questionOrdersEventListener.remove(listener);
    }


    public void registQuizzOrdersEvent(QuizzOrdersEventListener listener) {
        if (!quizzOrdersEventListener.contains(listener)) {
            quizzOrdersEventListener.add(listener);
        }
    }

    public void unregistQuizzOrdersEvent(QuizzOrdersEventListener listener) {
        quizzOrdersEventListener.remove(listener);
    }


    public void registGuessOrdersEvent(GuessOrdersEventListener listener) {
        if (!guessOrdersEventListener.contains(listener)) {
            guessOrdersEventListener.add(listener);
        }
    }

    public void unregistGuessOrdersEvent(GuessOrdersEventListener listener) {
        guessOrdersEventListener.remove(listener);
    }


    /**
     * Fills operatingActivityEventListeners using the same equals-based duplicate check as the
     * other regist methods.
     */
    public void registOperatingActivityEvent(OperatingActivityEventListener listener) {
        if (!operatingActivityEventListeners.contains(listener)) {
            operatingActivityEventListeners.add(listener);
        }
    }
}

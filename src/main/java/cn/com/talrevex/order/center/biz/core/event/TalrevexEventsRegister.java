/*
 * Keeps one process-wide set of listener lists, one per event kind, which other code fills and
 * empties through paired regist and unregist methods. The single instance is created when the
 * class loads and is reached only through get(), so every caller works on the same lists. Each
 * regist method checks its list with contains before adding, which keeps a listener in a list at
 * most once. Listeners stay in the order they were first registered. The lists are
 * public, so the consumer-side dispatcher (biz.event.TalrevexEventsDispatcher) reads them directly.
 */
package cn.com.talrevex.order.center.biz.core.event;

import java.util.ArrayList;
import java.util.List;

public class TalrevexEventsRegister {
    /**
     * Created eagerly during class initialization, so get() never returns null and needs no lazy
     * setup.
     */
    private static TalrevexEventsRegister instance = new TalrevexEventsRegister();

    /**
     * Private so that no second register with its own lists can exist; all state lives on the one
     * instance.
     */
    private TalrevexEventsRegister() {
    }

    /**
     * Returns the same object on every call, so registrations made through one call are visible
     * through any later call.
     */
    public static TalrevexEventsRegister get() {
        return instance;
    }

    /**
     * Each list below holds listeners for one event class; a list starts empty and grows only
     * through its regist method.
     */
    public List<OrdersEvent.OrdersEventListener> ordersListeners = new ArrayList<>();
    public List<TurntableEvent.TurntableEventListener> turntableListeners = new ArrayList<>();
    public List<SingleLotteryEvent.SingleLotteryEventListener> singleLotteryEventListeners = new ArrayList<>();
    public List<ManualLotteryEvent.ManualLotteryEventListener> manualLotteryEventListeners = new ArrayList<>();
    public List<HdtoolOrdersEvent.HdtoolOrdersEventListener> hdtoolOrdersEventListener = new ArrayList<>();
    public List<GameOrdersEvent.GameOrdersEventListener> gameOrdersEventListener = new ArrayList<>();
    public List<QuestionOrdersEvent.QuestionOrdersEventListener> questionOrdersEventListener = new ArrayList<>();
    public List<QuizzOrdersEvent.QuizzOrdersEventListener> quizzOrdersEventListener = new ArrayList<>();
    public List<NgameOrdersEvent.NgameOrdersEventListener> ngameOrdersEventListener = new ArrayList<>();
    public List<GuessOrdersEvent.GuessOrdersEventListener> guessOrdersEventListener = new ArrayList<>();
    public List<OperatingActivityEvent.OperatingActivityEventListener> operatingActivityEventListeners = new ArrayList<>();
    public List<ItemEvent.ItemEventListener> itemEventListeners = new ArrayList<>();
    public List<TalrevexActivityEvent.TalrevexActivityEventListener> talrevexActivityEventListeners = new ArrayList<>();
    public List<TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener> talrevexSingleLotteryEventListeners = new ArrayList<>();
    /**
     * Each list has its own listener type, so the compiler keeps a listener from being added to
     * the wrong list.
     */
    public List<TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener> talrevexSecondsKillActivityEventListeners = new ArrayList<>();

    public List<TalrevexTurntableEvent.TalrevexTurntableEventListener> talrevexTurntableEventListeners = new ArrayList<>();
    public List<TalrevexHdtoolEvent.TalrevexHdtoolEventListener> talrevexHdtoolEventListeners = new ArrayList<>();
    /**
     * Typed with the listener interface nested in ConsumeCreditsFailEvent, while the next list
     * uses the one nested in ConsumerCreditsSuccessEvent.
     */
    public List<ConsumeCreditsFailEvent.ConsumeCreditsFailListener> consumeCreditsFailListeners = new ArrayList<>();
    public List<ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener> consumeCreditsSuccessListeners = new ArrayList<>();

    /**
     * The duplicate check uses the listener's equals, so registering the same object twice, or two
     * objects that compare equal, leaves a single entry; the check is a linear scan, so its cost
     * grows with the list length.
     */
    public void registConsumeCreditsFailEvent(ConsumeCreditsFailEvent.ConsumeCreditsFailListener listener) {
        if (!consumeCreditsFailListeners.contains(listener)) {
            consumeCreditsFailListeners.add(listener);
        }
    }

    /**
     * Removes the first entry equal to the listener; if it was never registered, the list is left
     * unchanged and no error is raised.
     */
    public void unregistConsumeCreditsFailEvent(ConsumeCreditsFailEvent.ConsumeCreditsFailListener listener) {
        consumeCreditsFailListeners.remove(listener);
    }

    /**
     * Applies the same add-once rule to success listeners; the two credit lists are independent,
     * so an object implementing both interfaces must register with each to appear in both.
     */
    public void registConsumeCreditsSuccessEvent(ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener listener) {
        if (!consumeCreditsSuccessListeners.contains(listener)) {
            consumeCreditsSuccessListeners.add(listener);
        }
    }

    public void unregistConsumeCreditsSuccessEvent(ConsumerCreditsSuccessEvent.ConsumeCreditsSuccessListener listener) {
        consumeCreditsSuccessListeners.remove(listener);
    }

    /**
     * Appends the listener only when no equal listener is present, so a second call with the same
     * listener changes nothing.
     */
    public void registTalrevexTurntableEvent(TalrevexTurntableEvent.TalrevexTurntableEventListener listener) {
        if (!talrevexTurntableEventListeners.contains(listener)) {
            talrevexTurntableEventListeners.add(listener);
        }
    }

    public void unregistTalrevexTurntableEvent(TalrevexTurntableEvent.TalrevexTurntableEventListener listener) {
        talrevexTurntableEventListeners.remove(listener);
    }

    /**
     * Adds to talrevexSingleLotteryEventListeners; the matching removal is
     * unregistTalrevexSingleLotteryEvent further down, not the method that directly follows.
     */
    public void registTalrevexSingleLotteryEvent(TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener listener) {
        if (!talrevexSingleLotteryEventListeners.contains(listener)) {
            talrevexSingleLotteryEventListeners.add(listener);
        }
    }

    /**
     * Removes from the hdtool activity list and pairs with registTalrevexHdtoolEvent below; calling
     * it before any registration leaves the empty list unchanged.
     */
    public void unregistTalrevexHdtoolEvent(TalrevexHdtoolEvent.TalrevexHdtoolEventListener listener) {
        talrevexHdtoolEventListeners.remove(listener);
    }

    public void registTalrevexSecondsKillActivityEvent(TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener listener) {
        if (!talrevexSecondsKillActivityEventListeners.contains(listener)) {
            talrevexSecondsKillActivityEventListeners.add(listener);
        }
    }

    public void unregistTalrevexSecondsKillActivityEvent(TalrevexSecondsKillActivityEvent.TalrevexSecondsKillActivityEventListener listener) {
        talrevexSecondsKillActivityEventListeners.remove(listener);
    }

    public void registTalrevexHdtoolEvent(TalrevexHdtoolEvent.TalrevexHdtoolEventListener listener) {
        if (!talrevexHdtoolEventListeners.contains(listener)) {
            talrevexHdtoolEventListeners.add(listener);
        }
    }

    public void unregistTalrevexSingleLotteryEvent(TalrevexSingleLotteryEvent.TalrevexSingleLotteryEventListener listener) {
        talrevexSingleLotteryEventListeners.remove(listener);
    }

    public void registTalrevexActivityEvent(TalrevexActivityEvent.TalrevexActivityEventListener listener) {
        if (!talrevexActivityEventListeners.contains(listener)) {
            talrevexActivityEventListeners.add(listener);
        }
    }

    public void unregistTalrevexActivityEvent(TalrevexActivityEvent.TalrevexActivityEventListener listener) {
        talrevexActivityEventListeners.remove(listener);
    }

    /**
     * ArrayList accepts null, so a null listener is stored once, and later null registrations are
     * ignored by the contains check.
     */
    public void registOrdersEvent(OrdersEvent.OrdersEventListener listener) {
        if (!ordersListeners.contains(listener)) {
            ordersListeners.add(listener);
        }
    }

    public void unregistOrdersEvent(OrdersEvent.OrdersEventListener listener) {
        ordersListeners.remove(listener);
    }

    /**
     * Turntable listeners here are kept apart from talrevexTurntableEventListeners; registering with
     * one does not add to the other.
     */
    public void registTurntableEvent(TurntableEvent.TurntableEventListener listener) {
        if (!turntableListeners.contains(listener)) {
            turntableListeners.add(listener);
        }
    }

    public void unregistTurntableEvent(TurntableEvent.TurntableEventListener listener) {
        turntableListeners.remove(listener);
    }

    public void registSingleLotteryEvent(SingleLotteryEvent.SingleLotteryEventListener listener) {
        if (!singleLotteryEventListeners.contains(listener)) {
            singleLotteryEventListeners.add(listener);
        }
    }

    public void unregistSingleLotteryEvent(SingleLotteryEvent.SingleLotteryEventListener listener) {
        singleLotteryEventListeners.remove(listener);
    }

    public void registManualLotteryEvent(ManualLotteryEvent.ManualLotteryEventListener listener) {
        if (!manualLotteryEventListeners.contains(listener)) {
            manualLotteryEventListeners.add(listener);
        }
    }

    public void unregistManualLotteryEvent(ManualLotteryEvent.ManualLotteryEventListener listener) {
        manualLotteryEventListeners.remove(listener);
    }

    public void registItemEvent(ItemEvent.ItemEventListener listener) {
        if (!itemEventListeners.contains(listener)) {
            itemEventListeners.add(listener);
        }
    }

    public void unregistItemEvent(ItemEvent.ItemEventListener listener) {
        itemEventListeners.remove(listener);
    }

    public void registHdtoolOrdersEvent(HdtoolOrdersEvent.HdtoolOrdersEventListener listener) {
        if (!hdtoolOrdersEventListener.contains(listener)) {
            hdtoolOrdersEventListener.add(listener);
        }
    }

    public void unregistHdtoolOrdersEvent(HdtoolOrdersEvent.HdtoolOrdersEventListener listener) {
        hdtoolOrdersEventListener.remove(listener);
    }

    public void registGameOrdersEvent(GameOrdersEvent.GameOrdersEventListener listener) {
        if (!gameOrdersEventListener.contains(listener)) {
            gameOrdersEventListener.add(listener);
        }
    }

    public void unregistGameOrdersEvent(GameOrdersEvent.GameOrdersEventListener listener) {
        gameOrdersEventListener.remove(listener);
    }

    public void registNgameOrdersEvent(NgameOrdersEvent.NgameOrdersEventListener listener) {
        if (!ngameOrdersEventListener.contains(listener)) {
            ngameOrdersEventListener.add(listener);
        }
    }

    public void unregistNgameOrdersEvent(NgameOrdersEvent.NgameOrdersEventListener listener) {
        ngameOrdersEventListener.remove(listener);
    }

    public void registQuestionOrdersEvent(QuestionOrdersEvent.QuestionOrdersEventListener listener) {
        if (!questionOrdersEventListener.contains(listener)) {
            questionOrdersEventListener.add(listener);
        }
    }

    public void unregistQuestionOrdersEvent(QuestionOrdersEvent.QuestionOrdersEventListener listener) {
        questionOrdersEventListener.remove(listener);
    }

    public void registQuizzOrdersEvent(QuizzOrdersEvent.QuizzOrdersEventListener listener) {
        if (!quizzOrdersEventListener.contains(listener)) {
            quizzOrdersEventListener.add(listener);
        }
    }

    public void unregistQuizzOrdersEvent(QuizzOrdersEvent.QuizzOrdersEventListener listener) {
        quizzOrdersEventListener.remove(listener);
    }

    public void registGuessOrdersEvent(GuessOrdersEvent.GuessOrdersEventListener listener) {
        if (!guessOrdersEventListener.contains(listener)) {
            guessOrdersEventListener.add(listener);
        }
    }

    public void unregistGuessOrdersEvent(GuessOrdersEvent.GuessOrdersEventListener listener) {
        guessOrdersEventListener.remove(listener);
    }

    public void registOperatingActivityEvent(OperatingActivityEvent.OperatingActivityEventListener listener) {
        if (!operatingActivityEventListeners.contains(listener)) {
            operatingActivityEventListeners.add(listener);
        }
    }

    public void unregistOperatingActivityEvent(OperatingActivityEvent.OperatingActivityEventListener listener) {
        operatingActivityEventListeners.remove(listener);
    }

}

/*
 * Subscribes to the message topic for one event class, rebuilds each JSON message as that event
 * object, and hands it to TalrevexEventsDispatcher. Subclasses supply the pool size, consumer
 * name, event class and logger. getEventClass chooses both the topic in getTopic and the decoder
 * in onMessage. start and stop are both synchronized on the instance and share the consumers list.
 * Credit success and fail events use a decoder keyed by getter name; all other events use a
 * positional data/type/request decoder.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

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
import cn.com.talrevex.order.center.biz.core.event.TalrevexHdtoolEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSecondsKillActivityEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexSingleLotteryEvent;
import cn.com.talrevex.order.center.biz.core.event.TalrevexTurntableEvent;
import cn.com.talrevex.order.center.biz.core.event.TurntableEvent;
import cn.com.talrevex.order.center.biz.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.exception.DeveloperConsumeFailedException;
import cn.com.talrevex.order.center.biz.service.message.MessageConsumer;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.beans.Introspector;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 事件消费者基类：订阅 getEventName 对应的 topic（TalrevexEventsDispatcher(core) 发出的事件 JSON），
 * 按事件类的构造器还原事件，交给 biz.event.TalrevexEventsDispatcher 分发给注册的监听器
 */
public abstract class TalrevexEventsBaseConsumer {

    /**
     * Creates the MessageConsumer objects that start subscribes with.
     */
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;

    /**
     * Non-empty exactly while the consumer is started. start uses it as a guard, and stop empties
     * it.
     */
    private final List<MessageConsumer> consumers = new ArrayList<>();

    /**
     * Values below 1 still yield one consumer in start.
     */
    abstract int getPool();

    abstract String getEventName();

    /**
     * Selects both the topic and the decoder.
     */
    abstract Class getEventClass();

    abstract Logger getLog();

    public synchronized void start() {
        // A second start while consumers exist returns without creating duplicates.
        if (!consumers.isEmpty()) {
            return;
        }
        // Example: getPool 0 or -2 gives one consumer and getPool 3 gives three, all with the same
        // name, topic and onMessage callback.
        for (int i = 0; i < Math.max(1, getPool()); i++) {
            MessageConsumer consumer = messageService.consumer(getEventName(), getTopic(), this::onMessage);
            consumers.add(consumer);
            consumer.start();
        }
        getLog().info("event consumer {} started", getEventName());
    }

    /**
     * Clearing the list after stopping lets a later start subscribe again.
     */
    public synchronized void stop() {
        for (MessageConsumer consumer : consumers) {
            consumer.stop();
        }
        consumers.clear();
    }

    private void onMessage(String body) {
        try {
            JSONObject json = JSON.parseObject(body);
            // The decoder is chosen by the subclass's event class, not by message content, so
            // every message on one consumer goes through the same decoder.
            Object event = getEventClass() == ConsumeCreditsFailEvent.class || getEventClass() == ConsumerCreditsSuccessEvent.class
                    ? decodeCreditsEvent(json) : decodeEvent(json);
            if (event instanceof ConsumeCreditsFailEvent) {
                TalrevexEventsDispatcher.get().dispatchConsumeCreditsFailEvent((ConsumeCreditsFailEvent) event);
            } else if (event instanceof ConsumerCreditsSuccessEvent) {
                TalrevexEventsDispatcher.get().dispatchConsumeCreditsSuccessEvent((ConsumerCreditsSuccessEvent) event);
            } else if (event != null) {
                TalrevexEventsDispatcher.get().dispatchEvent((TalrevexEvent<?>) event);
            }
        } catch (Exception e) {
            // Catching here stops a malformed or undispatchable message from propagating into the
            // message consumer. The raw body is logged with the error.
            getLog().error("event {} not handled: {}", getEventName(), body, e);
        }
    }

    /**
     * 事件 JSON 为 {data, type[, request]}：取参数最多的构造器，枚举参数取 type，RequestParams 取 request，其余取 data
     */
    private Object decodeEvent(JSONObject json) throws Exception {
        // The strict greater-than keeps the first constructor met on a tie, and getConstructors
        // returns constructors in no fixed order.
        Constructor<?> ctor = null;
        for (Constructor<?> c : getEventClass().getConstructors()) {
            if (ctor == null || c.getParameterCount() > ctor.getParameterCount()) {
                ctor = c;
            }
        }
        Class<?>[] types = ctor.getParameterTypes();
        Object[] args = new Object[types.length];
        // Example: a constructor (OrdersDto, some enum, RequestParams) receives data as the
        // OrdersDto, type as the enum and request as the RequestParams. A missing key yields null
        // for that argument.
        for (int i = 0; i < types.length; i++) {
            if (types[i].isEnum()) {
                args[i] = json.getObject("type", types[i]);
            } else if (types[i] == TalrevexEvent.RequestParams.class) {
                args[i] = json.getObject("request", types[i]);
            } else {
                args[i] = json.getObject("data", types[i]);
            }
        }
        return ctor.newInstance(args);
    }

    /**
     * 积分事件 JSON 只含一个订单（键为其 getter 名）和失败事件的 exception：找返回该订单类型的 getter 有值的那个构造器
     */
    private Object decodeCreditsEvent(JSONObject json) throws Exception {
        for (Constructor<?> c : getEventClass().getConstructors()) {
            // Only the first parameter is matched to a getter; the exception, when a constructor
            // takes one, comes second.
            Class<?> type = c.getParameterTypes()[0];
            for (Method m : getEventClass().getMethods()) {
                if (m.getName().startsWith("get") && m.getParameterCount() == 0 && m.getReturnType() == type) {
                    // The key is the getter name without "get", decapitalized: getOrders reads
                    // "orders", getOrderDto reads "orderDto", and getURL stays "URL".
                    Object order = json.getObject(Introspector.decapitalize(m.getName().substring(3)), type);
                    if (order != null) {
                        // The first constructor and getter pair whose key has a value wins. A
                        // one-argument constructor gets only the order; any other also gets the
                        // rebuilt exception.
                        return c.getParameterCount() == 1 ? c.newInstance(order)
                                : c.newInstance(order, decodeException(json.getJSONObject("exception")));
                    }
                }
            }
        }
        return null;
    }

    private Exception decodeException(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Only an @type naming DeveloperConsumeFailedException keeps the detailed fields. Any
        // other type, or none, becomes a plain Exception that carries just the message.
        if (!DeveloperConsumeFailedException.class.getName().equals(json.getString("@type"))) {
            return new Exception(json.getString("message"));
        }
        DeveloperConsumeFailedException e = new DeveloperConsumeFailedException(null, json.getString("message"));
        // getBooleanValue gives false when normalFail is absent.
        e.setNormalFail(json.getBooleanValue("normalFail"));
        e.setFailType(json.getInteger("failType"));
        e.setInterfaceType(json.getInteger("interfaceType"));
        e.setUrl(json.getString("url"));
        e.setDevRespone(json.getString("devRespone"));
        return e;
    }

    /**
     * Each listed event class maps to its own TopicConstant getter. Any class not listed,
     * including ConsumerCreditsSuccessEvent itself, falls through to the credits-success topic.
     */
    private String getTopic() {
        Class<?> c = getEventClass();
        if (c == OrdersEvent.class) {
            return topicConstant.getOrderEvent();
        } else if (c == TurntableEvent.class) {
            return topicConstant.getTurntableEvent();
        } else if (c == SingleLotteryEvent.class) {
            return topicConstant.getSingleLotteryEvent();
        } else if (c == ManualLotteryEvent.class) {
            return topicConstant.getManualLotteryEvent();
        } else if (c == ItemEvent.class) {
            return topicConstant.getItemEvent();
        } else if (c == TalrevexActivityEvent.class) {
            return topicConstant.getTalrevexActivityEvent();
        } else if (c == TalrevexSecondsKillActivityEvent.class) {
            return topicConstant.getTalrevexSecondsKillActivityEvent();
        } else if (c == TalrevexSingleLotteryEvent.class) {
            return topicConstant.getTalrevexSingleLotteryEvent();
        } else if (c == TalrevexHdtoolEvent.class) {
            return topicConstant.getTalrevexHdtoolEvent();
        } else if (c == TalrevexTurntableEvent.class) {
            return topicConstant.getTalrevexTurntableEvent();
        } else if (c == HdtoolOrdersEvent.class) {
            return topicConstant.getHdtoolOrdersEvent();
        } else if (c == GameOrdersEvent.class) {
            return topicConstant.getGameOrdersEvent();
        } else if (c == QuestionOrdersEvent.class) {
            return topicConstant.getQuestionOrdersEvent();
        } else if (c == QuizzOrdersEvent.class) {
            return topicConstant.getQuizzOrdersEvent();
        } else if (c == NgameOrdersEvent.class) {
            return topicConstant.getNgameOrdersEvent();
        } else if (c == GuessOrdersEvent.class) {
            return topicConstant.getGuessOrdersEvent();
        } else if (c == OperatingActivityEvent.class) {
            return topicConstant.getOperatingActivityEvent();
        } else if (c == ConsumeCreditsFailEvent.class) {
            return topicConstant.getConsumeCreditsFailEvent();
        }
        return topicConstant.getConsumerCreditsSuccessEvent();
    }
}

/*
 * Turns in-process events into messages: each event is serialized to JSON with fastjson and sent
 * through MessageService on the topic that TopicConstant gives for its class. dispatchEvent picks
 * a handler by runtime type for events passed as TalrevexEvent. The two credits events implement no
 * interface, so they have their own public methods. Every private process method is the same
 * one-line send with a different topic getter.
 */
package cn.com.talrevex.order.center.biz.core.event;

import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSONObject;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TalrevexEventsDispatcher {

    private static Logger log = LoggerFactory.getLogger(TalrevexEventsDispatcher.class);

    private static TalrevexEventsDispatcher dispatcher;

    @Autowired
    private MessageService messageService;
    /**
     * Supplies one topic name per event class; the dispatcher holds no topic strings itself.
     */
    @Autowired
    private TopicConstant topicConstant;

    @PostConstruct
    private void register(){
        dispatcher = this;
    }

    public static TalrevexEventsDispatcher get(){
        return dispatcher;
    }



     /**
      * Types are tested in a fixed order and the first match wins, so if one event class extended
      * another, the subtype would have to be tested earlier. An event that matches no branch, or
      * null, falls through every check and nothing is sent.
      */
     public void dispatchEvent(TalrevexEvent<?> e){
         if(e instanceof OrdersEvent){
             processOrdersEvent((OrdersEvent)e);
         }else if(e instanceof TurntableEvent){
             processTurntableEvent((TurntableEvent)e);
         }else if(e instanceof SingleLotteryEvent){
             processSingleLotteryEvent((SingleLotteryEvent)e);
         }else if(e instanceof ManualLotteryEvent){
             processManualLotteryEvent((ManualLotteryEvent)e);
         }else if(e instanceof ItemEvent){
             processItemEvent((ItemEvent)e);
         }else if (e instanceof TalrevexActivityEvent){
             processTalrevexActivityEvent((TalrevexActivityEvent)e);
         }else if (e instanceof TalrevexSecondsKillActivityEvent){
             processTalrevexSecondsKillActivityEvent((TalrevexSecondsKillActivityEvent)e);
         }

         else if (e instanceof TalrevexSingleLotteryEvent){
             processTalrevexSingleLotteryEvent((TalrevexSingleLotteryEvent)e);
         }else if (e instanceof TalrevexHdtoolEvent){
             processTalrevexHdtoolEvent((TalrevexHdtoolEvent)e);
         }else if (e instanceof TalrevexTurntableEvent){
             processTalrevexTurntableEvent((TalrevexTurntableEvent)e);
         }else if (e instanceof HdtoolOrdersEvent){
             processHdtoolOrdersEvent((HdtoolOrdersEvent)e);
         }else if (e instanceof GameOrdersEvent){
             processGameOrdersEvent((GameOrdersEvent)e);
         }else if(e instanceof QuestionOrdersEvent){
             processQuestionOrdersEvent((QuestionOrdersEvent)e);
         }else if(e instanceof QuizzOrdersEvent){
            processQuizzOrdersEvent((QuizzOrdersEvent)e);
         }else if (e instanceof NgameOrdersEvent){
             processNgameOrdersEvent((NgameOrdersEvent) e);
         }else if (e instanceof GuessOrdersEvent) {
             processGuessOrdersEvent((GuessOrdersEvent) e);
         }
    }

    /**
     * Kept separate from dispatchEvent because ConsumeCreditsFailEvent is not a TalrevexEvent.
     * fastjson reads the getters and by default omits null fields, so the message holds only the
     * one order that was set, plus the exception.
     */
    public void dispatchConsumeCreditsFailEvent(ConsumeCreditsFailEvent event){
        messageService.sendMsg(topicConstant.getConsumeCreditsFailEvent(), JSONObject.toJSONString(event));
    }

    /**
     * Follows the same path for success events. The JSON keys come from the getter names, for
     * example gameOrdersDO rather than gameOrder.
     */
    public void dispatchConsumeCreditsSuccessEvent(ConsumerCreditsSuccessEvent event){
        messageService.sendMsg(topicConstant.getConsumerCreditsSuccessEvent(), JSONObject.toJSONString(event));
    }

    /**
     * The body is the whole event as JSON, not just its data, so receivers see every getter the
     * event class exposes.
     */
    private void processSingleLotteryEvent(SingleLotteryEvent sle){
        messageService.sendMsg(topicConstant.getSingleLotteryEvent(), JSONObject.toJSONString(sle));
    }

    private void processTurntableEvent(TurntableEvent te){
        messageService.sendMsg(topicConstant.getTurntableEvent(), JSONObject.toJSONString(te));
    }

    private void processOrdersEvent(OrdersEvent oe){
        messageService.sendMsg(topicConstant.getOrderEvent(), JSONObject.toJSONString(oe));
    }

    private void processManualLotteryEvent(ManualLotteryEvent mle){
        messageService.sendMsg(topicConstant.getManualLotteryEvent(), JSONObject.toJSONString(mle));
    }

    private void processItemEvent(ItemEvent be){
        messageService.sendMsg(topicConstant.getItemEvent(), JSONObject.toJSONString(be));
    }

    /**
     * For a TalrevexActivityEvent, the JSON has data and type keys, taken from getData and getType.
     */
    private void processTalrevexActivityEvent(TalrevexActivityEvent be){
        messageService.sendMsg(topicConstant.getTalrevexActivityEvent(), JSONObject.toJSONString(be));
    }

    private void processTalrevexSingleLotteryEvent(TalrevexSingleLotteryEvent be){
        messageService.sendMsg(topicConstant.getTalrevexSingleLotteryEvent(), JSONObject.toJSONString(be));
    }

    private void processTalrevexSecondsKillActivityEvent(TalrevexSecondsKillActivityEvent be){
        messageService.sendMsg(topicConstant.getTalrevexSecondsKillActivityEvent(), JSONObject.toJSONString(be));
    }

    private void processTalrevexTurntableEvent(TalrevexTurntableEvent be){
        messageService.sendMsg(topicConstant.getTalrevexTurntableEvent(), JSONObject.toJSONString(be));
    }

    private void processTalrevexHdtoolEvent(TalrevexHdtoolEvent be){
        messageService.sendMsg(topicConstant.getTalrevexHdtoolEvent(), JSONObject.toJSONString(be));
    }

    /**
     * Activity events and their order events use separate topics, so a TalrevexHdtoolEvent and an
     * HdtoolOrdersEvent never share one.
     */
    private void processHdtoolOrdersEvent(HdtoolOrdersEvent event){
        messageService.sendMsg(topicConstant.getHdtoolOrdersEvent(), JSONObject.toJSONString(event));
    }

    private void processQuizzOrdersEvent(QuizzOrdersEvent event){
        messageService.sendMsg(topicConstant.getQuizzOrdersEvent(), JSONObject.toJSONString(event));
    }

    private void  processGameOrdersEvent(GameOrdersEvent event){
        messageService.sendMsg(topicConstant.getGameOrdersEvent(), JSONObject.toJSONString(event));
    }

    private void processNgameOrdersEvent(NgameOrdersEvent event){
        messageService.sendMsg(topicConstant.getNgameOrdersEvent(), JSONObject.toJSONString(event));
    }

    private void processGuessOrdersEvent(GuessOrdersEvent event){
        messageService.sendMsg(topicConstant.getGuessOrdersEvent(), JSONObject.toJSONString(event));
    }

    private void processQuestionOrdersEvent(QuestionOrdersEvent event){
        messageService.sendMsg(topicConstant.getQuestionOrdersEvent(), JSONObject.toJSONString(event));
    }

}

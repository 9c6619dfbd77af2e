/*
 * Announces a changed exchange record by publishing a JSON message with the consumer id and the
 * record id through MessageService.
 */
package cn.com.talrevex.order.center.biz.service.crecord.impl;

import cn.com.talrevex.order.center.biz.service.crecord.CrecordService;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;

import com.alibaba.fastjson.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Tells the record sync (topic app.topic.crecord_data_sync) which exchange record of which consumer changed. */
@Service
public class CrecordServiceImpl implements CrecordService {

    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;

    @Override
    public void sendSyncMessage(Long consumerId, Long pk) {
        // The body has exactly two keys; for consumer 7 and record 99 it carries consumerId 7 and
        // id 99.
        JSONObject body = new JSONObject();
        body.put("consumerId", consumerId);
        body.put("id", pk);
        // The topic name is read from TopicConstant at send time, and the body goes out as a JSON
        // string.
        messageService.sendMsg(topicConstant.getTopicCrecord(), body.toJSONString());
    }
}

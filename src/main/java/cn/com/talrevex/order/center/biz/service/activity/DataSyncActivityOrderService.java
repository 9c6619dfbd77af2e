/*
 * Publishes an order number as a message to the activity-order data-sync topic, leaving any
 * further handling to whatever consumes that topic.
 */
package cn.com.talrevex.order.center.biz.service.activity;

import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.service.message.MessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("dataSyncActivityOrderService")
public class DataSyncActivityOrderService {

    @Autowired
    private MessageService messageService;

    @Autowired
    private TopicConstant topicConstant;

    public void dataSync(String orderNum) {
        // The topic name is read from the injected constant bean on each call, and the order
        // number alone is the message body.
        messageService.sendMsg(topicConstant.getTopicActivityOrderDataSync(), orderNum);
    }

}

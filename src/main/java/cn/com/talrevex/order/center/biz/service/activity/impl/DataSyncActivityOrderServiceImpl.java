/*
 * Forwards an order number to the activity-order data-sync topic by passing it, unchanged, as the
 * message body to MessageService.
 */
package cn.com.talrevex.order.center.biz.service.activity.impl;

import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.order.center.biz.service.activity.DataSyncActivityOrderService;
import cn.com.talrevex.order.center.biz.service.message.MessageService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 订单数据同步，发送订单号到数据同步topic
 **/
@Repository("dataSyncActivityOrderService")
public class DataSyncActivityOrderServiceImpl implements DataSyncActivityOrderService {

    @Autowired
    private MessageService messageService;

    @Autowired
    private TopicConstant topicConstant;

    @Override
    public void dataSync(String orderNum) {
        // The topic name is read from TopicConstant on every call, and both beans are
        // field-injected, so dataSync relies on Spring having wired them first.
        messageService.sendMsg(topicConstant.getTopicActivityOrderDataSync(), orderNum);
    }
}

/*
 * Shared base for topic consumers that finish an order creation asynchronously. start registers a
 * MessageConsumer on the subclass's topic and sends each message body to consume. consume parses
 * the body as an OrderCreateContext and calls the subclass's asynCreate. The find helpers turn the
 * context's ids into objects through services inherited from OrderCreateContextTool, and param
 * reads typed extras from the context's params map.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.service.message.MessageConsumer;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ClassUtils;

/**
 * An order-create consumer: reads the OrderCreateContext its creator publishes on its topic, rebuilds the order, consumer,
 * item and supplier product from it and runs the creator's asynchronous completion.
 */
public abstract class BaseOrderCreateConsumer extends OrderCreateContextTool implements OrderCreateConsumer {

    private static Logger log = LoggerFactory.getLogger(BaseOrderCreateConsumer.class);

    @Autowired
    protected MessageService messageService;
    @Autowired
    protected TopicConstant topicConstant;

    /**
     * Created on the first start and reused by later starts, so calling stop and then start
     * resumes the same subscription instead of registering a second one.
     */
    private MessageConsumer messageConsumer;

    protected abstract String getTopic();

    protected abstract void asynCreate(OrderCreateContext context) throws Exception;

    @Override
    public synchronized void start() {
        if (messageConsumer == null) {
            // getUserClass removes a Spring proxy subclass, so the group name stays the plain
            // class name, such as CouponOrderCreateConsumer, even when the bean is proxied.
            messageConsumer = messageService.consumer(ClassUtils.getUserClass(this).getSimpleName(), getTopic(), this::consume);
        }
        messageConsumer.start();
    }

    @Override
    public synchronized void stop() {
        if (messageConsumer != null) {
            messageConsumer.stop();
        }
    }

    private void consume(String body) {
        // Any exception from parsing or creation is logged with the whole body and is not rethrown
        // to the message consumer.
        try {
            asynCreate(JSONObject.parseObject(body, OrderCreateContext.class));
        } catch (Exception e) {
            log.error("order create message not processed: " + body, e);
        }
    }

    protected OrdersDto findOrder(OrderCreateContext context) {
        return ordersSimpleService.find(context.getOrderId(), context.getConsumerId());
    }

    protected ConsumerDO findConsumer(OrderCreateContext context) {
        return remoteConsumerService.find(context.getConsumerId());
    }

    protected ItemKey findItemKey(OrderCreateContext context) {
        return remoteItemKeyService.getItemKey(context.getItemId(), context.getAppItemId(), context.getAppId());
    }

    protected SupplierProductDto findSupplierProduct(OrderCreateContext context) {
        return remotesupplierProductsService.find(context.getSupplierProductId());
    }

    protected <T> T param(OrderCreateContext context, String name, Class<T> type) {
        // Returns null when the params map or the entry is missing. Otherwise fastjson converts
        // the value, so an Integer 42 read as Long.class becomes 42L.
        return context.getParams() == null ? null : TypeUtils.castToJavaBean(context.getParams().get(name), type);
    }
}

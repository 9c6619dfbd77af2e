/*
 * Receives object order-create messages and forwards each context to
 * ObjectOrderCreateBo.asynCreate with the rebuilt order, consumer and item key, plus the request
 * params and charge mode.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.ObjectOrderCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ObjectOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private ObjectOrderCreateBo objectOrderCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getObjectOrderCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // No supplier product is looked up for this kind of order.
        objectOrderCreateBo.asynCreate(findOrder(context), context.getRequestParams(), findConsumer(context),
                findItemKey(context), context.getChargeMode());
    }
}

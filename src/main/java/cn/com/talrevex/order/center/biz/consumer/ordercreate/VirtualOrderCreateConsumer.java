/*
 * Receives virtual order-create messages and forwards each context to VirtualCreateBo with the
 * rebuilt order, consumer and item key, the request params and charge mode, and a degreeStr read
 * from the params.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.VirtualCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VirtualOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private VirtualCreateBo virtualCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getVirtualCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // degreeStr is null when the params map or that key is missing; no supplier product is
        // looked up.
        virtualCreateBo.asynCreate(findOrder(context), context.getRequestParams(), findConsumer(context),
                findItemKey(context), context.getChargeMode(), param(context, "degreeStr", String.class));
    }
}

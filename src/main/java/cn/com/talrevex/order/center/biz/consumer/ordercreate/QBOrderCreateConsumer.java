/*
 * Receives QB order-create messages and forwards each context to QBOrderCreateBo with the rebuilt
 * order, consumer, item key and supplier product, plus the request params and charge mode.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.QBOrderCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QBOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private QBOrderCreateBo qbOrderCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getQbOrderCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // As in the coupon consumer, the request params come first and the charge mode comes
        // before the item key.
        qbOrderCreateBo.asynCreate(context.getRequestParams(), findOrder(context), findConsumer(context),
                context.getChargeMode(), findItemKey(context), findSupplierProduct(context));
    }
}

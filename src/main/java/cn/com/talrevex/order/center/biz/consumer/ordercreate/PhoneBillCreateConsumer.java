/*
 * Receives phone bill create messages and forwards each context to PhoneBillCreateBo with the
 * rebuilt order, item key, consumer and supplier product, plus the charge mode and request params.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.PhoneBillCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PhoneBillCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private PhoneBillCreateBo phoneBillCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getPhoneBillCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // This creator takes the item key second and the request params fifth, unlike the other
        // consumers here.
        phoneBillCreateBo.asynCreate(findOrder(context), findItemKey(context), findConsumer(context),
                context.getChargeMode(), context.getRequestParams(), findSupplierProduct(context));
    }
}

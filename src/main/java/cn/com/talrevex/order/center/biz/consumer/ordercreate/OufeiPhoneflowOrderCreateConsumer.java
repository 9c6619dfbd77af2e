/*
 * Receives phoneflow order-create messages and forwards each context to
 * OufeiPhoneflowOrderCreateBo with the rebuilt order, consumer, item key and supplier product,
 * plus the request params and charge mode.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OufeiPhoneflowOrderCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OufeiPhoneflowOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private OufeiPhoneflowOrderCreateBo oufeiPhoneflowOrderCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getOufeiPhoneflowOrderCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // The supplier product comes before the charge mode here, the reverse of the Alipay and
        // Huichang consumers.
        oufeiPhoneflowOrderCreateBo.asynCreate(findOrder(context), context.getRequestParams(), findConsumer(context),
                findItemKey(context), findSupplierProduct(context), context.getChargeMode());
    }
}

/*
 * Receives messages from its order-create topic and forwards each context to
 * HuichangAlipayCodeOrderCreatorBo with the order, consumer, item key and supplier product rebuilt
 * from its ids.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.HuichangAlipayCodeOrderCreatorBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HuichangAlipayCodeOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private HuichangAlipayCodeOrderCreatorBo huichangAlipayCodeOrderCreatorBo;

    @Override
    protected String getTopic() {
        return topicConstant.getHuichangAlipayCodeOrderCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // The arguments follow the same order as the Alipay official consumer: order, request
        // params, consumer, item key, charge mode, supplier product.
        huichangAlipayCodeOrderCreatorBo.asynCreate(findOrder(context), context.getRequestParams(), findConsumer(context),
                findItemKey(context), context.getChargeMode(), findSupplierProduct(context));
    }
}

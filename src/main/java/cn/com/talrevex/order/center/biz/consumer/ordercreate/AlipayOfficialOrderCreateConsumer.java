/*
 * Receives order-create messages from its own topic and finishes each order through
 * AlipayOfficialOrderCreateBo. The base class rebuilds the order, consumer, item key and supplier
 * product from the ids in the context, and this class passes them on together with the request
 * params and charge mode.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.AlipayOfficialOrderCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlipayOfficialOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private AlipayOfficialOrderCreateBo alipayOfficialOrderCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getAlipayOfficialOrderCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // The order comes before the request params here, whereas the coupon and QB consumers pass
        // the request params first.
        alipayOfficialOrderCreateBo.asynCreate(findOrder(context), context.getRequestParams(), findConsumer(context),
                findItemKey(context), context.getChargeMode(), findSupplierProduct(context));
    }
}

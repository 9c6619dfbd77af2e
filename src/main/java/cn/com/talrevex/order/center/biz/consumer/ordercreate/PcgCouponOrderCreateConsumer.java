/*
 * Receives PCG coupon order-create messages and passes PcgCouponOrderCreateBo the order, the
 * request params and an overDue date read from the context's params.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.PcgCouponOrderCreateBo;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The PCG creator's context carries the consumer in its request params only.
 */
@Service
public class PcgCouponOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private PcgCouponOrderCreateBo pcgCouponOrderCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getPcgCouponOrderCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // The order is looked up with the consumer id from the request params, not the context's
        // consumer id, so null request params make this line throw. overDue is null when it is
        // absent.
        pcgCouponOrderCreateBo.asynCreate(ordersSimpleService.find(context.getOrderId(), context.getRequestParams().getConsumerId()),
                context.getRequestParams(), param(context, "overDue", Date.class));
    }
}

/*
 * Receives messages from the coupon order-create topic and finishes each order through
 * CouponOrderCreateBo, adding a couponId read from the context's params.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.biz.bo.ordercreate.CouponOrderCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CouponOrderCreateConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private CouponOrderCreateBo couponOrderCreateBo;

    @Override
    protected String getTopic() {
        return topicConstant.getCouponOrderCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // couponId is null when the params map or the couponId key is missing. This creator takes
        // the request params first.
        couponOrderCreateBo.asynCreate(context.getRequestParams(), findOrder(context), findConsumer(context),
                context.getChargeMode(), findItemKey(context), param(context, "couponId", Long.class));
    }
}

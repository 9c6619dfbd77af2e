/*
 * Sends phoneflow callback responses to MoPinPhoneflowSupplier2 under the group
 * phoneflow-callback, provided the supplier product's supplier string matches.
 */
package cn.com.talrevex.order.center.biz.consumer.supplier;

import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.MoPinPhoneflowSupplier2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 流量对接商的请求结果
 */
@Component
public class PhoneflowCallbackConsumer extends BaseSupplierCallbackConsumer {

    @Autowired
    private MoPinPhoneflowSupplier2 moPinPhoneflowSupplier2;

    @Override
    protected String getName() {
        return "phoneflow-callback";
    }

    @Override
    protected String getTopic() {
        return topicConstant.getPhoneflowCallback();
    }

    @Override
    protected Supplier getSupplier(String productSupplier) {
        // Only the exact key phoneflow-mopin matches; any other value, or null, returns null, and
        // the base class logs the message and drops it.
        return "phoneflow-mopin".equals(productSupplier) ? moPinPhoneflowSupplier2 : null;
    }
}

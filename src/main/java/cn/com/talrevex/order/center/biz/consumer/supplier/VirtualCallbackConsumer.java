/*
 * Sends virtual-goods callback responses to VirtualSupplier2 under the group virtual-callback when
 * the supplier product's supplier string matches.
 */
package cn.com.talrevex.order.center.biz.consumer.supplier;

import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.VirtualSupplier2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 开发者虚拟商品兑换接口的请求结果
 */
@Component
public class VirtualCallbackConsumer extends BaseSupplierCallbackConsumer {

    @Autowired
    private VirtualSupplier2 virtualSupplier2;

    @Override
    protected String getName() {
        return "virtual-callback";
    }

    @Override
    protected String getTopic() {
        return topicConstant.getVirtualCallback();
    }

    @Override
    protected Supplier getSupplier(String productSupplier) {
        // Only developer-virtual matches; any other value, or null, returns null, and the base
        // class logs the message and drops it.
        return "developer-virtual".equals(productSupplier) ? virtualSupplier2 : null;
    }
}

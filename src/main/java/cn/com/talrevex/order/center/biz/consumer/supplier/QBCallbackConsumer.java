/*
 * Sends QB callback responses to one of three QB supplier beans, chosen by the supplier string on
 * the supplier product, and consumes them under the group qb-callback.
 */
package cn.com.talrevex.order.center.biz.consumer.supplier;

import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.EnlianSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GoukaQBSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.TencentQBSupplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Q币对接商的请求结果
 */
@Component
public class QBCallbackConsumer extends BaseSupplierCallbackConsumer {

    @Autowired
    private TencentQBSupplier tencentQBSupplier;
    @Autowired
    private EnlianSupplier2 enlianSupplier2;
    @Autowired
    private GoukaQBSupplier2 goukaQBSupplier2;

    @Override
    protected String getName() {
        // The group name given to the message service; it is distinct from the other callback
        // consumers.
        return "qb-callback";
    }

    @Override
    protected String getTopic() {
        return topicConstant.getQbCallback();
    }

    @Override
    protected Supplier getSupplier(String productSupplier) {
        // Each key must match exactly. For example, qb-gouka fails the first two checks and
        // returns goukaQBSupplier2.
        if ("qb-tencent".equals(productSupplier)) {
            return tencentQBSupplier;
        } else if ("qb-enlian".equals(productSupplier)) {
            return enlianSupplier2;
        } else if ("qb-gouka".equals(productSupplier)) {
            return goukaQBSupplier2;
        }
        // An unknown or null supplier string returns null; the base class logs the message and
        // drops it.
        return null;
    }
}

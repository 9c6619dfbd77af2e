/*
 * Sends phonebill callback responses to one of five phonebill supplier beans, chosen by the
 * supplier string stored on the supplier product, and consumes them under the group
 * phonebill-callback.
 */
package cn.com.talrevex.order.center.biz.consumer.supplier;

import cn.com.talrevex.order.center.biz.service.exchange.supplier.Supplier;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GyjxPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.LianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.NewLianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.OufeiPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.SududaPhonebillSupplier2;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 话费对接商的请求结果
 */
@Component
public class PhonebillCallbackConsumer extends BaseSupplierCallbackConsumer {

    @Autowired
    private GyjxPhonebillSupplier2 gyjxPhonebillSupplier2;
    @Autowired
    private SududaPhonebillSupplier2 sududaPhonebillSupplier2;
    @Autowired
    private OufeiPhonebillSupplier2 oufeiPhonebillSupplier2;
    @Autowired
    private LianLianPhonebillSupplier2 lianLianPhonebillSupplier2;
    @Autowired
    private NewLianLianPhonebillSupplier2 newLianLianPhonebillSupplier2;

    @Override
    protected String getName() {
        // The group name given to the message service; each callback consumer has its own.
        return "phonebill-callback";
    }

    @Override
    protected String getTopic() {
        return topicConstant.getPhonebillCallback();
    }

    @Override
    protected Supplier getSupplier(String productSupplier) {
        // Matching is exact and case-sensitive. For example, a product whose supplier is
        // phonebill-oufei fails the first two checks and returns oufeiPhonebillSupplier2.
        if ("phonebill-gyjx".equals(productSupplier)) {
            return gyjxPhonebillSupplier2;
        } else if ("phonebill-sududa".equals(productSupplier)) {
            return sududaPhonebillSupplier2;
        } else if ("phonebill-oufei".equals(productSupplier)) {
            return oufeiPhonebillSupplier2;
        } else if ("phonebill-lianlian-new".equals(productSupplier)) {
            // phonebill-lianlian-new maps to LianLianPhonebillSupplier2, while
            // phonebill-lianlian-new-platform maps to NewLianLianPhonebillSupplier2.
            return lianLianPhonebillSupplier2;
        } else if ("phonebill-lianlian-new-platform".equals(productSupplier)) {
            return newLianLianPhonebillSupplier2;
        }
        // Any other string, or null, returns null; the base class then logs the message and drops
        // it.
        return null;
    }
}

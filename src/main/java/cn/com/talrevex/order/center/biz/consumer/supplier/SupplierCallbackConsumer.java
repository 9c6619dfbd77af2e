/*
 * Starts the four supplier callback consumers once Spring has injected them: afterPropertiesSet
 * calls startSupplier, which calls start on each.
 */
package cn.com.talrevex.order.center.biz.consumer.supplier;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierCallbackConsumer implements InitializingBean {

    @Autowired
    private PhonebillCallbackConsumer phonebillCallbackConsumer;
    @Autowired
    private PhoneflowCallbackConsumer phoneflowCallbackConsumer;
    @Autowired
    private QBCallbackConsumer qbCallbackConsumer;
    @Autowired
    private VirtualCallbackConsumer virtualCallbackConsumer;

    @Override
    public void afterPropertiesSet() throws Exception {
        startSupplier();
    }

    /**
     * 启动供应商callbackConsumer
     */
    private void startSupplier() {
        // Called in sequence, so an exception from one start skips the ones below it and fails
        // this bean's initialization.
        phonebillCallbackConsumer.start();
        phoneflowCallbackConsumer.start();
        qbCallbackConsumer.start();
        virtualCallbackConsumer.start();
    }
}

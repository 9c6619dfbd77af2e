/*
 * Starts every supplier order-creation consumer when the Spring container builds this bean. Spring
 * injects the ten consumer fields, then calls afterPropertiesSet, which hands off to startSupplier
 * to call start on each in turn. Nothing else in the class uses the fields.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerSupplier implements InitializingBean {

    @Autowired
    private AlipayOfficialOrderCreateConsumer alipayOfficialOrderCreateConsumer;
    @Autowired
    private CouponOrderCreateConsumer couponOrderCreateConsumer;
    @Autowired
    private HuichangAlipayCodeOrderCreateConsumer huichangAlipayCodeOrderCreateConsumer;
    @Autowired
    private InnerManualLotteryConsumer innerManualLotteryConsumer;
    @Autowired
    private ObjectOrderCreateConsumer objectOrderCreateConsumer;
    @Autowired
    private OufeiPhoneflowOrderCreateConsumer oufeiPhoneflowOrderCreateConsumer;
    @Autowired
    private PcgCouponOrderCreateConsumer pcgCouponOrderCreateConsumer;
    @Autowired
    private PhoneBillCreateConsumer phoneBillCreateConsumer;
    @Autowired
    private QBOrderCreateConsumer qbOrderCreateConsumer;
    @Autowired
    private VirtualOrderCreateConsumer virtualOrderCreateConsumer;

    /**
     * Runs once, after all autowired fields are set, so none of them is null here. Any exception
     * escaping a start call fails this bean's creation.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        startSupplier();
    }

    /**
     * 启动供应商订单创建consumer
     */
    private void startSupplier() {
        // The starts run one after another on the calling thread; if one throws, the consumers
        // listed after it are not started.
        alipayOfficialOrderCreateConsumer.start();
        couponOrderCreateConsumer.start();
        huichangAlipayCodeOrderCreateConsumer.start();
        innerManualLotteryConsumer.start();
        objectOrderCreateConsumer.start();
        oufeiPhoneflowOrderCreateConsumer.start();
        pcgCouponOrderCreateConsumer.start();
        phoneBillCreateConsumer.start();
        qbOrderCreateConsumer.start();
        virtualOrderCreateConsumer.start();
    }
}

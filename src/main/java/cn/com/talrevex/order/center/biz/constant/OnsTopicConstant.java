/*
 * Spring configuration bean that pairs message topic names, read from application properties when
 * the bean is created, with fixed tag strings that name the kind of order event sent on those
 * topics.
 */
package cn.com.talrevex.order.center.biz.constant;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * 定义ons messge 相关的托班信息
 *
 */
@Configuration
public class OnsTopicConstant {

    /**
     * Set only by Spring's property injection, so an instance created with new leaves these topic
     * fields null.
     */
    @Value("${trade.ons.topic.ordercreate}")
    public String ordercreate;
    @Value("${trade.ons.topic.orderaudit}")
    public String orderaudit;
    @Value("${trade.ons.topic.aftersend}")
    public String aftersend;

    /**
     * Tags are static constants usable without the bean, unlike the injected topic names above.
     */
    public static final String QB_CREATE_TAG = "qb_create";

    public static final String ALIPAY_CREATE_TAG = "alipay_create";

    public static final String COUPON_CREATE_TAG = "coupon_create";

    public static final String PCG_CREATE_TAG = "pcg_create";

    public static final String VIRTUAL_CREATE_TAG = "virtual_create";

    public static final String OBJECT_CREATE_TAG = "object_create";

    public static final String PHONEBILL_CREATE_TAG = "phonebill_create";

    public static final String PHONEFLOW_CREATE_TAG = "phoneflow_create";

    /**
     * Tags for send and cancel events, kept apart from the creation tags above.
     */
    public static final String SEND_AFTERSEND_TAG = "send_aftersend";

    public static final String CANCEL_AFTERSEND_TAG = "cancel_aftersend";

}

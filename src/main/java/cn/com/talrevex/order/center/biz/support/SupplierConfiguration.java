/*
 * Creates the supplier beans and binds their settings at creation. Once the application has
 * started, it binds the settings again into the existing instances, so values that only resolve
 * after startup reach them. PREFIXES is the list this second pass walks, and each class in it must
 * resolve to exactly one bean in the context. A new supplier needs both a @Bean method with its
 * prefix and the same class and prefix in PREFIXES.
 */
package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.AlipayOfficialSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.EnlianSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GoukaQBSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GyjxPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.LianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.MoPinPhoneflowSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.NewLianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.OufeiPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.SududaPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.TencentQBSupplier;

import org.springframework.boot.context.event.ApplicationStartedEvent;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.EventListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The suppliers that take their addresses and credentials through setters: one bean each, its properties bound
 * from the settings under supplier.&lt;name&gt;. The component EnlianSupplier2 takes its own from supplier.enlian-qb.
 * Addresses may name this program's own port (stubs.base-url), known once it has started: all are bound again then.
 */
@Configuration
public class SupplierConfiguration {

    /**
     * A LinkedHashMap keeps insertion order, so the rebind runs in the order of the puts below.
     */
    private static final Map<Class<?>, String> PREFIXES = new LinkedHashMap<Class<?>, String>();

    static {
        PREFIXES.put(AlipayOfficialSupplier2.class, "supplier.alipay-official");
        PREFIXES.put(GoukaQBSupplier2.class, "supplier.gouka-qb");
        PREFIXES.put(TencentQBSupplier.class, "supplier.tencent-qb");
        // No @Bean method below creates EnlianSupplier2; the rebind finds it by type in the
        // context and binds only here.
        PREFIXES.put(EnlianSupplier2.class, "supplier.enlian-qb");
        PREFIXES.put(GyjxPhonebillSupplier2.class, "supplier.gyjx-phonebill");
        PREFIXES.put(LianLianPhonebillSupplier2.class, "supplier.lianlian-phonebill");
        PREFIXES.put(NewLianLianPhonebillSupplier2.class, "supplier.new-lianlian-phonebill");
        PREFIXES.put(SududaPhonebillSupplier2.class, "supplier.sududa-phonebill");
        PREFIXES.put(OufeiPhonebillSupplier2.class, "supplier.oufei-phonebill");
        PREFIXES.put(MoPinPhoneflowSupplier2.class, "supplier.mopin-phoneflow");
    }

    /**
     * ApplicationStartedEvent arrives after the context has refreshed, when the program's own port
     * is known.
     */
    @EventListener
    public void bindSettings(ApplicationStartedEvent event) {
        ApplicationContext context = event.getApplicationContext();
        // A Binder over the live environment resolves placeholders at bind time, so it picks up
        // values set during startup.
        Binder binder = Binder.get(context.getEnvironment());
        for (Map.Entry<Class<?>, String> e : PREFIXES.entrySet()) {
            // getBean by type throws if no bean or more than one bean matches. ofInstance binds
            // into the existing object, calling setters for the settings that are present and
            // leaving other fields as they are.
            binder.bind(e.getValue(), Bindable.ofInstance(context.getBean(e.getKey())));
        }
    }

    /**
     * The prefix here must equal this class's entry in PREFIXES, or creation and the rebind read
     * different settings.
     */
    @Bean
    @ConfigurationProperties("supplier.alipay-official")
    public AlipayOfficialSupplier2 alipayOfficialSupplier2() {
        return new AlipayOfficialSupplier2();
    }

    @Bean
    @ConfigurationProperties("supplier.gouka-qb")
    public GoukaQBSupplier2 goukaQBSupplier2() {
        return new GoukaQBSupplier2();
    }

    /**
     * Bound from supplier.tencent-qb both here and through its entry in PREFIXES.
     */
    @Bean
    @ConfigurationProperties("supplier.tencent-qb")
    public TencentQBSupplier tencentQBSupplier() {
        return new TencentQBSupplier();
    }

    @Bean
    @ConfigurationProperties("supplier.gyjx-phonebill")
    public GyjxPhonebillSupplier2 gyjxPhonebillSupplier2() {
        return new GyjxPhonebillSupplier2();
    }

    @Bean
    @ConfigurationProperties("supplier.lianlian-phonebill")
    public LianLianPhonebillSupplier2 lianLianPhonebillSupplier2() {
        return new LianLianPhonebillSupplier2();
    }

    @Bean
    @ConfigurationProperties("supplier.new-lianlian-phonebill")
    public NewLianLianPhonebillSupplier2 newLianLianPhonebillSupplier2() {
        return new NewLianLianPhonebillSupplier2();
    }

    @Bean
    @ConfigurationProperties("supplier.sududa-phonebill")
    public SududaPhonebillSupplier2 sududaPhonebillSupplier2() {
        return new SududaPhonebillSupplier2();
    }

    @Bean
    @ConfigurationProperties("supplier.oufei-phonebill")
    public OufeiPhonebillSupplier2 oufeiPhonebillSupplier2() {
        return new OufeiPhonebillSupplier2();
    }

    /**
     * Also the last entry in PREFIXES, so it is rebound last.
     */
    @Bean
    @ConfigurationProperties("supplier.mopin-phoneflow")
    public MoPinPhoneflowSupplier2 moPinPhoneflowSupplier2() {
        return new MoPinPhoneflowSupplier2();
    }
}

package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.AlipayOfficialSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GoukaQBSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.GyjxPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.LianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.MoPinPhoneflowSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.NewLianLianPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.OufeiPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.SududaPhonebillSupplier2;
import cn.com.talrevex.order.center.biz.service.exchange2.supplier.impl.TencentQBSupplier;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The suppliers that take their addresses and credentials through setters: one bean each, its properties bound
 * from the settings under supplier.&lt;name&gt;.
 */
@Configuration
public class SupplierConfiguration {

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

    @Bean
    @ConfigurationProperties("supplier.mopin-phoneflow")
    public MoPinPhoneflowSupplier2 moPinPhoneflowSupplier2() {
        return new MoPinPhoneflowSupplier2();
    }
}

package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.biz.third.TalrevexMemcachedClientFactoryBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/** The memcached client (spymemcached) on the servers of the setting memcached.servers. */
@Configuration
public class MemcachedConfiguration {

    @Bean(initMethod = "init")
    public TalrevexMemcachedClientFactoryBean memcachedClient(@Value("${memcached.servers}") String servers) {
        TalrevexMemcachedClientFactoryBean factory = new TalrevexMemcachedClientFactoryBean();
        factory.setServers(servers);
        return factory;
    }
}

/*
 * Builds two memcached clients from the single memcached.servers setting, so both reach the same
 * servers, and ties their startup and shutdown to the context.
 */
package cn.com.talrevex.order.center.biz.support;

import cn.com.talrevex.order.center.biz.third.TalrevexMemcachedClientFactoryBean;
import net.rubyeye.xmemcached.MemcachedClient;
import net.rubyeye.xmemcached.XMemcachedClientBuilder;
import net.rubyeye.xmemcached.utils.AddrUtil;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.io.IOException;

/** The memcached clients (spymemcached, and xmemcached for the item shelf notify) on the servers of the setting memcached.servers. */
@Configuration
public class MemcachedConfiguration {

    /**
     * Spring calls init after this method returns, so the servers must be set here, before init
     * runs.
     */
    @Bean(initMethod = "init")
    public TalrevexMemcachedClientFactoryBean memcachedClient(@Value("${memcached.servers}") String servers) {
        TalrevexMemcachedClientFactoryBean factory = new TalrevexMemcachedClientFactoryBean();
        factory.setServers(servers);
        return factory;
    }

    /**
     * shutdown closes this client's connections when the context closes.
     */
    @Bean(destroyMethod = "shutdown")
    public MemcachedClient xmemcachedClient(@Value("${memcached.servers}") String servers) throws IOException {
        // AddrUtil.getAddresses reads a space-separated host:port list such as host1:11211
        // host2:11211. An IOException from build fails startup.
        return new XMemcachedClientBuilder(AddrUtil.getAddresses(servers)).build();
    }
}

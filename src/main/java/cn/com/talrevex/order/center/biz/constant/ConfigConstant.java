/*
 * Spring configuration bean that holds two weight settings, injected as raw strings from
 * trade.config properties, so callers must parse them themselves.
 */
package cn.com.talrevex.order.center.biz.constant;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ConfigConstant {
    @Value("${trade.config.alipayweight}")
    public String alipayWeight;
    @Value("${trade.config.thirdpayweight}")
    public String thirdpayWeight;
}

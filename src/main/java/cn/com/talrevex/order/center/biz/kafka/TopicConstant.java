/*
 * Spring configuration bean that injects the queue.event.order property and exposes it as the
 * order event topic name through a getter.
 */
package cn.com.talrevex.order.center.biz.kafka;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

@Configuration
public class TopicConstant {
    @Value("${queue.event.order}")
    private String orderEvent;

    public String getOrderEvent() {
        return orderEvent;
    }

}

/*
 * Starts every injected TalrevexEventsBaseConsumer once Spring has created all non-lazy
 * singletons, and stops each one when the context is destroyed.
 */
package cn.com.talrevex.order.center.biz.core.event.kafkaconsumer;

import java.util.List;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 启动事件consumer：在所有单例（含注册到 TalrevexEventsRegister 的监听器）创建之后才开始读 topic，
 * 否则启动时读到的事件会因监听器列表为空被分发器丢弃
 */
@Service
public class TalrevexEventsConsumerStarter implements SmartInitializingSingleton, DisposableBean {

    /**
     * Spring injects every TalrevexEventsBaseConsumer bean here, and both loops below walk this
     * same list.
     */
    @Autowired
    private List<TalrevexEventsBaseConsumer> consumers;

    @Override
    public void afterSingletonsInstantiated() {
        // Consumers start in list order. If one start throws, the later ones are not started and
        // the exception propagates out of context startup.
        for (TalrevexEventsBaseConsumer consumer : consumers) {
            consumer.start();
        }
    }

    @Override
    public void destroy() {
        // A stop that throws ends the loop, so the consumers after it in the list are not stopped.
        for (TalrevexEventsBaseConsumer consumer : consumers) {
            consumer.stop();
        }
    }
}

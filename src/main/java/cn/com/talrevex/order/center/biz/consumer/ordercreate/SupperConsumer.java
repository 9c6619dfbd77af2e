/*
 * Start and stop contract for supplier message consumers.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

/**
 * 供应商消息接口
 */
public interface SupperConsumer {

    void start();
    void stop();

}

/*
 * Defines only a start/stop lifecycle contract, with no arguments or return values;
 * implementations supply all behaviour.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

public interface OrderCreateConsumer {

    /***********************
     * 启动订单创建消费者  
     ***********************/
    public void start();

    /***********************
     * 停止订单创建消费者
     ***********************/
    public void stop();

}

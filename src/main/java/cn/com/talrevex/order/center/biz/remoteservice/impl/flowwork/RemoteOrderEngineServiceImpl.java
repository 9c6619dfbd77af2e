/*
 * Starts the order flow engine for one order and reports how busy the engine's thread pool is,
 * both through the injected FlowworkEngine.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.flowwork;

import cn.com.talrevex.order.center.api.remoteservice.flowwork.RemoteOrderEngineService;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.FlowworkEngine;

import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrderEngineServiceImpl implements RemoteOrderEngineService {

    @Autowired
    public FlowworkEngine flowworkEngine;

    @Override
    public void go(Long orderId, Long consumerId) throws Exception {
        flowworkEngine.go(orderId, consumerId);
    }

    @Override
    public int getThreadPoolActiveCount() {
        // The cast requires the engine's executor to be a ThreadPoolExecutor; any other
        // ExecutorService type would throw ClassCastException here.
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) flowworkEngine.getExecutorService();
        // getActiveCount gives an approximate count of threads running tasks at this moment.
        return threadPoolExecutor.getActiveCount();
    }

}

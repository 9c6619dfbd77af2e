/*
 * Runs the developer-pay node. It moves the order out of creation, then either completes at once
 * for a zero-price order or charges the developer through the pay center on a private pool of ten
 * threads. callPayCenter makes one call plus up to OrdersDto.try_again_count retries for transport
 * failures, and records a backup entry when the call never goes through. On a business result it
 * either fails the node, or sets the pay order to prereduce and completes the node. Each
 * completion or failure notifies the listener through the executor passed in, not the private
 * pool. retryDeveloperPay enters the same call path using the engine's listener and executor.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersStatusChangeService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersPayCenterExceptionService;
import cn.com.talrevex.paycenter.client.PayOrdersServiceClient;
import cn.com.talrevex.paycenter.client.RpcResult;
import cn.com.talrevex.paycenter.params.PayOrdersExtraParams;
import cn.com.talrevex.paycenter.result.PayOrdersResult;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeveloperPayFlowWorker extends BaseFlowWorker {
    private static Logger logger = LoggerFactory.getLogger(DeveloperPayFlowWorker.class);
    @Autowired
    private PayOrdersServiceClient payOrdersServiceClient;

    @Autowired
    private MasterOrdersPayCenterExceptionService masterOrdersPayCenterExceptionService;

    @Autowired
    private OrdersStatusChangeService ordersStatusChangeService;

    /**
     * Pay-center calls block and may sleep between retries, so they run here instead of on the
     * flow engine's executor; with ten threads, an eleventh concurrent order waits in the pool's
     * queue.
     */
    private ExecutorService callpool = Executors.newFixedThreadPool(10, new ThreadFactory() {

        private int i;

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "DeveloperPayFlowWorker-" + (i++));
        }
    });

    /**
     * Counts pool threads currently running a pay-center call; queued tasks are not included.
     */
    public int dumpSize() {
        return ((ThreadPoolExecutor) callpool).getActiveCount();
    }

    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener, ExecutorService es) throws Exception {
        // Everything below runs only when this transition reports exactly 1; any other result
        // returns without reading the order.
        int ret = flowworkStatusChangeService.changeCreate2DeveloperPay(orderId, consumerId);

        if (ret == 1) {
            final OrdersDto order = getOrder(orderId, consumerId);

            // A zero price with status none completes synchronously and a positive price in
            // wait_pay goes to the pool; any other combination does nothing and leaves the order
            // at this node.
            if (order.getActualPrice().intValue() == 0 && "none".equals(order.getPayStatus())) {
                int complete = flowworkStatusChangeService.markDeveloperPayComplete(orderId, consumerId);

                if (complete == 1) {
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(orderId, consumerId);
                        }
                    });
                }
            } else if (order.getActualPrice().intValue() > 0 && "wait_pay".equals(order.getPayStatus())) {
                // Exceptions from callPayCenter, including the RuntimeException thrown after
                // retries run out, are only logged, because nothing waits on this task's future.
                callpool.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callPayCenter(order, listener, es);
                        } catch (Exception e) {
                            logger.error("call pay center ", e);
                        }
                    }
                });
            }
        }
    }


    /**
     * Unlike asyncStart, this skips the state transition and the pay-status check, so any order
     * with a positive price is sent to the pay center again; a zero price does nothing.
     */
    public void retryDeveloperPay(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = getOrder(orderId, consumerId);

        //有实付金额时才重新调用支付中心
        if (order.getActualPrice().intValue() > 0) {
            callPayCenter(order, flowworkEngine.getGoingListener(), flowworkEngine.getExecutorService());
        }
    }

    /**
     * The transition result is not checked and no listener is notified.
     */
    public void forceMakeFail(Long orderId, Long consumerId) throws Exception {
        flowworkStatusChangeService.changeDeveloperPay2Fail(orderId, consumerId);
    }

    @Override
    public NodeType getMyNodeType() {
        return NodeType.DeveloperPay;
    }

    private void callPayCenter(final OrdersDto order, final CompleteListener listener, ExecutorService es) throws Exception {
        PayOrdersExtraParams pa=new PayOrdersExtraParams();
        pa.setAppId(order.getAppId());
        pa.setCredits(order.getCredits());
        pa.setMemo("请求定单支付");
        // Sends the developer id, the order id and the actual price as an int; the same pa object
        // is reused unchanged on every retry.
        RpcResult<PayOrdersResult> result = payOrdersServiceClient.payOrder(order.getDeveloperId(), order.getId(), order.getActualPrice().intValue(), pa);
        if (!result.isOpSuccess()) {
            PayCenterLog.error("call payOrdersServiceClient.payOrder  exception developId " + order.getDeveloperId(),
                    result.getRpcException());

            //重试
            for (int i = 0; i < OrdersDto.try_again_count; i++) {
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = payOrdersServiceClient.payOrder(order.getDeveloperId(), order.getId(), order.getActualPrice().intValue(), pa);
                if (result.isOpSuccess()) {
                    break;
                }
                PayCenterLog.error("call payOrdersServiceClient.payOrder  exception developId: "
                        + order.getDeveloperId() + " try again " + i, result.getRpcException());
            }

            // Reached only when every attempt failed at the transport level: the order is backed
            // up and the exception escapes without a state change, so the order stays at this node
            // for a later retryDeveloperPay.
            if (!result.isOpSuccess()) {
                masterOrdersPayCenterExceptionService.insert(order, "wait_pay  下单调用支付中心 尝试三次之后备份");
                PayCenterLog.error("try again " + OrdersDto.try_again_count + " failed"
                        + "  call payOrdersServiceClient.payOrder  exception developId:"
                        + order.getDeveloperId()
                        + "  money:  " + order.getActualPrice()
                        + "  ordersID : " + order.getId(), result.getRpcException());
                throw new RuntimeException("和支付中心交互异常");
            }
        }

        // The failure path above throws, so execution only gets here after a call that went
        // through; what remains is the pay center's business verdict.
        if (result.isOpSuccess()) {
            if (!result.getResult().isBizSuccess()) {
                PayCenterLog.error("call payOrdersServiceClient.payOrder  is final failed  developId: " + order.getDeveloperId(),
                        result.getResult().getErrorException());
                masterOrdersPayCenterExceptionService.insert(order, "wait_pay  支付失败  备份");
                // The listener is notified only if the fail transition reports 1.
                int ret = flowworkStatusChangeService.changeDeveloperPay2Fail(order.getId(), order.getConsumerId());
                if (ret == 1) {
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(order.getId(), order.getConsumerId());
                        }
                    });
                }
            }
            if (result.getResult().isBizSuccess()) {
                //设置 payOrder 的状态 为 预扣成功.
                PayCenterLog.info("call payOrdersServiceClient.payOrder is successful set pay order status is prereduce");
                // The pay order status is set to prereduce before the node is marked complete; the
                // listener fires only if that completion reports 1.
                ordersStatusChangeService.updatePayOrderStatus(order.getId(), order.getConsumerId(), "prereduce");
                int complete = flowworkStatusChangeService.markDeveloperPayComplete(order.getId(), order.getConsumerId());

                if (complete == 1) {
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(order.getId(), order.getConsumerId());
                        }
                    });
                }
            }
        }
    }
}

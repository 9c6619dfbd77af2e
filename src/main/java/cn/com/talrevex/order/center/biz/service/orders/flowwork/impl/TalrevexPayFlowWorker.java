/*
 * Runs the node after developer pay, charging the platform amount held in talrevexActualPrice
 * through a separate pay-center client. asyncStart moves the order from developer pay into this
 * node. It then completes at once for a zero amount with status none, hands a positive wait_pay
 * amount to a private pool of ten threads, and throws for any other combination.
 * callTalrevexPayCenter first stores a deduce-detail entry in create state, then calls the pay
 * center with up to OrdersDto.try_again_count retries. It then moves that entry to unknow, failed
 * or success to match the outcome, alongside the order backup, email and status updates. Listener
 * callbacks always go to the executor passed in.
 */
package cn.com.talrevex.order.center.biz.service.orders.flowwork.impl;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.order.center.api.dto.flowwork.NodeType;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.service.email.EmailService;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersStatusChangeService;
import cn.com.talrevex.order.center.api.remoteservice.flowwork.CompleteListener;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersPayCenterExceptionService;
import cn.com.talrevex.paycenter.client.TalrevexPayOrdersServiceClient;
import cn.com.talrevex.paycenter.client.RpcResult;
import cn.com.talrevex.paycenter.dto.TalrevexDeduceDetailDto;
import cn.com.talrevex.paycenter.params.TalrevexPayOrdersExtraParams;
import cn.com.talrevex.paycenter.remoteservice.RemoteTalrevexDeduceDetailService;
import cn.com.talrevex.paycenter.result.PayOrdersResult;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;

import com.google.common.base.Objects;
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
public class TalrevexPayFlowWorker extends BaseFlowWorker {
    private static Logger log = LoggerFactory.getLogger(TalrevexPayFlowWorker.class);
    @Autowired
    private TalrevexPayOrdersServiceClient talrevexPayOrdersServiceClient;

    @Autowired
    private RemoteTalrevexDeduceDetailService remoteTalrevexDeduceDetailService;

    @Autowired
    private RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;

    @Autowired
    private RemoteAppService remoteAppService;

    @Autowired
    private EmailService emailService;

    @Autowired
    private MasterOrdersPayCenterExceptionService masterOrdersPayCenterExceptionService;

    @Autowired
    private OrdersStatusChangeService ordersStatusChangeService;

    /**
     * Pay calls and their retry sleeps run on these ten threads so the flow engine's executor is
     * not held; further tasks wait in the pool's queue.
     */
    private ExecutorService callpool = Executors.newFixedThreadPool(10, new ThreadFactory() {
        private int i;
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "TalrevexPayFlowWorker-" + (i++));
        }
    });

    /**
     * Returns how many pool threads are busy with a pay call at the moment; queued tasks are not
     * counted.
     */
    public int dumpSize(){
        return ((ThreadPoolExecutor) callpool).getActiveCount();
    }

    @Override
    public void asyncStart(final Long orderId, final Long consumerId, final CompleteListener listener,ExecutorService es) throws Exception {
        // Everything below runs only when this transition reports exactly 1; any other result
        // returns quietly without reading the order.
        int ret = flowworkStatusChangeService.changeDeveloperPay2TalrevexPay(orderId,consumerId);

        if(ret == 1){
            final OrdersDto order = getOrder(orderId, consumerId);

            // A zero amount with status none completes synchronously and a positive amount in
            // wait_pay goes to the pool; any other combination throws, after the state has already
            // moved into this node.
            if(order.getTalrevexActualPrice().intValue() == 0 && "none".equals(order.getTalrevexPayStatus()) ){
                int complete = flowworkStatusChangeService.markTalrevexPayComplete(orderId,consumerId);

                if(complete == 1){
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(orderId, consumerId);
                        }
                    });
                }
            }else if(order.getTalrevexActualPrice().intValue() >0 && "wait_pay".equals(order.getTalrevexPayStatus())) {
                // The task captures es so the listener is still notified on the engine's executor;
                // exceptions, including the one thrown after retries run out, are only logged
                // because nothing awaits the future.
                callpool.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callTalrevexPayCenter(order, listener, es);
                        } catch (Exception e) {
                            log.error("call pay center ", e);
                        }
                    }
                });
            }else{
                throw new Exception("状态异常");
            }
        }

    }

    /**
     * Skips the state transition and status check; since each callTalrevexPayCenter run inserts a
     * new deduce-detail entry, every retry adds another entry.
     */
    public void retryTalrevexPay(Long orderId, Long consumerId) throws Exception {
        OrdersDto order = getOrder(orderId, consumerId);

        //有实付金额时才重新调用支付中心
        if (order.getTalrevexActualPrice().intValue() > 0) {
            callTalrevexPayCenter(order, flowworkEngine.getGoingListener(), flowworkEngine.getExecutorService());
        }

    }

    /**
     * The transition result is not checked and no listener is notified.
     */
    public void forceMakeFail(Long orderId, Long consumerId) throws Exception {
        flowworkStatusChangeService.changeTalrevexPay2Fail(orderId, consumerId);
    }

    @Override
    public NodeType getMyNodeType() {
        return NodeType.TalrevexPay;
    }
    private void callTalrevexPayCenter(final OrdersDto order, final CompleteListener listener, ExecutorService es) throws Exception {
        TalrevexPayOrdersExtraParams paydto=new TalrevexPayOrdersExtraParams();
        paydto.setAppId(order.getAppId());
        paydto.setDeveloperId(order.getDeveloperId());
        // The deduce-detail entry is inserted before any pay call, so it exists even when every
        // attempt fails; its id is what the later status updates target.
        TalrevexDeduceDetailDto detail = genTalrevexDeduceDetail(order);
        // paydto and the int amount are reused unchanged on each retry.
        RpcResult<PayOrdersResult> result = talrevexPayOrdersServiceClient.payOrder(order.getId(), order.getTalrevexActualPrice().intValue(), paydto);

        if(!result.isOpSuccess()){
            PayCenterLog.error("call talrevexPayOrdersServiceClient.payOrder  exception developId "
                    + order.getDeveloperId(), result.getRpcException());

            //重试
            for(int i=0;i<OrdersDto.try_again_count;i++){
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = talrevexPayOrdersServiceClient.payOrder(order.getId(), order.getTalrevexActualPrice().intValue(), paydto);
                if(result.isOpSuccess()){
                    break;
                }
                PayCenterLog.error("call talrevexPayOrdersServiceClient.payOrder  exception developId: "
                        + order.getDeveloperId() + " try again " + i, result.getRpcException());
            }

            // All attempts failed at the transport level, so the outcome is unknown. The order is
            // backed up, the detail is set to unknow, and a serious email is sent. The exception
            // then leaves the order at this node.
            if(!result.isOpSuccess()){
                masterOrdersPayCenterExceptionService.insert(order, "wait_pay \u5151\u5427\u5e10\u6237   \u4e0b\u5355\u8c03\u7528\u652f\u4ed8\u4e2d\u5fc3 \u5c1d\u8bd5\u4e09\u6b21\u4e4b\u540e\u5907\u4efd");
                PayCenterLog.error("try again " + OrdersDto.try_again_count + " failed"
                        + "  call talrevexPayOrdersServiceClient.payOrder  exception developId:"
                        + order.getDeveloperId()
                        + "  money:  " + order.getTalrevexActualPrice()
                        + "  ordersID : " + order.getId(), result.getRpcException());
                    /*设置Duiba-deduce-detail状态为未知*/
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(), "unknow");
                String text = "developId: " + order.getDeveloperId() + "  money:  " + order.getTalrevexActualPrice() + "  ordersID : " + order.getId();
                text+= "  talrevexPayOrdersServiceClient.payOrder";
                emailService.sendSeriousEmail4PayCenter("向支付中心发送兑吧支付定单网络异常，等待处理", text);

                throw new RuntimeException("和支付中心交互异常");
            }
        }

        // The failure path above throws, so this holds whenever execution gets here; the two
        // branches split on the pay center's business verdict.
        if(result.isOpSuccess()){
            if(!result.getResult().isBizSuccess()){
                PayCenterLog.error("call talrevexPayOrdersServiceClient.payOrder  is final failed  developId: " + order.getDeveloperId(),
                        result.getResult().getErrorException());
                // A business rejection backs up the order, marks the detail failed and moves the
                // order to fail; the listener fires only when that transition reports 1.
                masterOrdersPayCenterExceptionService.insert(order, "wait_pay \u5151\u5427\u5e10\u6237  \u652f\u4ed8\u5931\u8d25   \u5907\u4efd");
                    /*设置Duiba-deduce-detail已完成*/
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(), "failed");
                int ret = flowworkStatusChangeService.changeTalrevexPay2Fail(order.getId(), order.getConsumerId());
                if(ret == 1){
                    es.submit(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(order.getId(),order.getConsumerId());
                        }
                    });
                }
            }else{
                //设置 payOrder 的状态 为 预扣成功.
                PayCenterLog.info("call talrevexPayOrdersServiceClient.payOrder is successful set pay order status is prereduce");
                /*设置Duiba-deduce-detail已完成*/
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(), "success");
                // The detail is set to success before the pay order becomes prereduce and the node
                // is marked complete; the listener fires only if the completion reports 1.
                ordersStatusChangeService.updateTalrevexPayOrderStatus(order.getId(),order.getConsumerId(), "prereduce");
                int complete = flowworkStatusChangeService.markTalrevexPayComplete(order.getId(), order.getConsumerId());

                if(complete == 1){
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

    /**
     * Builds and stores the deduce-detail entry for one order. It fills in the app name, plus the
     * activity id and title when the order has a relation id, using remote lookups.
     */
    private TalrevexDeduceDetailDto genTalrevexDeduceDetail(OrdersDto order) {
        TalrevexDeduceDetailDto detail = new TalrevexDeduceDetailDto();
        String groupStatus = "create";// create 构建  success 完成  failed 失败
        detail.setOperationStatus(groupStatus);
        detail.setAppId(order.getAppId());
        /*统一关联业务信息*/
        AppDO app = remoteAppService.find(order.getAppId());
        String name = app.getName();
        detail.setAppName(name);
        detail.setActivityType(String.valueOf(order.getRelationType()));
        // Objects.equal(null, x) is true only when x is null, so the activity lookup runs only for
        // orders that carry a relation id.
        if (!Objects.equal(null, order.getRelationId())) {
            OperatingActivityDto ado = remoteOperatingActivityServiceNew.find(order.getRelationId());
            detail.setActivityId(ado.getActivityId());
            detail.setActivityTitle(ado.getTitle());
        }
        detail.setDevelopId(order.getDeveloperId());
        detail.setOrderNo(order.getOrderNum());
        detail.setOrderId(order.getId());
        // The amount is stored negated as a double: a price of 150 becomes the string "-150",
        // which parses to -150.0.
        detail.setOperationMoney(Double.parseDouble(-order.getTalrevexActualPrice().intValue()+""));
        detail.setMemo("请求支付 定单");
        detail.setOperationType("pay");
        // The same object passed to insert is returned, and callTalrevexPayCenter later reads its
        // id.
        remoteTalrevexDeduceDetailService.insert(detail);
        return detail;
    }
}

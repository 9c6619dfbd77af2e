/*
 * Records and starts refunds of a consumer's paid amount for add-money-buy sub-orders. On
 * make-fail, a manual transaction resets the sub-order's settle status and deletes its fast rows.
 * Then, only when the sub-order has a successful alipay paychannel order, the payback money is
 * set, a refund record is written as wait and the pay center is called. On pay success the record
 * and the call follow directly. payCenterComsumerPayBack retries network failures, notes failures
 * in the sub-order remark and throws, and both callers log and swallow that exception.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.bo.AmbPaybackBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbAlipayPaybackService;
import cn.com.talrevex.order.center.biz.service.amb.AmbPaychannelOrdersService;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.paycenter.client.AmbPayCenterServiceClient;
import cn.com.talrevex.paycenter.client.RpcResult;
import cn.com.talrevex.paycenter.result.AmbResult;
import cn.com.talrevex.paycenter.service.AmbPayCenterService;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Service
public class AmbPaybackBoImpl implements AmbPaybackBo {

    private static Logger log = LoggerFactory.getLogger(AmbPaybackBoImpl.class);

    @Autowired
    private AmbAlipayPaybackService ambAlipayPaybackService;

    @Autowired
    private AmbSubOrdersService ambSubOrdersService;

    @Autowired
    private AmbOrderFastBo ambOrderFastBo;
    @Autowired
    private AmbPaychannelOrdersService ambPaychannelOrdersService;

    @Autowired
    private AmbPayCenterServiceClient ambPayCenterServiceClient;

    @Resource
    private PlatformTransactionManager creditsMasterTransactionManager;

    /**
     * Runs under the credits transaction annotation and also opens a manual transaction with
     * default settings (propagation REQUIRED) around the first three steps.
     */
    @Transactional("credits")
    @Override
    public void createPayBackRecordAtMakeFail(OrdersDto order) throws Exception {

        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = creditsMasterTransactionManager.getTransaction(def);
        AmbSubOrdersDto ambSubOrdersDto;
        try {
            // Read before the settle-status update, so the copy kept for later steps reflects the
            // row as it was.
            ambSubOrdersDto = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
            // sub_order 的  settle_status 更新为none
            ambSubOrdersService.updateSettleStatusNoneBySubId(order.getSubOrderId(), order.getConsumerPayPrice());
            ambOrderFastBo.removeOrderFastAtFinish(order.getId());
        } catch (Exception e) {
            // Marking the status rollback-only before rethrowing makes the commit in finally roll
            // back instead of committing.
            status.setRollbackOnly();
            log.error("createPayBackRecordAtMakeFail:" + e);
            throw e;
        } finally {
            // Runs on both paths, so the manual transaction has ended before any paychannel or
            // refund step below.
            creditsMasterTransactionManager.commit(status);
        }
        // Checked after the commit, so an order with no paychannel order still has its settle
        // status and fast rows changed.
        if (null == ambSubOrdersDto.getAmbPaychannelOrdersId()) {
            //表示是用积分支付的，不需要进行任何支付还款操作
            return;
        }
        AmbPaychannelOrdersDto ambPaychannelOrdersDto = ambPaychannelOrdersService.findById(ambSubOrdersDto.getAmbPaychannelOrdersId());

        // A missing paychannel order, or any status other than success, ends the method with no
        // refund record.
        if (null != ambPaychannelOrdersDto && "success".equals(ambPaychannelOrdersDto.getStatus())) {
            // Any channel type other than alipay throws, and the commit above has already run by
            // then.
            if ("alipay".equals(ambPaychannelOrdersDto.getPaychannelType())) {
                // Sets the payback money on the paychannel order first, then re-reads it, and only
                // the fresh row's trade number is used.
                ambPaychannelOrdersService.updatePayBackMoneyByIdAndStatusSuccess(ambPaychannelOrdersDto.getId(), order.getConsumerPayPrice());

                AmbPaychannelOrdersDto paychannelOrder= ambPaychannelOrdersService.findById(ambSubOrdersDto.getAmbPaychannelOrdersId());

                AmbAlipayPaybackDto ambAlipayPaybackDto = new AmbAlipayPaybackDto();
                ambAlipayPaybackDto.setAmbPaychannelOrderId(ambSubOrdersDto.getAmbPaychannelOrdersId());
                ambAlipayPaybackDto.setAmbSubOrderId(ambSubOrdersDto.getId());
                ambAlipayPaybackDto.setOrderId(order.getId());
                ambAlipayPaybackDto.setTradeNo(paychannelOrder.getTradeNum());
                ambAlipayPaybackDto.setRefundPrice(order.getConsumerPayPrice());
                // "reject" gives the reason audit rejected, and any other audit status, null
                // included, gives shipment cancelled.
                if ("reject".equals(order.getAuditStatus())) {
                    ambAlipayPaybackDto.setReason("审核拒绝");
                } else {
                    ambAlipayPaybackDto.setReason("发货取消");
                }
                ambAlipayPaybackDto.setOrderNum(order.getOrderNum());
                // Written as wait before the pay center is called, and nothing here changes it
                // after the call.
                ambAlipayPaybackDto.setStatus("wait");
                ambAlipayPaybackService.createAlipayPayBackRecord(ambAlipayPaybackDto);
                // A pay center failure is only logged. The method returns normally, the record
                // stays wait, and the sub-order remark holds the note written by
                // payCenterComsumerPayBack.
                try {
                    payCenterComsumerPayBack(order, ambSubOrdersDto);
                } catch (Exception e) {
                    log.error("向支付中心  发起退款失败", e);
                }

            } else {
                //支付类型不正确
                log.error("");
                //抛出异常
                throw new Exception("支付类型有误");
            }


        }


    }

    /**
     * Unlike the make-fail path, this touches neither settle status nor fast rows, checks no
     * paychannel status, and refunds the full consumer pay price.
     */
    @Override
    public void createPayBackRecordAtPaySuccess(OrdersDto order) throws Exception {
        AmbSubOrdersDto ambSubOrdersDto = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
        AmbPaychannelOrdersDto ambPaychannelOrdersDto = ambPaychannelOrdersService.findById(ambSubOrdersDto.getAmbPaychannelOrdersId());


        // Nothing has been written yet when a non-alipay channel throws below.
        if ("alipay".equals(ambPaychannelOrdersDto.getPaychannelType())) {
            AmbAlipayPaybackDto ambAlipayPaybackDto = new AmbAlipayPaybackDto();
            ambAlipayPaybackDto.setAmbPaychannelOrderId(ambSubOrdersDto.getAmbPaychannelOrdersId());
            ambAlipayPaybackDto.setAmbSubOrderId(ambSubOrdersDto.getId());
            ambAlipayPaybackDto.setOrderId(order.getId());
            ambAlipayPaybackDto.setTradeNo(ambPaychannelOrdersDto.getTradeNum());
            ambAlipayPaybackDto.setRefundPrice(order.getConsumerPayPrice());
            ambAlipayPaybackDto.setReason("加速表中不存在wait_pay状态的定单记录，直接还款，可能是30分钟支付超时！ ");
            ambAlipayPaybackDto.setOrderNum(order.getOrderNum());
            ambAlipayPaybackDto.setStatus("wait");
            ambAlipayPaybackService.createAlipayPayBackRecord(ambAlipayPaybackDto);
            // As in the make-fail path, a pay center failure is logged and swallowed.
            try {
                payCenterComsumerPayBack(order, ambSubOrdersDto);
            } catch (Exception e) {
                log.error("支付中心退款异常",e);
             }
        } else {
            //支付类型不正确
            throw new Exception("支付类型不正确");
        }


    }


    /**
     * Calls consumerPayBack once, then up to OrdersDto.try_again_count more times while the call
     * itself fails, sleeping try_again_interval_time ms before each retry. With a count of 3 that
     * is at most 4 calls. A network failure after all attempts, or a business failure, prepends a
     * note to the sub-order remark and throws, while success simply returns.
     */
    private void payCenterComsumerPayBack(OrdersDto order, AmbSubOrdersDto ambSubOrdersDto) throws Exception {
        RpcResult<AmbResult> rpcResult = null;


        AmbPayCenterService.AmbPayParams ambPayParams = new AmbPayCenterService.AmbPayParams();
        ambPayParams.setConusmerId(order.getConsumerId());
        ambPayParams.setAppId(order.getAppId());

        // The orders source comes from the sub-order, not the order.
        ambPayParams.setOrdersSource(ambSubOrdersDto.getOrdersSource());

        Long developerId = order.getDeveloperId();
        Long orderId = order.getId();
        Long consumerPrice = order.getConsumerPayPrice();

        //调用支付中心退款
        rpcResult = ambPayCenterServiceClient.consumerPayBack(developerId, orderId, consumerPrice, ambPayParams);
        if (!rpcResult.isOpSuccess()) {
            PayCenterLog.info("ambPayCenterServiceClient.consumerPayBack exception developer_id " + developerId+ " orderId "+orderId+" consumerPrice "+consumerPrice, rpcResult.getRpcException());
            //发生异常的时候  再进一次
            for (int i = 0; i < OrdersDto.try_again_count; i++) {
                // Sleeps without reacting to interrupts; an interrupt during the wait is restored
                // on the thread afterwards.
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                rpcResult = ambPayCenterServiceClient.consumerPayBack(developerId, orderId, consumerPrice, ambPayParams);
                if (rpcResult.isOpSuccess()) {
                    break;
                } else {
                    PayCenterLog.info("call ambPayCenterServiceClient.consumerPayBack exception developId: " + developerId + " try again " + i + ",orderId " + orderId);
                }
            }
        }

        // rpcResult now holds the last attempt.
        if (rpcResult.isOpSuccess()) {
            if (!rpcResult.getResult().isBizSuccess()) {
                PayCenterLog.info("ambPayCenterServiceClient.consumerPayBack is finall failed  developId: " + developerId + ",orderId " + orderId, rpcResult.getResult().getErrorException());
                // The note is prepended to the remark of the sub-order copy the caller read, not a
                // fresh read.
                String currRemark = ambSubOrdersDto.getRemark();
                String newRemark = "consumerPay用户支付成功后调用支付中心，支付中心反馈失败！  " + currRemark;
                ambSubOrdersService.updateRemarkBySubId(ambSubOrdersDto.getId(), newRemark);
                throw new Exception("调用 支付中心，反馈失败");
            }
        } else {
            PayCenterLog.info("call ambPayCenterServiceClient.consumerPayBack exception   developId: " + developerId + ",orderId " + orderId, rpcResult.getRpcException());
            String currRemark = ambSubOrdersDto.getRemark();
            String newRemark = "consumerPay用户支付成功后调用支付中心，网络异常！  " + currRemark;
            ambSubOrdersService.updateRemarkBySubId(ambSubOrdersDto.getId(), newRemark);
            throw new Exception("调用支付中心，网络异常");
        }

    }
}

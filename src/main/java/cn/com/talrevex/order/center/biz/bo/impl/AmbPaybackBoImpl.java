/*
 * Refunds an Amb order through alipay. It reads the sub order and its pay channel order, writes a
 * refund record in the wait state, and then asks the pay center to refund the consumer's paid
 * price. The make-fail path first resets the sub order's settle status and removes the order's
 * fast record in one explicit transaction, and refunds only when a linked channel order has status
 * success. Both public paths share one pay center call, which retries RPC-level failures, writes
 * any final failure into the sub order remark and throws; both callers log that exception and
 * return normally.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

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
     * Runs the local updates first and commits them, then decides on a refund from the linked
     * channel order. A pay center failure does not undo the refund record or the local updates.
     */
    @Override
    @Transactional("credits")
    public void createPayBackRecordAtMakeFail(OrdersDto order) throws Exception {

        // The sub order read, the settle status reset and the fast record removal share this one
        // transaction, so either all of them are kept or none are.
        DefaultTransactionDefinition  def = new DefaultTransactionDefinition();
        TransactionStatus status = creditsMasterTransactionManager.getTransaction(def);

        // Declared outside the try so the sub order can still be read after the transaction has
        // ended.
        AmbSubOrdersDto sub;

        try {
            sub = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
            ambSubOrdersService.updateSettleStatusNoneBySubId(order.getSubOrderId(),order.getConsumerPayPrice());
            ambOrderFastBo.removeOrderFastAtFinish(order.getId());
        }catch (Exception e){
            // Marking the status rollback-only makes the commit in the finally block roll back
            // instead of committing, and the exception is still rethrown to the caller.
            status.setRollbackOnly();
            log.error("createPayBackRecordAtMakeFail:"+e);
            throw e;
        }finally {
            // This runs on both success and failure; every path through the try therefore ends the
            // transaction here.
            creditsMasterTransactionManager.commit(status);
        }

        // With no channel order linked, the method stops after the local updates, so no refund
        // record is written and the pay center is not called.
        if(null== sub.getAmbPaychannelOrdersId()) {
            return;
        }

        AmbPaychannelOrdersDto channel = ambPaychannelOrdersService.findById(sub.getAmbPaychannelOrdersId());
        // A missing channel order, or one whose status is anything other than success, also ends
        // the method quietly with no refund.
        if(null!=channel&& "success".equals(channel.getStatus())) {

            if ("alipay".equals(channel.getPaychannelType())) {
                // The payback amount is recorded on the channel order only once the channel type
                // is known to be alipay.
                ambPaychannelOrdersService.updatePayBackMoneyByIdAndStatusSuccess(channel.getId(), order.getConsumerPayPrice());
                // The channel order is read again after the payback update, and the trade number
                // comes from this fresh read.
                AmbPaychannelOrdersDto channelOrder = ambPaychannelOrdersService.findById(sub.getAmbPaychannelOrdersId());
                AmbAlipayPaybackDto payback = new AmbAlipayPaybackDto();
                payback.setAmbPaychannelOrderId(sub.getAmbPaychannelOrdersId());
                payback.setAmbSubOrderId(sub.getId());
                payback.setOrderId(order.getId());
                payback.setTradeNo(channelOrder.getTradeNum());
                payback.setRefundPrice(order.getConsumerPayPrice());
                // The audit status "reject" selects the audit-rejected reason; any other value,
                // null included, selects the shipping-cancelled reason.
                if ("reject".equals(order.getAuditStatus())) {
                    payback.setReason("审核拒绝");
                } else {
                    payback.setReason("发货取消");
                }
                payback.setOrderNum(order.getOrderNum());
                payback.setStatus("wait");
                ambAlipayPaybackService.createAlipayPayBackRecord(payback);
                // A pay center failure is only logged here, so the wait record and the earlier
                // updates stay in place and the method returns normally.
                try {
                    payCenterComsumerPayBack(order, sub);
                } catch (Exception e) {
                    log.error("向支付中心  发起退款失败", e);
                }
            } else {
                log.error("");
                // A success channel of any other type throws, but only after the local transaction
                // has already been committed.
                throw new Exception("支付类型有误");
            }
        }
    }

    /**
     * Unlike the make-fail path, this makes no local status updates and does not check the channel
     * status; it dereferences the sub order and the channel order without null checks, so both
     * must exist.
     */
    @Override
    public void createPayBackRecordAtPaySuccess(OrdersDto order) throws Exception {
        AmbSubOrdersDto sub = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
        AmbPaychannelOrdersDto channel = ambPaychannelOrdersService.findById(sub.getAmbPaychannelOrdersId());
        if ("alipay".equals(channel.getPaychannelType())) {
            AmbAlipayPaybackDto payback = new AmbAlipayPaybackDto();
            payback.setAmbPaychannelOrderId(sub.getAmbPaychannelOrdersId());
            payback.setAmbSubOrderId(sub.getId());
            payback.setOrderId(order.getId());
            payback.setTradeNo(channel.getTradeNum());
            payback.setRefundPrice(order.getConsumerPayPrice());
            payback.setReason("加速表中不存在wait_pay状态的定单记录，直接还款，可能是30分钟支付超时！ ");
            payback.setOrderNum(order.getOrderNum());
            payback.setStatus("wait");
            ambAlipayPaybackService.createAlipayPayBackRecord(payback);
            try {
                payCenterComsumerPayBack(order, sub);
            } catch (Exception e) {
                log.error("支付中心退款异常", e);
            }
        } else {
            // A non-alipay channel throws before any refund record is written.
            throw new Exception("支付类型不正确");
        }
    }


    /**
     * Calls the pay center refund once, retries only while the RPC itself fails, and then checks
     * the business result. Each final failure is prepended to the sub order remark and saved
     * before an exception is thrown.
     */
    private void payCenterComsumerPayBack(OrdersDto order,AmbSubOrdersDto sub)throws Exception{
        // 解决AMb支付 ，DLP、 talrevex 兼容 往支付中心发送的bean
        AmbPayCenterService.AmbPayParams payParams = new AmbPayCenterService.AmbPayParams();
        payParams.setConusmerId(order.getConsumerId());
        payParams.setAppId(order.getAppId());
        payParams.setOrdersSource(sub.getOrdersSource());
        Long developerId = order.getDeveloperId();
        Long orderId = order.getId();
        Long consumerPrice = order.getConsumerPayPrice();
        RpcResult<AmbResult> result = ambPayCenterServiceClient.consumerPayBack(developerId, orderId, consumerPrice, payParams);
        // rpc 异常
        if (!result.isOpSuccess()) {
            PayCenterLog.info("ambPayCenterServiceClient.consumerPayBack exception developer_id "+developerId+" orderId "+orderId+" consumerPrice "+consumerPrice,result.getRpcException());
            // Each retry sleeps try_again_interval_time milliseconds first and stops at the first
            // RPC success; for example, a try_again_count of 3 allows at most 4 calls in all.
            for (int i = 0; i < OrdersDto.try_again_count ; i++) {
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = ambPayCenterServiceClient.consumerPayBack(developerId, orderId, consumerPrice, payParams);
                if (result.isOpSuccess()) {
                    break;
                } else {
                    PayCenterLog.info("call ambPayCenterServiceClient.consumerPayBack exception developId: " + developerId + " try again " + i + ",orderId " + orderId);
                }
            }
            // The RPC still fails after all retries, so a network-failure note is placed before
            // the existing remark and the call throws.
            if (!result.isOpSuccess()){
                PayCenterLog.info("call ambPayCenterServiceClient.consumerPayBack exception   developId: " + developerId + ",orderId " + orderId,result.getRpcException());
                String remark = sub.getRemark();
                remark = "consumerPay用户支付成功后调用支付中心，网络异常！  "+remark;
                ambSubOrdersService.updateRemarkBySubId(sub.getId(), remark);
                throw new Exception("调用支付中心，网络异常");
            }
        }

        // A business failure reported by the pay center is not retried; it is recorded in the
        // remark and thrown at once.
        if (result.isOpSuccess() && !result.getResult().isBizSuccess()) {
            PayCenterLog.info("ambPayCenterServiceClient.consumerPayBack is finall failed  developId: " + developerId + ",orderId " + orderId,result.getResult().getErrorException());
            String remark = sub.getRemark();
            remark = "consumerPay用户支付成功后调用支付中心，支付中心反馈失败！  "+remark;
            ambSubOrdersService.updateRemarkBySubId(sub.getId(), remark);
            throw new Exception("调用 支付中心，反馈失败");
        }

    }


}

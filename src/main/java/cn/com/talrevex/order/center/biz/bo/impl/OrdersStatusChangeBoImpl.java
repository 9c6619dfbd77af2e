/*
 * Moves consumer orders through their states (consume, audit, extra payment, success, fail) and,
 * when an order fails after money was deducted, returns that money through the pay center. Nearly
 * every public method follows one frame: it opens a transaction on
 * ordersConsumerTransactionManager, locks and reads the order with select4updatelock, and checks
 * the current status strings. It then hands the write to OrdersStatusChangeService and treats a
 * zero row count as a stale state. setRollbackOnly marks a failure, and the commit in finally
 * carries it out. doMakeFail alone continues after its commit, re-reading the order and calling
 * the two private payback helpers outside any transaction.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersSeriousExcetpionDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.biz.bo.OrdersStatusChangeBo;
import cn.com.talrevex.order.center.biz.service.email.EmailService;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersStatusChangeService;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersPayCenterExceptionService;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersSeriousExceptionLogService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.paycenter.client.TalrevexPayOrdersServiceClient;
import cn.com.talrevex.paycenter.client.PayOrdersServiceClient;
import cn.com.talrevex.paycenter.client.RpcResult;
import cn.com.talrevex.paycenter.dto.TalrevexDeduceDetailDto;
import cn.com.talrevex.paycenter.params.PayOrdersExtraParams;
import cn.com.talrevex.paycenter.remoteservice.RemoteTalrevexDeduceDetailService;
import cn.com.talrevex.paycenter.result.PayOrdersResult;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.remoteservice.RemoteAppService;

import com.google.common.base.Objects;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * The transaction handling is written out by hand rather than declared, so each public method owns
 * its begin, its rollback marking and its single commit point.
 */
@Service
public class OrdersStatusChangeBoImpl implements OrdersStatusChangeBo {

    private static Logger log = LoggerFactory.getLogger(OrdersStatusChangeBoImpl.class);

    @Autowired
    private OrdersStatusChangeService ordersStatusChangeService;

    @Autowired
    private OrdersSimpleService ordersSimpleService;

    /**
     * Each transactional method takes its transaction from this manager with a default definition,
     * which means propagation required: a call made while an outer transaction on this manager is
     * active joins it instead of starting a new one.
     */
    @Resource
    private PlatformTransactionManager ordersConsumerTransactionManager;

    @Autowired
    private RemoteAppService remoteAppService;

    @Autowired
    private SupplierOrdersService supplierOrdersService;

    @Autowired
    private MasterOrdersPayCenterExceptionService masterOrdersPayCenterExceptionService;

    @Autowired
    private MasterOrdersSeriousExceptionLogService masterOrdersSeriousExceptionLogService;

    /**
     * Used only by callbackPayOrders to return actualPrice to the developer's account.
     */
    @Autowired
    private PayOrdersServiceClient payOrdersServiceClient;

    /**
     * Used only by the deduction-detail payback helper, which returns the order's second,
     * separately tracked actual price.
     */
    @Autowired
    private TalrevexPayOrdersServiceClient talrevexPayOrdersServiceClient;

    @Autowired
    private EmailService emailService;

    /**
     * Holds one detail row per payback attempt of the second helper, whose operation status starts
     * at create and is later set to payback, failed or unknow.
     */
    @Resource
    private RemoteTalrevexDeduceDetailService remoteTalrevexDeduceDetailService;

    /**
     * Resolves an order's relationId into the activity id and title copied onto the detail row.
     */
    @Autowired
    private RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;

    /**
     * Marks the extra payment as paid. This is allowed only while the order is consume_success and
     * its consumer pay status is still wait_pay.
     */
    @Override
    public boolean doAmbPaySuccess(Long orderId, Long consumerId) throws Exception {
        // A default definition gives required propagation and default isolation, and every
        // transactional method below opens its transaction with these same two lines.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);

        try {
            // The row lock is held until the transaction ends, so two status changes on one order
            // run one after the other and the checks below see the latest committed state.
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            // 状态校验
            if (!"consume_success".equals(order.getStatus()) || !"wait_pay".equals(order.getConsumerPayStatus())) {
                throw new Exception("状态不正确，无法进行审核操作");
            }

            // A return of 0 means no row was updated, and it is handled like a failed check.
            int ret = ordersStatusChangeService.doAmbConsumerPayStatusPaySuccess(orderId, consumerId);
            if (ret == 0) {
                throw new Exception("状态不正确，无法执行");
            }

        } catch (Exception e) {
            // Marks the transaction for rollback and rethrows the original exception unchanged, so
            // the caller sees the real cause.
            status.setRollbackOnly();
            throw e;
        } finally {
            // Runs on both success and failure. Spring's commit rolls back a status marked
            // rollback-only, so this one exit point ends the transaction in either case.
            ordersConsumerTransactionManager.commit(status);
        }

        return true;
    }

    /**
     * Requires consume_success together with a consumer pay status of pay_success, which is the
     * state doAmbPaySuccess leads to, and then lets the service apply the after-send change.
     */
    @Override
    public boolean doAmbStatusAfterSend(Long orderId, Long consumerId) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            // 状态校验
            if (!"consume_success".equals(order.getStatus()) || !"pay_success".equals(order.getConsumerPayStatus())) {
                throw new Exception("状态不正确，无法进行审核操作");
            }

            int ret = ordersStatusChangeService.doAmbStatusAfterSend(orderId, consumerId);
            if (ret == 0) {
                throw new Exception("状态不正确，无法执行");
            }


        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }

        return true;
    }

    /**
     * Passes the audit of a locked order. An extra-payment order must already be paid: for
     * example, consumerPayPrice 500 with wait_pay throws before the audit check, while a price of
     * 0 skips the payment check entirely.
     */
    @Override
    public boolean doAuditPass(Long orderId, Long consumerId) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            if (order.getConsumerPayPrice() > 0  && !"pay_success".equals(order.getConsumerPayStatus())) {
                throw new Exception("加钱购付费状态异常");
            }

            // 状态校验
            if (!"wait".equals(order.getAuditStatus()) || !"consume_success".equals(order.getStatus())) {
                throw new Exception("状态不正确，无法进行审核操作");
            }

            // These fields change only the in-memory copy. The stored change comes from the
            // service call, which receives just the ids.
            order.setAuditStatus("pass");
            order.setAuditTime(new Date());

            int ret = ordersStatusChangeService.doAuditPass(orderId, consumerId);

            if (ret == 0) {
                throw new Exception("状态不正确，无法执行");
            }

        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }

        return true;
    }

    /**
     * Runs the same checks as the id-based overload, but opens no transaction and takes no lock.
     * The checks are only as fresh as the order the caller passes in, because nothing is re-read
     * here.
     */
    @Override
    public boolean doAuditPass(OrdersDto order) throws Exception {
        if (order.getConsumerPayPrice() > 0  && !"pay_success".equals(order.getConsumerPayStatus())) {
            throw new Exception("加钱购付费状态异常");
        }

        // 状态校验
        if (!"wait".equals(order.getAuditStatus()) || !"consume_success".equals(order.getStatus())) {
            throw new Exception("状态不正确，无法进行审核操作");
        }

        // Changes the caller's object, so after a successful return it already shows audit status
        // pass and the audit time.
        order.setAuditStatus("pass");
        order.setAuditTime(new Date());

        int ret = ordersStatusChangeService.doAuditPass(order.getId(), order.getConsumerId());

        if (ret == 0) {
            throw new Exception("状态不正确，无法执行");
        }
        return true;
    }

    /**
     * Has the same preconditions as doAuditPass. It then stores a reject, with the same error text
     * for consumer, developer and admin and the audit-reject fail type.
     */
    @Override
    public boolean doAuditReject(Long orderId, Long consumerId) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            if (order.getConsumerPayPrice() > 0  && !"pay_success".equals(order.getConsumerPayStatus())) {
                throw new Exception("加钱购付费状态异常");
            }
            // 状态校验
            if (!"wait".equals(order.getAuditStatus()) || !"consume_success".equals(order.getStatus())) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法进行审核操作");
            }

            // The values are set on the order first and then read back into the service call, so
            // the returned errors and the stored ones match.
            order.setAuditStatus("reject");
            order.setAuditTime(new Date());

            order.setError4Consumer("审核不通过");
            order.setError4Developer("审核不通过");
            order.setError4Admin("审核不通过");
            order.setFailType(OrdersDto.FailTypeAuditReject);

            int ret = ordersStatusChangeService.doAuditReject(order.getId(), order.getConsumerId(),
                    order.getError4Consumer(),
                    order.getError4Developer(),
                    order.getError4Admin(),
                    order.getFailType());
            if (ret == 0) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }
        return true;
    }

    /**
     * Finalises any order that is not already success or fail. It marks a linked supplier order
     * success and turns each money status that is not none into its success value.
     */
    @Override
    public boolean doMakeSuccess(Long orderId, Long consumerId) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);

        // Refuses to run inside an outer transaction, so the commit below really ends the work.
        // The exception is thrown before the try, so no commit is reached on this path.
        if (!status.isNewTransaction()) {
            throw new Exception("doMakeSuccess 不能嵌套事务");
        }

        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            // 状态校验
            if ("success".equals(order.getStatus())||"fail".equals(order.getStatus())) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法进行成功操作");
            }

            // 订单关联了供应商订单时，同步更新其状态
            if (order.getSupplierOrderId() != null) {
                // The update object carries only the supplier order id and the new status.
                SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
                so4u.setStatus("success");
                supplierOrdersService.update(so4u);
            }

            //所有设计到钱的状态也需要做修改
            String talrevexPayStatus = null;
            // Objects.equal handles null, so a null pay status counts as not none and is also set
            // to success.
            if (!Objects.equal("none", order.getTalrevexPayStatus())){
                //真正扣了钱才设置成功～
                talrevexPayStatus = "success";
            }

            String payStatus = null;
            if (!Objects.equal("none", order.getPayStatus())){
                // doMakeFail checks for this exact literal to refuse an already settled order, so
                // the two places must keep the same spelling.
                payStatus = "successs";
            }

            String consumerPayStatus = null;
            // Only a paid extra-payment order gets success here. An unpaid one (wait_pay), or an
            // order without an extra price, leaves consumerPayStatus null.
            if (order.getConsumerPayPrice() > 0){//加钱购才能更新状态
                if ("pay_success".equals(order.getConsumerPayStatus())){
                    consumerPayStatus = "success";
                }
            }
            int ret = ordersStatusChangeService.doMakeSuccess(orderId, consumerId, payStatus, talrevexPayStatus, consumerPayStatus);
            if (ret == 0) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }

        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }
        return true;
    }

    /**
     * Fails an unfinished order by one of two paths, chosen by whether any money was deducted. For
     * example, actualPrice 0 with the second price 0 takes the plain path and returns early.
     * actualPrice 100 takes the deduction path, and after its commit callbackPayOrders returns
     * 100.
     */
    @Override
    public boolean doMakeFail(Long orderId, Long consumerId) throws Exception {
        // This unlocked read only picks the path. The locked read inside each transaction makes
        // the real checks.
        OrdersDto tempOrder = ordersSimpleService.find(orderId, consumerId);
        if(tempOrder.getActualPrice() <= 0 && tempOrder.getTalrevexActualPrice() <= 0 ){//都没扣,直接执行就好了
            DefaultTransactionDefinition def = new DefaultTransactionDefinition();
            TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);
            try {
                OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

                // 状态校验
                if ("success".equals(order.getStatus())||"fail".equals(order.getStatus())) {
                    status.setRollbackOnly();
                    throw new Exception("状态不正确，无法执行失败操作");
                }

                // For extra-payment orders, wait_pay becomes canceled and pay_success becomes
                // pay_back with the full consumerPayPrice as the payback amount. For example, a
                // paid price of 300 gives pay_back and 300. Any other status leaves both values
                // null.
                String consumerPayStatus = null;
                Long consumerPaybackPrice = null;
                if (order.getConsumerPayPrice() > 0){//加钱购
                    if ("wait_pay".equals(order.getConsumerPayStatus())){
                        consumerPayStatus = "canceled";
                    }else if ("pay_success".equals(order.getConsumerPayStatus())){
                        consumerPayStatus = "pay_back";
                        consumerPaybackPrice = order.getConsumerPayPrice();
                    }
                }

                // Passes null for both deduction statuses, because this path is taken only when
                // neither price is above zero.
                int ret = ordersStatusChangeService.doMakeFail(orderId, consumerId, null,null, consumerPayStatus, consumerPaybackPrice);
                if (ret == 0) {
                    status.setRollbackOnly();
                    throw new Exception("状态不正确，无法执行");
                }

            } catch (Exception e) {
                status.setRollbackOnly();
                throw e;
            } finally {
                ordersConsumerTransactionManager.commit(status);
            }
            // Returns before the pay-center section, so only the deduction path reaches it.
            return true;
        } else {
            DefaultTransactionDefinition def = new DefaultTransactionDefinition();
            TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);

            // This guard makes sure the pay-center calls below run after a real commit and not
            // inside a caller's transaction that could still roll back.
            if (!status.isNewTransaction()) {
                throw new Exception("doMakeFail 不能嵌套事务");
            }
            try {
                OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

                // 状态校验
                if ("success".equals(order.getStatus())||"fail".equals(order.getStatus())) {
                    throw new Exception("状态不正确，无法执行");
                }


                // Refuses an order whose pay status already reads settled or refunded, so this
                // method cannot start a second payback for it.
                if ("successs".equals(order.getPayStatus()) || "payback".equals(order.getPayStatus())) {
                    throw new Exception("状态不正确，无法执行");
                }

                // Applies the same refusal to the second money status.
                if ("payback".equals(order.getTalrevexPayStatus()) || "success".equals(order.getTalrevexPayStatus())) {
                    throw new Exception("状态不正确，无法执行");
                }


                //所有设计到钱的状态也需要做修改
                String talrevexPayStatus = null;
                // The current statuses are passed on as they are, unless they are none, in which
                // case null is sent.
                if (!Objects.equal("none",order.getTalrevexPayStatus())) {
                    talrevexPayStatus = order.getTalrevexPayStatus();
                }
                String payStatus = null;
                if (!Objects.equal("none",order.getPayStatus())) {
                    payStatus =  order.getPayStatus();
                }
                String consumerPayStatus = null;
                Long consumerPaybackPrice = null;
                if (order.getConsumerPayPrice() > 0){//加钱购
                    if ("wait_pay".equals(order.getConsumerPayStatus())){
                        consumerPayStatus = "canceled";
                    }else if ("pay_success".equals(order.getConsumerPayStatus())){
                        consumerPayStatus = "pay_back";
                        consumerPaybackPrice = order.getConsumerPayPrice();
                    }
                }
                int ret = ordersStatusChangeService.doMakeFail(orderId, consumerId,payStatus, talrevexPayStatus,consumerPayStatus, consumerPaybackPrice);
                if (ret == 0) {
                    status.setRollbackOnly();
                    throw new Exception("状态不正确，无法执行");
                }
            }catch (Exception e){
                status.setRollbackOnly();
                throw e;
            } finally {
                ordersConsumerTransactionManager.commit(status);
            }
        }
//=============================================支付中心========================================================
        OrdersDto ods = ordersSimpleService.find(orderId, consumerId);
        if(ods.getTalrevexActualPrice() > 0 ){

            // Each payback is isolated: its exception is only logged. One failing payback does not
            // stop the other, and doMakeFail still returns true, leaving the failure to the
            // records and email the helper writes.
            try { callbackTalrevexPayOrders(ods); } catch (Exception e) { log.error("doMakeFail callbackTalrevexPayOrders error", e); }

        }
        if(ods.getActualPrice() > 0 ){
            try { callbackPayOrders(ods); } catch (Exception e) { log.error("doMakeFail callbackPayOrders error", e); }

        }
//=============================================支付中心========================================================
        return true;
    }

    /**
     * Returns the order's second actual price to the pay center. It records a detail row first,
     * then calls backpayOrder and retries when the call itself fails. If every attempt fails at
     * the call level, it writes a backup record, a serious-exception row and an email, marks the
     * detail unknow and throws. If the call succeeds but the business result fails, it marks the
     * detail failed and throws. If both succeed, it marks the detail payback.
     */
    private void callbackTalrevexPayOrders(OrdersDto order){
        // Inserted before any call, so every outcome below can update the same row through
        // detail.getId().
        TalrevexDeduceDetailDto detail = genTalrevexDeduceDetail(order);

        RpcResult<PayOrdersResult> result = talrevexPayOrdersServiceClient.backpayOrder(order.getId(), order.getTalrevexActualPrice().longValue());

        if(!result.isOpSuccess()){
            PayCenterLog.info("call talrevexPayOrdersServiceClient.backpayOrder  exception developId " + order.getDeveloperId() + "  " + result.getRpcException());
            // Sleeps before each retry and stops at the first call-level success. With
            // try_again_count 2, that is the first call plus two retries, three attempts in all
            // with two pauses.
            for (int i = 0 ; i < OrdersDto.try_again_count; i++){
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = talrevexPayOrdersServiceClient.backpayOrder(order.getId(), order.getTalrevexActualPrice().longValue());
                if(result.isOpSuccess()){
                    break;
                }
                PayCenterLog.info("call talrevexPayOrdersServiceClient.backpayOrder  exception developId" + order.getDeveloperId() + " try again " + i, result.getRpcException());
            }
            if(!result.isOpSuccess()){
                masterOrdersPayCenterExceptionService.insert(order, "payback 兑吧帐户   三次调用支付中心 失败之后备份定单");
                // The serious-exception row gets done 0, a type tag and a small JSON holding the
                // order id and amount. Its id is then quoted in the log and the email so the row
                // can be found.
                OrdersSeriousExcetpionDto serious = new OrdersSeriousExcetpionDto(true);
                serious.setDone(0);
                serious.setStype("TalrevexBackPayOrder");
                serious.setJson("{'orderId':" + order.getId() + ",'money': " + order.getTalrevexActualPrice() + "}");
                masterOrdersSeriousExceptionLogService.insert(serious);
                PayCenterLog.info("try again " +
                        OrdersDto.try_again_count
                        + " failed" +
                        " call  talrevexPayOrdersServiceClient.backpayOrder  exception developId" +
                        order.getDeveloperId() +
                        "  money:  " +
                        order.getTalrevexActualPrice() +
                        "  ordersID : " +
                        order.getId() +
                        "  serioiusId: "
                        + serious.getId(), result.getRpcException());

                String text = "developId: " + order.getDeveloperId() + "  money:  " + order.getTalrevexActualPrice() + "  ordersID : " + order.getId() + "  serioiusId: " + serious.getId();

                text += "call talrevexPayOrdersServiceClient.backpayOrder ";
                //email 告警
                emailService.sendSeriousEmail4PayCenter("向支付中心发送还钱操作异常，等待处理", text);
                // unknow is written because no attempt succeeded at the call level. The exception
                // thrown next reaches doMakeFail, which only logs it.
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(),"unknow");

                throw new RuntimeException("向支付中心发送还钱操作异常，等待处理");
            }

        }
        // Also reached after a retry succeeds, because result then holds that successful response.
        if(result.isOpSuccess()){

            if (!result.getResult().isBizSuccess()) {
                PayCenterLog.info("call talrevexPayOrdersServiceClient.backpayOrder   is failed ");
                //还钱失败,我们认为payback状态
                order.setTalrevexPayStatus("payback");
                masterOrdersPayCenterExceptionService.insert(order,"payback  兑吧帐户  调用支付中心还款，支付中心反馈失败");
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(),"failed");
                throw new RuntimeException("还款失败   ");
            }else {

                // Reached only when both the call and its business result succeeded.
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(),"payback");
            }

        }
    }

    /**
     * Returns actualPrice with the same retry and escalation steps as the helper above. The call
     * carries the developer id, app id, credits and a memo, but this helper writes no detail row
     * and so has no detail status to update.
     */
    private void callbackPayOrders(OrdersDto order){
        PayOrdersExtraParams p = new PayOrdersExtraParams();
        p.setAppId(order.getAppId());
        p.setCredits(order.getCredits());
        p.setMemo("兑换失败，返还资金");
        // The extra params object is built once and reused unchanged for every retry.
        RpcResult<PayOrdersResult> result = payOrdersServiceClient.backpayOrder(order.getDeveloperId(), order.getId(), order.getActualPrice().longValue(),p);
        if(!result.isOpSuccess()){
            PayCenterLog.info("call payOrdersServiceClient.backpayOrder  exception developId " + order.getDeveloperId() + "  " + result.getRpcException());
            for(int i = 0 ; i < OrdersDto.try_again_count; i++){
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = payOrdersServiceClient.backpayOrder(order.getDeveloperId(), order.getId(), order.getActualPrice().longValue(),p);
                if(result.isOpSuccess()){
                    break;
                }
                PayCenterLog.info("call payOrdersServiceClient.backpayOrder  exception developId" + order.getDeveloperId() + " try again " + i);
            }
            if(!result.isOpSuccess()){
                masterOrdersPayCenterExceptionService.insert(order, "payback 三次调用支付中心 失败之后备份定单");
                OrdersSeriousExcetpionDto serious = new OrdersSeriousExcetpionDto(true);
                serious.setDone(0);
                serious.setStype("backPayOrder");
                serious.setJson("{'orderId':" + order.getId() +",'money':" + order.getActualPrice() + "}" );
                masterOrdersSeriousExceptionLogService.insert(serious);
                PayCenterLog.info("try again " +
                        OrdersDto.try_again_count
                        + " failed" +
                        " call payOrdersServiceClient.backpayOrder  exception developId" +
                        order.getDeveloperId() +
                        "  money:  " +
                        order.getActualPrice() +
                        "  ordersID : " +
                        order.getId() +
                        "  serioiusId: "
                        + serious.getId());

                String text = "developId: " + order.getDeveloperId() +
                        "  money:  " +
                        order.getActualPrice() +
                        "  ordersID : " +
                        order.getId() +
                        "  serioiusId: "
                        + serious.getId();

                text += "call payOrdersServiceClient.backpayOrder";
                //email 告警
                emailService.sendSeriousEmail4PayCenter("向支付中心发送还钱操作异常，等待处理", text);

                throw new RuntimeException("向支付中心发送还钱操作异常，等待处理");
            }

        }
        if(result.isOpSuccess()){
            if (!result.getResult().isBizSuccess()) {
                PayCenterLog.info("call payOrdersServiceClient.backpayOrder is failed ");
                //还钱失败,我们认为payback状态
                order.setPayStatus("payback");
                masterOrdersPayCenterExceptionService.insert(order,"payback  调用支付中心还款，支付中心反馈失败");
                throw new RuntimeException("还款失败   ");
            }
        }
    }

    /**
     * Forces consume success on any order not already success or fail, and passes the admin note
     * through to the service.
     */
    @Override
    public boolean doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);

        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            // 状态校验
            if ("success".equals(order.getStatus())||"fail".equals(order.getStatus())) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }

            int ret = ordersStatusChangeService.doForceConsumeSuccess(order.getId(), consumerId, error4admin);

            if (ret == 0) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }

        return true;
    }

    /**
     * Lets an order that allows input again take a new supplier order. Final orders, and orders
     * whose allowInputAgain is false, are refused.
     */
    @Override
    public boolean doUpdateAllowInputUsed(Long orderId, Long consumerId, SupplierOrderDto supplierOrder,
                                          String bizParams, String brief) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
            // 状态校验
            if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())
                    || !order.getAllowInputAgain()) {
                throw new Exception("状态不正确，无法执行");
            }

            // The supplier order is inserted first because its id is written onto the order by the
            // next call.
            supplierOrdersService.insert(supplierOrder);
            int ret = ordersStatusChangeService.doUpdateAllowInputUsed(order.getId(), consumerId, supplierOrder.getId(),
                    bizParams, brief);

            if (ret == 0) {
                throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }
        return true;
    }

    /**
     * Same flow as doUpdateAllowInputUsed, without the brief text.
     */
    @Override
    public boolean doUpdateAllowInputUsed4Object(Long orderId, Long consumerId, SupplierOrderDto supplierOrder,
                                                 String bizParams) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
            // 状态校验
            if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())
                    || !order.getAllowInputAgain()) {
                throw new Exception("状态不正确，无法执行");
            }

            supplierOrdersService.insert(supplierOrder);
            int ret = ordersStatusChangeService.doUpdateAllowInputUsed4Object(order.getId(), consumerId,
                    supplierOrder.getId(), bizParams);

            if (ret == 0) {
                throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }
        return true;
    }

    /**
     * Moves an order out of create only. Any other status, including ones already consumed, is
     * refused.
     */
    @Override
    public boolean doMakeConsumeSuccess(Long orderId, Long consumerId) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);

        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            // 状态校验
            if (!"create".equals(order.getStatus())) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }

            int ret = ordersStatusChangeService.doMakeConsumeSuccess(order.getId(), consumerId);
            if (ret == 0) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }

        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }

        return true;
    }

    /**
     * Also allowed only from create, and stores the given fail type and the three error texts
     * through the service.
     */
    @Override
    public boolean doMakeConsumeFail(Long orderId, Long consumerId, Integer failType, String error4consumer,
                                     String error4developer, String error4admin) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);

        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            // 状态校验
            if (!"create".equals(order.getStatus())) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }

            int ret = ordersStatusChangeService.doMakeConsumeFail(order.getId(), consumerId, failType, error4consumer,
                    error4developer, error4admin);
            if (ret == 0) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }

        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }

        return true;
    }

    /**
     * Builds and inserts the payback detail row for the second actual price, with status create
     * and operation type payback, and returns it so the caller can update it by id.
     */
    private TalrevexDeduceDetailDto genTalrevexDeduceDetail(OrdersDto order) {
        TalrevexDeduceDetailDto detail = new TalrevexDeduceDetailDto();

        detail.setOperationStatus("create");
        detail.setAppId(order.getAppId());
        // The activity is looked up only when relationId is set. Otherwise the activity id and
        // title stay unset.
        if (!Objects.equal(null,order.getRelationId())){
            OperatingActivityDto ado = remoteOperatingActivityServiceNew.find(order.getRelationId());
            detail.setActivityId(ado.getActivityId());
            detail.setActivityTitle(ado.getTitle());
        }

        AppDO app = remoteAppService.find(order.getAppId());
        detail.setAppName(app.getName());

        detail.setActivityType(String.valueOf(order.getRelationType()));
        detail.setDevelopId(order.getDeveloperId());
        detail.setOrderNo(order.getOrderNum());
        detail.setOrderId(order.getId());

        // The amount goes through string concatenation and then a parse, so a null price becomes
        // "null" and Double.parseDouble throws NumberFormatException.
        detail.setOperationMoney(Double.parseDouble(order.getTalrevexActualPrice() + ""));
        detail.setMemo("请求支付 定单");
        detail.setOperationType("payback");
        remoteTalrevexDeduceDetailService.insert(detail);
        return detail;
    }

    /**
     * Marks the extra payment as paid back. This needs an order in after_send whose consumer pay
     * status is pay_success.
     */
    @Override
    public boolean doAmbPayBack(Long orderId, Long consumerId) throws Exception {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = ordersConsumerTransactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);

            // 状态校验
            if (!"after_send".equals(order.getStatus()) || !"pay_success".equals(order.getConsumerPayStatus())) {
                throw new Exception("状态不正确，无法进行审核操作");
            }

            int ret = ordersStatusChangeService.doAmbConsumerPayStatusPayBack(orderId, consumerId);
            if (ret == 0) {
                throw new Exception("状态不正确，无法执行");
            }

        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            ordersConsumerTransactionManager.commit(status);
        }

        return true;
    }

}

/*
 * Moves an order through its lifecycle (audit pass or reject, consume success or fail, final
 * success or fail, and the Amb pay, send and pay-back steps) by reading the order row, checking
 * its status fields and running one conditional update through the status-change DAO. Every public
 * method except the DTO overload of doAuditPass opens its own Spring transaction and calls commit
 * in a finally block. On error the status is first marked rollback-only, so that commit rolls back
 * instead. A zero row count from the DAO is turned into an exception, just like a failed precheck.
 * doMakeFail also refunds money through two pay-center clients after its transaction commits,
 * retrying failed calls and recording exception rows and alert mail when the retries run out.
 */
package cn.com.talrevex.order.center.biz.service.orders.manager.impl;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.activity.center.api.remoteservice.activity.RemoteOperatingActivityServiceNew;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersStatusChangeDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersPayCenterExceptionDao;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersSeriousExceptionLogDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersSeriousExcetpionEntity;
import cn.com.talrevex.order.center.biz.service.email.EmailService;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.manager.OrdersStatusChangeManager;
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
import cn.com.talrevex.wolf.utils.BeanUtils;

import com.google.common.base.Objects;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Service("ordersStatusChangeManager")
public class OrdersStatusChangeManagerImpl  implements OrdersStatusChangeManager {
    /**
     * Used only by doMakeFail, to log refund errors that are swallowed so the method can go on.
     */
    private static Logger log =  LoggerFactory.getLogger(OrdersStatusChangeManagerImpl.class);

    @Autowired
    private OrdersStatusChangeDao ordersStatusChangeDAO;

    @Autowired
    private OrdersSimpleService ordersSimpleService;

    @Autowired
    private PlatformTransactionManager transactionManager;
    
    @Autowired
    private RemoteAppService remoteAppService;

    @Autowired
    private SupplierOrdersService supplierOrdersService;

    @Autowired
    private MasterOrdersPayCenterExceptionDao masterOrdersPayCenterExceptionDAO; //支付中心调用异常记录

    @Autowired
    private MasterOrdersSeriousExceptionLogDao masterOrdersSeriousExceptionLogDAO; //支付中心调用异常记录

    @Autowired
    private PayOrdersServiceClient payOrdersServiceClient;

    @Autowired
    private TalrevexPayOrdersServiceClient talrevexPayOrdersServiceClient;

    @Autowired
    private EmailService emailService;
    
    @Autowired
    private RemoteTalrevexDeduceDetailService remoteTalrevexDeduceDetailService;
    
    @Autowired
    private RemoteOperatingActivityServiceNew remoteOperatingActivityServiceNew;
    
	@Override
	public boolean doAmbPaySuccess(Long orderId, Long consumerId) throws Exception {
		/*
		 * 状态必须为consume_success
		 */
		TransactionDefinition def = new DefaultTransactionDefinition();
		TransactionStatus status = transactionManager.getTransaction(def);
		try {
			// 先校验订单状态
			OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
			// A repeated call sees consumerPayStatus no longer wait_pay (if the DAO changed it)
			// and is rejected here, not updated twice.
			if (!"consume_success".equals(order.getStatus())
					|| !"wait_pay".equals(order.getConsumerPayStatus())) {
				throw new Exception("状态不正确，无法进行审核操作");
			}
			int ret = ordersStatusChangeDAO.doAmbConsumerPayStatusPaySuccess(orderId, consumerId);
			if (ret == 0) {
				throw new Exception("状态不正确，无法执行");
			}
		} catch (Exception e1) {
			// Marking rollback-only before the commit in finally makes Spring roll back instead;
			// the exception is then rethrown to the caller.
			status.setRollbackOnly();
			throw e1;
		} finally {
			transactionManager.commit(status);
		}
		return true;
	}
    
	@Override
	public boolean doAmbStatusAfterSend(Long orderId, Long consumerId) throws Exception {
		/*
		 * 状态必须为consume_success
		 */
		TransactionDefinition def = new DefaultTransactionDefinition();
		TransactionStatus status = transactionManager.getTransaction(def);
		try {
			// 先校验订单状态
			OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
			if (!"consume_success".equals(order.getStatus())
					|| !"pay_success".equals(order.getConsumerPayStatus())) {
				throw new Exception("状态不正确，无法进行审核操作");
			}
			int ret = ordersStatusChangeDAO.doAmbStatusAfterSend(orderId, consumerId);
			if (ret == 0) {
				throw new Exception("状态不正确，无法执行");
			}
		} catch (Exception e1) {
			status.setRollbackOnly();
			throw e1;
		} finally {
			transactionManager.commit(status);
		}
		return true;
	}
	
    @Override
	public boolean doAuditPass(Long orderId, Long consumerId) throws Exception {
        /*
            审核状态必须为 wait

         */
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            // 先校验订单状态
            OrdersDto order = ordersSimpleService.select4updatelock(orderId,consumerId);
            if (order.getConsumerPayPrice() > 0 && !"pay_success".equals(order.getConsumerPayStatus())) {
                throw new Exception("加钱购付费状态异常");
            }
            // Both the audit status wait and the order status consume_success are needed, so an
            // order that was already audited or has not finished consuming is refused.
            if (!"wait".equals(order.getAuditStatus()) || !"consume_success".equals(order.getStatus())) {
                throw new Exception("状态不正确，无法进行审核操作");
            }
            // These setters change only the locked DTO, and the DAO call gets just the two ids.
            order.setAuditStatus("pass");
            order.setAuditTime(new Date());
            int ret = ordersStatusChangeDAO.doAuditPass(orderId, consumerId);
            if(ret == 0){
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e1) {
            status.setRollbackOnly();
            throw e1;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    }

    @Override
    public boolean doAuditPass(OrdersDto order) throws Exception {
        /*
            审核状态必须为 wait

         */
        if (order.getConsumerPayPrice() > 0 && !"pay_success".equals(order.getConsumerPayStatus())) {
            throw new Exception("加钱购付费状态异常");
        }
        if (!"wait".equals(order.getAuditStatus()) || !"consume_success".equals(order.getStatus())) {
            throw new Exception("状态不正确，无法进行审核操作");
        }
        order.setAuditStatus("pass");
        order.setAuditTime(new Date());
        int ret = ordersStatusChangeDAO.doAuditPass(order.getId(), order.getConsumerId());
        if(ret == 0){
        	throw new Exception("状态不正确，无法执行");
        }

        return true;
    }

    @Override
	public boolean doAuditReject(Long orderId, Long consumerId) throws Exception {
        /*
            审核状态必须为 wait

         */
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            // 先校验订单状态
            OrdersDto order = ordersSimpleService.select4updatelock(orderId,consumerId);
            if (order.getConsumerPayPrice() > 0 && !"pay_success".equals(order.getConsumerPayStatus())) {
                throw new Exception("加钱购付费状态异常");
            }
            if (!"wait".equals(order.getAuditStatus()) || !"consume_success".equals(order.getStatus())) {
                // The catch below marks rollback-only again; a second mark has no further effect.
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法进行审核操作");
            }
            order.setAuditStatus("reject");
            order.setAuditTime(new Date());
            order.setError4Consumer("审核不通过");
            order.setError4Developer("审核不通过");
            order.setError4Admin("审核不通过");
            order.setFailType(OrdersDto.FailTypeAuditReject);
            // Passes the fields set just above; the ids come from the locked row, not the
            // arguments.
            int ret = ordersStatusChangeDAO.doAuditReject(order.getId(), order.getConsumerId(), order.getError4Consumer(), order.getError4Developer(), order.getError4Admin(),order.getFailType());
            if(ret == 0){
            	status.setRollbackOnly();
            	throw new Exception("状态不正确，无法执行");
            }
        }catch (Exception e1) {
            status.setRollbackOnly();
            throw e1;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    }

    /*
        将订单置为成功
     */
    @Override
	public boolean doMakeSuccess(Long orderId, Long consumerId) throws Exception {
        /*
            状态不能等于 success 或者 fail
        */
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        // When the status joins an outer transaction, isNewTransaction is false and the method
        // stops before the try, so no commit is attempted.
        if (!status.isNewTransaction()) {
            //todo 记错误日志
            throw new Exception("doMakeSuccess 不能嵌套事务");
        }
        try {
            // 先校验订单状态
        	OrdersDto order = ordersSimpleService.select4updatelock(orderId,consumerId);
        	
        	if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法进行成功操作");
            }
            // The supplier order is updated before the order row, and an exception from it ends in
            // the catch below and in rollback.
            if (order.getSupplierOrderId() != null) {
            	SupplierOrderDto so4u = new SupplierOrderDto(order.getSupplierOrderId());
            	so4u.setStatus("success");
            	supplierOrdersService.update(so4u);
            }
            //无需操作的支付状态，保持为null
            String talrevexPayStatus = null;
            // A pay status of none gives null, which per the comment above means the status is
            // left alone; any other value, such as wait, gives success.
            if (Objects.equal("none", order.getTalrevexPayStatus())) {
            	//无需支付
            } else {
            	talrevexPayStatus = "success";
            }
            String payStatus = null;
            if (Objects.equal("none", order.getPayStatus())) {
            	//无需支付
            } else {
            	payStatus = "successs";
            }
            String consumerPayStatus = null;
            // consumerPayStatus gets a value only when extra payment was made and paid: price 50
            // with pay_success gives success, while price 50 with wait_pay or price 0 gives null.
            if (order.getConsumerPayPrice() > 0) {
                if ("pay_success".equals(order.getConsumerPayStatus())) {
                    consumerPayStatus = "success";
                }
            }
            int ret = ordersStatusChangeDAO.doMakeSuccess(orderId,consumerId,payStatus,talrevexPayStatus,consumerPayStatus);
            if(ret == 0){
            	status.setRollbackOnly();
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e1) {
            status.setRollbackOnly();
            throw e1;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    }

    /*
        将订单置为失败，有实付金额时需要向支付中心发起退款
     */
    @Override
	public boolean doMakeFail(Long orderId, Long consumerId) throws Exception {
        //无需退款的订单直接置为失败
        OrdersDto tempOrder = ordersSimpleService.find(orderId, consumerId);
        // For example, actualPrice 0 and talrevexActualPrice 0 take this short path, while
        // actualPrice 0 and talrevexActualPrice 200 take the full path and refund only the 200.
        if (tempOrder.getActualPrice().intValue() <= 0 && tempOrder.getTalrevexActualPrice().intValue() <= 0) {
            TransactionDefinition def = new DefaultTransactionDefinition();
            TransactionStatus status = transactionManager.getTransaction(def);
            try {
                OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
                if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())) {
                    status.setRollbackOnly();
                    throw new Exception("状态不正确，无法执行失败操作");
                }
                String consumerPayStatus = null;
                Long consumerPaybackPrice = null;
                // The extra payment maps as follows: wait_pay becomes canceled with no refund
                // amount, pay_success becomes pay_back with the refund amount equal to
                // consumerPayPrice, and any other status leaves both null.
                if (order.getConsumerPayPrice() > 0) {
                    if ("wait_pay".equals(order.getConsumerPayStatus())) {
                        consumerPayStatus = "canceled";
                    } else if ("pay_success".equals(order.getConsumerPayStatus())) {
                        consumerPayStatus = "pay_back";
                        consumerPaybackPrice = order.getConsumerPayPrice();
                    }
                }
                // Both pay statuses are null here because neither side has money to return.
                int ret = ordersStatusChangeDAO.doMakeFail(orderId, consumerId, null, null, consumerPayStatus, consumerPaybackPrice);
                if (ret == 0) {
                    status.setRollbackOnly();
                    throw new Exception("状态不正确，无法执行");
                }
            } catch (Exception e) {
                status.setRollbackOnly();
                throw e;
            } finally {
                transactionManager.commit(status);
            }

            return true;
        }
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        // Refunds run after the commit below; if this were joined to an outer transaction, that
        // commit would not end it, and money could be returned before the failure is stored.
        if (!status.isNewTransaction()) {
            //todo 记错误日志
            throw new Exception("doMakeFail 不能嵌套事务");
        }
        try {
            // 先校验订单状态
        	OrdersDto order = ordersSimpleService.select4updatelock(orderId,consumerId);
        	
        	//不能是成功或失败状态，第三方状态不能是成功或失败
            if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())) {
            	throw new Exception("状态不正确，无法执行");
            }
            // Rejecting orders whose developer or talrevex side already shows success or payback
            // keeps a refund from being started twice for one order.
            if (Objects.equal("successs", order.getPayStatus())
                || Objects.equal("payback", order.getPayStatus())) {
            	throw new Exception("状态不正确，无法执行");
            }
            if (Objects.equal("payback", order.getTalrevexPayStatus())
                || Objects.equal("success", order.getTalrevexPayStatus())) {
            	throw new Exception("状态不正确，无法执行");
            }

            
            //无需操作的支付状态，保持为null
            String talrevexPayStatus = null;
            // Unlike doMakeSuccess, a pay status that is not none is passed on unchanged, not
            // replaced.
            if (Objects.equal("none", order.getTalrevexPayStatus())) {
            	//无需支付
            } else {
            	talrevexPayStatus = order.getTalrevexPayStatus();
            }

            String payStatus = null;
            if (Objects.equal("none", order.getPayStatus())) {
            	//无需支付
            } else {
            	payStatus = order.getPayStatus();
            }

            String consumerPayStatus = null;
            Long consumerPaybackPrice = null;
            if (order.getConsumerPayPrice() > 0) {
                if ("wait_pay".equals(order.getConsumerPayStatus())) {
                    consumerPayStatus = "canceled";
                } else if ("pay_success".equals(order.getConsumerPayStatus())) {
                    consumerPayStatus = "pay_back";
                    consumerPaybackPrice = order.getConsumerPayPrice();
                }
            }

            // The consumer extra-payment mapping is the same as in the short path above.
            int ret = ordersStatusChangeDAO.doMakeFail(orderId, consumerId, payStatus, talrevexPayStatus, consumerPayStatus,consumerPaybackPrice);
            if(ret == 0){
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            transactionManager.commit(status);
        }


        //跟支付中心发起退款
        /*此处要查询一次数据库，不能用之前的实体，因为数据库调用可能部分成功，如果binlog处理了部分操作，则刚才的实体中对应部分的信息是旧信息*/
        OrdersDto ods = ordersSimpleService.find(orderId, consumerId);
        // The two refunds are independent: a failed refund to the talrevex account is only logged so
        // the developer refund below still runs.
        if (ods.getTalrevexActualPrice().intValue() > 0) {
            // Each refund is in its own try, so a failure is only logged and the method still
            // returns true.
            try {
            	callbackTalrevexPayOrders(ods);
            } catch (Exception e) {
                log.error("doMakeFail callbackTalrevexPayOrders error", e);
                //如果退兑吧帐户 失败了依然要继续给开发者退款
            }
        }
        if (ods.getActualPrice().intValue() > 0) {
            try {
            	callbackPayOrders(ods);
            } catch (Exception e) {
                log.error("doMakeFail callbackPayOrders error", e);
            }
        }

        return true;
    }
    
    
    /**
     * Refunds the talrevex side of the order. A deduce detail is written first, so every outcome
     * below can update it by its id.
     */
    private void callbackTalrevexPayOrders(OrdersDto order) {
    	
        // The detail is inserted with operation status create before any RPC, so every outcome
        // below can update it by detail.getId().
        TalrevexDeduceDetailDto detail = genTalrevexDeduceDetail(order);
        
        // The refund amount is talrevexActualPrice cut to int.
        RpcResult<PayOrdersResult> result = talrevexPayOrdersServiceClient.backpayOrder(order.getId(),order.getTalrevexActualPrice().intValue());
        // isOpSuccess false means the RPC itself failed; the call is then repeated up to
        // try_again_count more times, each after a pause of try_again_interval_time milliseconds.
        if(!result.isOpSuccess()){
            PayCenterLog.info("call talrevexPayOrdersServiceClient.backpayOrder  exception developId " + order.getDeveloperId() + "  " +result.getRpcException());

            for (int i=0;i<OrdersDto.try_again_count;i++) {
                // sleepUninterruptibly keeps sleeping through interrupts and sets the thread's
                // interrupt flag again when it returns.
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = talrevexPayOrdersServiceClient.backpayOrder(order.getId(),order.getTalrevexActualPrice().intValue());
                if(result.isOpSuccess()) break;
                PayCenterLog.info("call talrevexPayOrdersServiceClient.backpayOrder  exception developId" + order.getDeveloperId() + " try again " + i,result.getRpcException());
            }
            // Once retries run out, the method backs up the order, writes a serious-exception row
            // with done 0, logs, mails, marks the detail unknow and throws, and doMakeFail logs
            // that throw.
            if(!result.isOpSuccess()){
                //调用三次不成功

                //1.存到异常表
                masterOrdersPayCenterExceptionDAO.insert((OrdersEntity) BeanUtils.copy(order, OrdersEntity.class), "payback 兑吧帐户   三次调用支付中心 失败之后备份定单");
                //2.存到异常明细表
                OrdersSeriousExcetpionEntity serious = new OrdersSeriousExcetpionEntity(true);
                serious.setDone(0);  //0表示未发邮件报警
                serious.setStype("TalrevexBackPayOrder");

                // For order 42 with 300 to return this stores {'orderId':42,'money': 300}.
                serious.setJson("{'orderId':"+order.getId()+",'money': "+order.getTalrevexActualPrice() +"}");
                masterOrdersSeriousExceptionLogDAO.insert(serious);

                //打印异常日志
                PayCenterLog.info("try again " + OrdersDto.try_again_count + " failed" + " call  talrevexPayOrdersServiceClient.backpayOrder  exception developId" + order.getDeveloperId()
                        + "  money:  " + order.getTalrevexActualPrice() + "  ordersID : "+ order.getId()+"  serioiusId: "+serious.getId()
                   ,result.getRpcException());

                //3.发送邮件
                String text ="developId: " + order.getDeveloperId() + "  money:  " + order.getTalrevexActualPrice() + "  ordersID : "+ order.getId()+"  serioiusId: "+serious.getId();
                text+=("call talrevexPayOrdersServiceClient.backpayOrder ");
                emailService.sendSeriousEmail4PayCenter("向支付中心发送还钱操作异常，等待处理", text);
                
                // unknow records that the pay center never answered, so whether the money moved is
                // not known.
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(), "unknow");
                
                throw new RuntimeException("向支付中心发送还钱操作异常，等待处理");
            }
        }

        // The call reached the pay center, so the business flag decides: a failure gives detail
        // failed and an exception, a success gives detail payback.
        if(result.isOpSuccess()){
            if(!result.getResult().isBizSuccess()){
                PayCenterLog.info("call talrevexPayOrdersServiceClient.backpayOrder   is failed ");
                // This changes only the DTO, which is then copied into the exception table; the
                // order row is not updated here.
                order.setTalrevexPayStatus("payback");
                masterOrdersPayCenterExceptionDAO.insert((OrdersEntity) BeanUtils.copy(order, OrdersEntity.class), "payback  兑吧帐户  调用支付中心还款，支付中心反馈失败");
                remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(), "failed");
                throw new RuntimeException("还款失败   ");
            } else {
            	remoteTalrevexDeduceDetailService.updateTalrevexDeduceDetail(detail.getId(), "payback");
            }
            
            
        }
    }
    
    /**
     * Refunds the developer side of the order. It works like callbackTalrevexPayOrders but writes no
     * deduce detail, and the retry log does not include the RPC exception.
     */
    private void callbackPayOrders(OrdersDto order) {
        // Extra parameters sent with the developer refund: the app, the credits and a fixed memo.
        PayOrdersExtraParams p = new PayOrdersExtraParams();
        p.setAppId(order.getAppId());
        p.setCredits(order.getCredits());
        p.setMemo("兑换失败，返还资金");
        // The refund amount is actualPrice cut to int.
        RpcResult<PayOrdersResult> result = payOrdersServiceClient.backpayOrder(order.getDeveloperId(),order.getId(),order.getActualPrice().intValue(),p);
        if(!result.isOpSuccess()){
            PayCenterLog.info("call payOrdersServiceClient.backpayOrder  exception developId " + order.getDeveloperId() + "  " +result.getRpcException());

            for (int i=0;i<OrdersDto.try_again_count;i++) {
                Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
                result = payOrdersServiceClient.backpayOrder(order.getDeveloperId(),order.getId(),order.getActualPrice().intValue(),p);
                if(result.isOpSuccess()) break;
                // Unlike the talrevex refund, the retry log line does not include the RPC
                // exception.
                PayCenterLog.info("call payOrdersServiceClient.backpayOrder  exception developId" + order.getDeveloperId() + " try again " + i);
            }
            // Exhausted retries get the same backup, serious row, log and mail as the talrevex
            // side, but no deduce detail is updated.
            if(!result.isOpSuccess()){
                //调用三次不成功

                //1.存到异常表
                masterOrdersPayCenterExceptionDAO.insert((OrdersEntity) BeanUtils.copy(order, OrdersEntity.class), "payback 三次调用支付中心 失败之后备份定单");
                //2.存到异常明细表
                OrdersSeriousExcetpionEntity serious = new OrdersSeriousExcetpionEntity(true);
                serious.setDone(0);  //0表示未发邮件报警
                serious.setStype("backPayOrder");

                serious.setJson("{'orderId':"+order.getId()+",'money':"+order.getActualPrice() +"}");
                masterOrdersSeriousExceptionLogDAO.insert(serious);

                //打印异常日志
                PayCenterLog.info("try again " + OrdersDto.try_again_count + " failed" + " call payOrdersServiceClient.backpayOrder  exception developId" + order.getDeveloperId()
                        + "  money:  " + order.getActualPrice() + "  ordersID : "+ order.getId()+"  serioiusId: "+serious.getId()
                   );

                //3.发送邮件
                String text ="developId: " + order.getDeveloperId() + "  money:  " + order.getActualPrice() + "  ordersID : "+ order.getId()+"  serioiusId: "+serious.getId();
                text+= ("call payOrdersServiceClient.backpayOrder");
                emailService.sendSeriousEmail4PayCenter("向支付中心发送还钱操作异常，等待处理", text);

                throw new RuntimeException("向支付中心发送还钱操作异常，等待处理");
            }
        }


        // Reached after a successful call or a successful retry; a business failure is backed up
        // and thrown.
        if(result.isOpSuccess() && !result.getResult().isBizSuccess()){
                PayCenterLog.info("call payOrdersServiceClient.backpayOrder is failed ");
                // As on the talrevex side, this changes only the copy saved to the exception
                // table.
                order.setPayStatus("payback");
                masterOrdersPayCenterExceptionDAO.insert((OrdersEntity) BeanUtils.copy(order, OrdersEntity.class), "payback  调用支付中心还款，支付中心反馈失败");
                throw new RuntimeException("还款失败   ");
        }
    }


    /*
        强制将订单设置为消费成功
     */
    @Override
	public boolean doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin) throws Exception{
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId,consumerId);
            
            //不能是成功或失败状态
            if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())) {
            	status.setRollbackOnly();
            	throw new Exception("状态不正确，无法执行");
            }
            int ret = ordersStatusChangeDAO.doForceConsumeSuccess(order.getId(),consumerId,error4admin);
            if(ret == 0){
            	status.setRollbackOnly();
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    }
    
    @Override
    public boolean doUpdateAllowInputUsed(Long orderId, Long consumerId, SupplierOrderDto supplierOrder,String bizParams,String brief)throws Exception {
        /*
            状态不能等于 success 或者 fail
         */
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            // 先校验订单状态
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
            if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())
                || !order.getAllowInputAgain()) {
                throw new Exception("状态不正确，无法执行");
            }
            // The supplier order is inserted first, and its getId() is then handed to the order
            // update, all inside one transaction.
            supplierOrdersService.insert(supplierOrder);
            int ret = ordersStatusChangeDAO.doUpdateAllowInputUsed(order.getId(), consumerId, supplierOrder.getId(),bizParams,brief);
            if(ret == 0){
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e1) {
            status.setRollbackOnly();
            throw e1;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    
    }
    
    @Override
    public boolean doUpdateAllowInputUsed4Object(Long orderId, Long consumerId, SupplierOrderDto supplierOrder,String bizParams)
            throws Exception {
        /*
            状态不能等于 success 或者 fail
         */
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            // 先校验订单状态
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
            if ("success".equals(order.getStatus()) || "fail".equals(order.getStatus())
                || !order.getAllowInputAgain()) {
                throw new Exception("状态不正确，无法执行");
            }
            supplierOrdersService.insert(supplierOrder);
            int ret = ordersStatusChangeDAO.doUpdateAllowInputUsed4Object(order.getId(), consumerId, supplierOrder.getId(),bizParams);
            if(ret == 0){
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e1) {
            status.setRollbackOnly();
            throw e1;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    }

    @Override
    public boolean doMakeConsumeSuccess(Long orderId, Long consumerId) throws Exception {
        TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            // 先校验订单状态
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
            //不在等待消费的状态下，不能执行此操作
            if (!"create".equals(order.getStatus())) {
            	status.setRollbackOnly();
            	throw new Exception("状态不正确，无法执行");
            }
            int ret = ordersStatusChangeDAO.doMakeConsumeSuccess(order.getId(), consumerId);
            if(ret == 0){
            	status.setRollbackOnly();
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    }

    @Override
    public boolean doMakeConsumeFail(Long orderId, Long consumerId, Integer failType, String error4consumer, String error4developer, String error4admin) throws Exception {
    	TransactionDefinition def = new DefaultTransactionDefinition();
        TransactionStatus status = transactionManager.getTransaction(def);
        try {
            OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
          //不在等待消费的状态下，不能执行此操作
            if (!"create".equals(order.getStatus())) {
                status.setRollbackOnly();
                throw new Exception("状态不正确，无法执行");
            }
            int ret = ordersStatusChangeDAO.doMakeConsumeFail(order.getId(), consumerId, failType, error4consumer, error4developer, error4admin);
            if(ret == 0){
            	status.setRollbackOnly();
            	throw new Exception("状态不正确，无法执行");
            }
        } catch (Exception e) {
            status.setRollbackOnly();
            throw e;
        } finally {
            transactionManager.commit(status);
        }

        return true;
    }

    /**
     * Builds the talrevex refund record from the order and inserts it, returning the same object
     * for later status updates.
     */
    private TalrevexDeduceDetailDto genTalrevexDeduceDetail(OrdersDto order){
      TalrevexDeduceDetailDto detail = new TalrevexDeduceDetailDto();
      //以下是基础字段
      detail.setOperationStatus("create");
      detail.setAppId(order.getAppId());
      
      // Objects.equal with null is a null check: without a relationId the activity lookup is
      // skipped and the activity fields stay unset.
      if( !Objects.equal(null, order.getRelationId()) ) {
    	  OperatingActivityDto ado = remoteOperatingActivityServiceNew.find(order.getRelationId());
    	  detail.setActivityId(ado.getActivityId());
    	  detail.setActivityTitle(ado.getTitle());
      }
      // The app lookup always runs; it is not guarded like the activity lookup.
      AppDO app = remoteAppService.find(order.getAppId());
      detail.setAppName(app.getName());
      
      // String concatenation gives "null" when relationType is null.
      detail.setActivityType(""+order.getRelationType());
      detail.setDevelopId(order.getDeveloperId());
      detail.setOrderNo(order.getOrderNum());
      detail.setOrderId(order.getId());
      //本次操作支付金额，（冻结、发券、成功为请求金额，失败为实际金额）
      detail.setOperationMoney(Double.parseDouble(""+order.getTalrevexActualPrice()));
      detail.setMemo("请求支付 定单");
      //操作类型
      detail.setOperationType("payback");
      //以上是基础字段
      remoteTalrevexDeduceDetailService.insert(detail);
      return detail;
    }

	@Override
	public boolean doAmbPayBack(Long orderId, Long consumerId) throws Exception {
		/*
		 * 状态必须为after_send
		 */
		TransactionDefinition def = new DefaultTransactionDefinition();
		TransactionStatus status = transactionManager.getTransaction(def);
		try {
			// 先校验订单状态
			OrdersDto order = ordersSimpleService.select4updatelock(orderId, consumerId);
			if (!"after_send".equals(order.getStatus())
					|| !"pay_success".equals(order.getConsumerPayStatus())) {
				throw new Exception("状态不正确，无法进行审核操作");
			}
			int ret = ordersStatusChangeDAO.doAmbConsumerPayStatusPayBack(orderId, consumerId);
			if (ret == 0) {
				throw new Exception("状态不正确，无法执行");
			}
		} catch (Exception e1) {
			status.setRollbackOnly();
			throw e1;
		} finally {
			transactionManager.commit(status);
		}
		return true;
	}
}

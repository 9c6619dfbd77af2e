/*
 * Decides whether a consumer may open an after-sale request on an "amb" sub-order, records such a
 * request, and cancels one. Each check loads the order through orderReadManagerBo, requires
 * sub-order type "amb", then reads the sub-order's ship status and any linked after-sale record; a
 * missing, "reject" or "canceled" record allows a new request. submit and cancel each run in a
 * transaction taken from creditsMasterTransactionManager and move the order between "fast" entries
 * in ambOrderFastBo according to ship status and after-sale status. submit re-checks only the ship
 * status, so order status, ownership and earlier after-sale records are covered only by the
 * can-submit checks.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleOrderFasterBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleOrdersBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbPostsaleOrdersService;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Service("ambPostsaleService")
public class AmbPostsaleBoImpl implements AmbPostsaleBo {

    private static Logger log = LoggerFactory.getLogger(AmbPostsaleBoImpl.class);

    @Autowired
    private AmbPostsaleOrderFasterBo ambPostsaleOrderFasterBo;

    @Autowired
    private AmbPostsaleOrdersBo ambPostsaleOrdersBo;

    @Autowired
    private AmbOrderFastBo ambOrderFastBo;

    @Autowired
    private PlatformTransactionManager creditsMasterTransactionManager;
    @Autowired
    private OrderReadManagerBo orderReadManagerBo;

    @Autowired
    private AmbPostsaleOrdersService ambPostsaleOrdersService;

    @Autowired
    private RemoteConsumerService remoteConsumerService;
    @Autowired
    private AmbSubOrdersService ambSubOrdersService;

    /**
     * Passes a null amount, which is never read because isAfterFill is false.
     */
    @Override
    public void canSubmitPostsaleBeforeFill(final Long orderId, final Long consumerId)
            throws Exception {
        canSubmitPostsale(orderId, consumerId, false, null);
    }

    /**
     * Same checks as before filling, plus a cap on postsaleMoney against the order's
     * consumerPayPrice.
     */
    @Override
    public void canSubmitPostsaleAfterFill(final Long orderId, final Long consumerId, final Long postsaleMoney)
            throws Exception {
        canSubmitPostsale(orderId, consumerId, true, postsaleMoney);
    }

    /**
     * Reports refusal by throwing an Exception whose message names the failed check, and returns
     * normally when submission is allowed. Checks run in this order: arguments, order existence,
     * "amb" type, "after_send" status, amount, ownership, ship status, earlier after-sale.
     */
    private void canSubmitPostsale(final Long orderId, final Long consumerId, final boolean isAfterFill,
                                   final Long postsaleMoney) throws Exception {
        if (orderId == null || consumerId == null) {
            throw new Exception("参数不全");
        }
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        if (order == null) {//订单不存在
            throw new Exception("订单不存在(1)");
        }
        if (!"amb".equals(order.getSubOrderType())) {
            throw new Exception("订单不存在(2)");
        }
        //订单状态已经改变
        if (!"after_send".equals(order.getStatus())) {
            throw new Exception("订单状态异常");
        }
        if (isAfterFill) {
            //售后金额不得大于支付金额
            if (postsaleMoney > order.getConsumerPayPrice()) {
                throw new Exception("退款金额不得大于支付金额");
            }
        }
        // Both consumer id and app id must match the order, and a mismatch gets the same "order
        // does not exist" wording, told apart only by the suffix "(3)".
        ConsumerDO consumer = remoteConsumerService.find(consumerId);
        if ((!order.getConsumerId().equals(consumer.getId())) || !order.getAppId().equals(consumer.getAppId())) {
            throw new Exception("订单不存在(3)");
        }
        AmbSubOrdersDto sub = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
        if (sub == null) {
            throw new Exception("订单不存在(4)");
        }
        //当前状态生效中
        if (!"shipped".equals(sub.getShipStatus()) && !"received".equals(sub.getShipStatus())) {
            throw new Exception("订单不存在(5)");
        }

        // A null link means no after-sale was ever opened on this sub-order.
        if (sub.getAmbPostsaleOrdersId() == null) {
            return;
        } else {
            // Only a prior record in "reject" or "canceled" status permits a new one, so any other
            // status, such as "wait" or "agree", throws.
            AmbPostsaleOrdersDto postsaleOrdersDto = ambPostsaleOrdersService.find(sub.getAmbPostsaleOrdersId());
            if (postsaleOrdersDto == null) {//售后单不存在表示可以进行售后操作
                return;
            } else if ("reject".equals(postsaleOrdersDto.getPostsaleStatus()) || "canceled"
                    .equals(postsaleOrdersDto.getPostsaleStatus())) {//售后拒绝表示可以进行下一次售后操作
                return;
            } else {
                throw new Exception("售后状态不符");
            }
        }

    }

    /**
     * Order of steps: drop the ship-status fast entry, insert the after-sale record, add the
     * wait-postsale fast entry, link the record's id to the sub-order, then refresh the after-sale
     * fast info. The id linked to the sub-order is read from the dto after the insert.
     */
    @Override
    public void submit(AmbPostsaleOrdersDto ambPostsaleOrdersDto, Long consumerId) throws Exception {
        // A DefaultTransactionDefinition uses PROPAGATION_REQUIRED, so this joins a caller's
        // transaction if one is active.
        TransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
        TransactionStatus transactionStatus = creditsMasterTransactionManager.getTransaction(transactionDefinition);
        try {
            AmbSubOrdersDto sub = ambSubOrdersService.findSubOrderById(ambPostsaleOrdersDto.getAmbSubOrdersId());
            // Example: "shipped" removes the wait-receive entry and "received" removes the
            // received entry. Any other status throws before anything is inserted.
            if ("shipped".equals(sub.getShipStatus())) {
                ambOrderFastBo.removeOrderFastWaitReceive(sub.getOrdersId());
            } else if ("received".equals(sub.getShipStatus())) {
                ambOrderFastBo.removeOrderFastReceived(sub.getOrdersId());
            } else {
                throw new Exception("订单所在状态不允许发起售后！");
            }
            ambPostsaleOrdersService.insert(ambPostsaleOrdersDto);
            ambOrderFastBo.createOrderFastWaitPostsale(sub.getOrdersId(), consumerId);
            ambSubOrdersService.updateAmbPostsaleOrderIdById(sub.getId(), ambPostsaleOrdersDto.getId());
            //增加一个快速表
            ambPostsaleOrderFasterBo.addOrUpdateOrderInfoFaster(sub.getOrdersId(), consumerId);
        } catch (Exception e) {
            // After rollback-only is set, the commit in finally rolls back instead. The original
            // exception is logged with the order id and rethrown unchanged.
            transactionStatus.setRollbackOnly();
            log.error("提交售后订单失败，orderId=" + ambPostsaleOrdersDto.getOrdersId(), e);
            throw e;
        } finally {
            // Runs on both paths, so success and failure share one completion call.
            creditsMasterTransactionManager.commit(transactionStatus);
        }
    }

    /**
     * Unlike the can-submit checks, this does not test order status, ship status or ownership, and
     * consumerId is passed to find unchecked. Any existing record counts, including rejected or
     * canceled ones.
     */
    @Override
    public boolean isSubmittedPostsale(Long orderId, Long consumerId) throws RuntimeException {
        if (orderId == null) {
            throw new RuntimeException("参数不全");
        }
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        if (order == null) { //订单不存在
            throw new RuntimeException("订单不存在(1)");
        }
        if (!"amb".equals(order.getSubOrderType())) { //非amb订单
            throw new RuntimeException("订单不存在(2)");
        }
        AmbSubOrdersDto sub = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
        if (sub == null) {
            throw new RuntimeException("订单不存在(4)");
        }

        if (sub.getAmbPostsaleOrdersId() == null) { //未发起售后
            return false;
        } else {
            AmbPostsaleOrdersDto postsaleOrdersDto = ambPostsaleOrdersService.find(sub.getAmbPostsaleOrdersId());
            if (postsaleOrdersDto == null) {//售后单不存在
                return false;
            } else {//存在，表示已发起售后
                return true;
            }
        }
    }

    /**
     * Does nothing when no after-sale is linked, the record is gone, or its status is neither
     * "wait" nor "agree". Otherwise it undoes submit's fast entries and then cancels the record.
     */
    @Override
    public void cancel(final Long orderId, final Long consumerId) throws Exception {
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        if (order == null) {//订单不存在
            throw new Exception("订单不存在(1)");
        }
        if (!"amb".equals(order.getSubOrderType())) {
            throw new Exception("订单不存在(2)");
        }
        ConsumerDO consumer = remoteConsumerService.find(consumerId);
        if ((!order.getConsumerId().equals(consumer.getId())) || !order.getAppId().equals(consumer.getAppId())) {
            throw new Exception("订单不存在(3)");
        }
        AmbSubOrdersDto sub = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
        if (sub.getAmbPostsaleOrdersId() == null) {
            return;
        } else {
            // A transaction is opened only when a linked after-sale id exists, so the early return
            // above touches nothing.
            TransactionDefinition transactionDefinition = new DefaultTransactionDefinition();
            TransactionStatus transactionStatus = creditsMasterTransactionManager.getTransaction(transactionDefinition);
            try {
                // The record is read inside the transaction, so the status test and the changes
                // below happen in that same transaction.
                AmbPostsaleOrdersDto postsaleOrdersDto = ambPostsaleOrdersService.findForUpdate(sub.getAmbPostsaleOrdersId());
                if (postsaleOrdersDto == null) {//售后单不存在，无需取消
                    return;
                } else if (!"wait".equals(postsaleOrdersDto.getPostsaleStatus()) && !"agree"
                        .equals(postsaleOrdersDto.getPostsaleStatus())) {
                    // Returning here still reaches finally, which commits the transaction even
                    // though nothing was changed.
                    return;

                } else {
                    // A "wait" record had a wait-postsale entry from submit, while an "agree"
                    // record is cleared through the after-agree removal.
                    if ("wait".equals(postsaleOrdersDto.getPostsaleStatus())) {
                        ambOrderFastBo.removeOrderFastWaitPostsale(postsaleOrdersDto.getOrdersId());
                    } else if ("agree".equals(postsaleOrdersDto.getPostsaleStatus())) {
                        ambOrderFastBo.removeOrderFastAfterAgree(postsaleOrdersDto.getOrdersId());
                    } else {
                        throw new Exception("售后状态不正确");
                    }
                    // Restores the entry that submit removed, e.g. a "shipped" sub-order gets its
                    // wait-receive entry back.
                    if ("shipped".equals(sub.getShipStatus())) {
                        ambOrderFastBo.createOrderFastWaitReceive(postsaleOrdersDto.getOrdersId(), consumerId);
                    } else if ("received".equals(sub.getShipStatus())) {
                        ambOrderFastBo.createOrderFastReceived(postsaleOrdersDto.getOrdersId(), consumerId);
                    } else {
                        throw new Exception("子订单状态错误");
                    }

                    //取消售后单
                    ambPostsaleOrdersBo.cancel(postsaleOrdersDto.getId());
                }
            } catch (Exception e) {
                // Same rollback-then-commit pattern as submit, but without logging.
                transactionStatus.setRollbackOnly();
                throw e;
            } finally {
                creditsMasterTransactionManager.commit(transactionStatus);
            }
        }
    }

    /**
     * Boolean variant for display. It returns false where canSubmitPostsale would throw for type,
     * order status or ship status, but it still throws for a null orderId, missing order or
     * missing sub-order. It has no ownership or amount check.
     */
    @Override
    public boolean canSubmitPostsale4Page(Long orderId, Long consumerId) throws RuntimeException {
        if (orderId == null) {
            throw new RuntimeException("参数不全");
        }
        OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
        if (order == null) {//订单不存在
            throw new RuntimeException("订单不存在(1)");
        }
        if (!"amb".equals(order.getSubOrderType())) { //非amb订单
            return false;
        }
        //订单状态已经改变
        if (!"after_send".equals(order.getStatus())) {
            return false;
        }

        AmbSubOrdersDto sub = ambSubOrdersService.findSubOrderById(order.getSubOrderId());
        if (sub == null) {
            throw new RuntimeException("订单不存在(4)");
        }
        //当前子订单状态生效中
        if (!"received".equals(sub.getShipStatus()) && !"shipped".equals(sub.getShipStatus())) {
            return false;
        }

        // Same after-sale rule as canSubmitPostsale: no link, a missing record, "reject" or
        // "canceled" give true, and any other status gives false.
        if (sub.getAmbPostsaleOrdersId() == null) {
            return true;
        } else {
            AmbPostsaleOrdersDto postsaleOrdersDto = ambPostsaleOrdersService.find(sub.getAmbPostsaleOrdersId());
            if (postsaleOrdersDto == null) { //售后单不存在表示可以进行售后操作
                return true;
            } else if ("reject".equals(postsaleOrdersDto.getPostsaleStatus()) || "canceled"
                    .equals(postsaleOrdersDto.getPostsaleStatus())) {//售后拒绝表示可以进行下一次售后操作
                return true;
            } else {
                return false;
            }
        }

    }


}

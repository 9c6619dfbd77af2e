/*
 * Applies status changes to a consumer order through OrdersStatusChangeDao and calls
 * orderSyncBo.sync with the same order id and consumer id after each one. Every method runs the
 * same two steps in that order: the DAO write first, then the sync. The DAO's int result is
 * returned as is, boxed to Integer where the interface declares Integer, so it is never null. No
 * method inspects that result, so a count of 0 still leads to a sync call and is handed back for
 * the caller to judge.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer.impl;

import cn.com.talrevex.order.center.biz.bo.OrderSyncBo;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersStatusChangeDao;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersStatusChangeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersStatusChangeServiceImpl implements OrdersStatusChangeService {

    @Autowired
    private OrderSyncBo orderSyncBo;
    @Autowired
    private OrdersStatusChangeDao ordersStatusChangeDao;

    @Override
    public int doAuditPass(Long orderId, Long consumerId) {
        // Sync runs only after the DAO call returns, and if the DAO throws, the exception
        // propagates and sync is skipped.
        int ret = ordersStatusChangeDao.doAuditPass(orderId, consumerId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int doAuditReject(Long orderId, Long consumerId, String error4consumer, String error4developer, String error4admin, Integer failType) {
        // The three error texts and failType go to the DAO exactly as received, and nulls are
        // neither checked nor replaced with defaults.
        int ret = ordersStatusChangeDao.doAuditReject(orderId, consumerId, error4consumer, error4developer, error4admin, failType);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int doMakeSuccess(Long orderId, Long consumerId, String payStatus, String talrevexPayStatus, String consumerPayStatus) throws Exception {
        // payStatus, talrevexPayStatus and consumerPayStatus are three separate values supplied by
        // the caller and passed on unchanged.
        int ret = ordersStatusChangeDao.doMakeSuccess(orderId, consumerId, payStatus, talrevexPayStatus, consumerPayStatus);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int doMakeFail(Long orderId, Long consumerId, String payStatus, String talrevexPayStatus, String consumerPayStatus, Long consumerPaybackPrice) throws Exception {
        // Takes the same three status strings as doMakeSuccess plus consumerPaybackPrice, all
        // forwarded untouched.
        int ret = ordersStatusChangeDao.doMakeFail(orderId, consumerId, payStatus, talrevexPayStatus, consumerPayStatus, consumerPaybackPrice);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doForceConsumeSuccess(Long orderId, Long consumerId, String error4admin) {
        // error4admin is the only error text this path carries, unlike doMakeConsumeFail, which
        // takes all three plus failType.
        int ret = ordersStatusChangeDao.doForceConsumeSuccess(orderId, consumerId, error4admin);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doMakeConsumeSuccess(Long orderId, Long consumerId) {
        int ret = ordersStatusChangeDao.doMakeConsumeSuccess(orderId, consumerId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doMakeConsumeFail(Long orderId, Long consumerId, Integer failType, String error4consumer, String error4developer, String error4admin) {
        // Argument order differs from doAuditReject: failType comes first here, and the error
        // texts follow in consumer, developer, admin order.
        int ret = ordersStatusChangeDao.doMakeConsumeFail(orderId, consumerId, failType, error4consumer, error4developer, error4admin);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doUpdateAllowInputUsed(Long orderId, Long consumerId, Long supplierOrderId, String bizParams, String brief) {
        // bizParams and brief are forwarded as given, and supplierOrderId is passed alongside them
        // in the same update.
        int ret = ordersStatusChangeDao.doUpdateAllowInputUsed(orderId, consumerId, supplierOrderId, bizParams, brief);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doUpdateAllowInputUsed4Object(Long orderId, Long consumerId, Long supplierOrderId, String bizParams) {
        // Like doUpdateAllowInputUsed but without brief, so only supplierOrderId and bizParams
        // reach the DAO.
        int ret = ordersStatusChangeDao.doUpdateAllowInputUsed4Object(orderId, consumerId, supplierOrderId, bizParams);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer updatePayOrderStatus(Long orderId, Long consumerId, String payStatus) {
        // payStatus and talrevexPayStatus are changed by separate methods, and each call updates
        // only the one value it names.
        int ret = ordersStatusChangeDao.updatePayOrderStatus(orderId, consumerId, payStatus);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer updateTalrevexPayOrderStatus(Long orderId, Long consumerId, String talrevexPayStatus) {
        int ret = ordersStatusChangeDao.updateTalrevexPayOrderStatus(orderId, consumerId, talrevexPayStatus);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doDeleteOrdersByOrderId(Long orderId, Long consumerId) {
        // Sync is still called after the delete with the same two ids.
        int ret = ordersStatusChangeDao.doDeleteOrdersByOrderId(orderId, consumerId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doAmbConsumerPayStatusPaySuccess(Long orderId, Long consumerId) {
        // Pay-success and pay-back for consumerPayStatus are two fixed-value methods with no
        // status argument, unlike updatePayOrderStatus.
        int ret = ordersStatusChangeDao.doAmbConsumerPayStatusPaySuccess(orderId, consumerId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doAmbConsumerPayStatusPayBack(Long orderId, Long consumerId) {
        int ret = ordersStatusChangeDao.doAmbConsumerPayStatusPayBack(orderId, consumerId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer doAmbStatusAfterSend(Long orderId, Long consumerId) {
        int ret = ordersStatusChangeDao.doAmbStatusAfterSend(orderId, consumerId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }
}

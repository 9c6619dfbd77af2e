/*
 * Applies single-purpose updates to one order row by passing each request straight to
 * OrdersTextChangeDao, always keyed by both the order id and the consumer id. Each update method
 * except releaseCouponByOrderId checks the affected-row count and throws a RuntimeException when
 * it is zero, so a caller learns that nothing was written instead of carrying on silently.
 */
package cn.com.talrevex.order.center.biz.service.orders.manager.impl;

import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersTextChangeDao;
import cn.com.talrevex.order.center.biz.service.orders.manager.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.service.orders.mirror.OrdersMirrorSyncService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so lookups by name must use "ordersNormalUpdateManager"
 * even if the class is renamed.
 */
@Service("ordersNormalUpdateManager")
public class OrdersNormalUpdateManagerImpl implements OrdersNormalUpdateManager {

    /**
     * Performs every write in this class; all methods here rely on it alone.
     */
    @Autowired
    private OrdersTextChangeDao ordersTextChangeDAO;

    @Autowired
    private OrdersMirrorSyncService ordersMirrorSyncService;


    /**
     * Writes the three audience-specific error texts together in one DAO call.
     */
    @Override
    public void updateErrorInfo(Long id, Long consumerId, String error4admin,
                                String error4developer, String error4consumer) {
        int ret = ordersTextChangeDAO.updateErrorInfo(id,consumerId,error4admin,error4developer,error4consumer);
        // A zero count means no row matched both id and consumerId, for example an order id passed
        // with the wrong consumer, and is surfaced as an exception.
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }
    }



    /**
     * Unlike updateErrorInfo, this also records failType and the general errorMessage alongside
     * the three error texts.
     */
    @Override
    public void doUpdateExceptionOrder(Long id, Long consumerId, Integer failType,
                                       String errorMessage, String error4Consumer, String error4Developer,
                                       String error4Admin) {
        int ret = ordersTextChangeDAO.updateErrorMessageAndFailType(id,consumerId,failType,errorMessage,error4Consumer,error4Developer,error4Admin);
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void updateAllowInputAndTips(Long ordersId, Long consumerId, Boolean allowInput,
                                        String allowInputTips) {
        int ret = ordersTextChangeDAO.updateAllowInputAndTips(ordersId,consumerId,allowInput,allowInputTips);
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }
    }

    /**
     * The returned count, if any, is not checked, so releasing coupons for an order that matches
     * nothing completes without error.
     */
    @Override
    public void releaseCouponByOrderId(Long id, Long consumerId) {
        ordersTextChangeDAO.releaseCouponByOrderId(id,consumerId);
    }

    @Override
    public void updateSupplierOrderId(Long id, Long consumerId, Long supplierOrdersId) {
        int ret = ordersTextChangeDAO.updateSupplierOrderId(id,consumerId,supplierOrdersId);
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }
    }

    @Override
    public void updateDevelopBizId(Long id, Long consumerId, String developBizId) {
        int ret = ordersTextChangeDAO.updateDevelopBizId(id,consumerId,developBizId);
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }

    }

    @Override
    public void updateNotify(Long id,Long consumerId,Integer notify) {
        int ret = ordersTextChangeDAO.updateNotify(id,consumerId,notify);
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }

    }

    @Override
    public void updateLastSendTime(Long id, Long consumerId, Date lastSendTime) {
        int ret = ordersTextChangeDAO.updateLastSendTime(id,consumerId,lastSendTime);
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }
    }

    /**
     * Follows the same zero-row rule; the amount is passed as a Long, so any unit conversion
     * happens before this call.
     */
    @Override
    public void updateConsumerPayBackPrice(Long orderId, Long consumerId, Long consumerPayBackPrice) {
        int ret = ordersTextChangeDAO.updateConsumerPayBackPrice(orderId,consumerId,consumerPayBackPrice);
        if (ret == 0) {
            throw new RuntimeException("sql执行失败");
        }
    }
}

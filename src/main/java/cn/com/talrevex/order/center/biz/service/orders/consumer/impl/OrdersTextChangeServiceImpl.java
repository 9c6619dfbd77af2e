/*
 * Writes descriptive and bookkeeping fields of a consumer order through OrdersTextChangeDao and
 * calls orderSyncBo.sync after each write. insert copies the DTO into an OrdersEntity and, after
 * the DAO insert, reads the id and order number back from that entity onto the caller's DTO before
 * syncing. The update methods each make one DAO call, sync with the given order id and consumer
 * id, and return the DAO's count unchanged. getSequenceID neither writes nor syncs.
 */
package cn.com.talrevex.order.center.biz.service.orders.consumer.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderSyncBo;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersTextChangeDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.service.orders.consumer.OrdersTextChangeService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdersTextChangeServiceImpl implements OrdersTextChangeService {

    @Autowired
    private OrdersTextChangeDao ordersTextChangeDao;
    @Autowired
    private OrderSyncBo orderSyncBo;

    @Override
    public long getSequenceID() {
        // Only reads a value from the DAO, and no sync follows.
        return ordersTextChangeDao.getSequenceID();
    }

    @Override
    public void insert(OrdersDto order) throws Exception {
        // The copy is a distinct OrdersEntity object, so anything the insert sets on it stays
        // invisible on order until it is copied back below.
        OrdersEntity entity = BeanUtils.copy(order, OrdersEntity.class);
        ordersTextChangeDao.insert(entity);
        // Copying the id back matters for the sync call below, which reads order.getId(), and
        // without it sync would get whatever id the DTO held before the insert.
        order.setId(entity.getId());
        order.setOrderNum(entity.getOrderNum());
        // consumerId is taken from the caller's DTO, not from the entity, because only id and
        // orderNum are copied back.
        orderSyncBo.sync(order.getId(), order.getConsumerId());
    }

    @Override
    public Integer updateAllowInputAndTips(Long orderId, Long consumerId, Boolean allowInput, String allowInputTips) {
        int ret = ordersTextChangeDao.updateAllowInputAndTips(orderId, consumerId, allowInput, allowInputTips);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer updateErrorMessageAndFailType(Long orderId, Long consumerId, Integer failType, String errorMessage, String error4Consumer, String error4Develper, String error4Admin) {
        // errorMessage and the three audience-specific texts are separate arguments, all forwarded
        // along with failType in this order.
        int ret = ordersTextChangeDao.updateErrorMessageAndFailType(orderId, consumerId, failType, errorMessage, error4Consumer, error4Develper, error4Admin);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public void releaseCouponByOrderId(Long orderId, Long consumerId) {
        // Any DAO result is discarded here, and the method syncs and returns nothing.
        ordersTextChangeDao.releaseCouponByOrderId(orderId, consumerId);
        orderSyncBo.sync(orderId, consumerId);
    }

    @Override
    public Integer updateSupplierOrderId(Long orderId, Long consumerId, Long supplierOrderId) {
        int ret = ordersTextChangeDao.updateSupplierOrderId(orderId, consumerId, supplierOrderId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer updateDevelopBizId(Long orderId, Long consumerId, String developBizId) {
        int ret = ordersTextChangeDao.updateDevelopBizId(orderId, consumerId, developBizId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer updateNotify(Long orderId, Long consumerId, Integer notify) {
        int ret = ordersTextChangeDao.updateNotify(orderId, consumerId, notify);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public Integer updateLastSendTime(Long orderId, Long consumerId, Date lastSendTime) {
        // lastSendTime is passed through as the caller's Date, and no time is generated in this
        // method.
        int ret = ordersTextChangeDao.updateLastSendTime(orderId, consumerId, lastSendTime);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int updateErrorInfo(Long orderId, Long consumerId, String error4admin, String error4developer, String error4consumer) {
        int ret = ordersTextChangeDao.updateErrorInfo(orderId, consumerId, error4admin, error4developer, error4consumer);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int updateSubOrderIdById(Long orderId, Long consumerId, Long subId) {
        int ret = ordersTextChangeDao.updateSubOrderIdById(orderId, consumerId, subId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }

    @Override
    public int updateConsumerPayBackPrice(Long orderId, Long consumerId, Long consumerPayBackPrice) {
        // The payback price is forwarded as a Long without range checks, so null or negative
        // values reach the DAO unchanged.
        int ret = ordersTextChangeDao.updateConsumerPayBackPrice(orderId, consumerId, consumerPayBackPrice);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }
    @Override
    public int updateCouponId(Long orderId, Long consumerId, Long couponId) {
        // The couponId is written as given, and unlike releaseCouponByOrderId this returns the
        // DAO's count.
        int ret= ordersTextChangeDao.updateCouponId(orderId, consumerId, couponId);
        orderSyncBo.sync(orderId, consumerId);
        return ret;
    }
}

/*
 * Service layer for AMB sub-orders that delegates each call to AmbSubOrdersDao. Writes turn the
 * DTO into an AmbSubOrdersEntity with BeanUtils, and entity results are turned back into DTOs.
 * View DTOs, counts and money sums are returned from the DAO unchanged. Most writes are narrow
 * updates keyed by sub-order id, covering pay channel, settle status, ship status, remark,
 * postsale order link and pay-back price, and they return the DAO's int result without checking
 * it. Paged listing pairs findPageList with findPageCount over the same date range and relationId.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbSubOrdersDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbSubOrdersEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbSubOrdersServiceImpl implements AmbSubOrdersService {

    /**
     * Sole collaborator; each method maps or forwards to it, so behaviour on missing rows or ids
     * is decided by the DAO.
     */
    @Autowired
    public AmbSubOrdersDao ambSubOrdersDao;

    @Override
    public int createSubOrders(AmbSubOrdersDto order) {
        AmbSubOrdersEntity entity = BeanUtils.copy(order, AmbSubOrdersEntity.class);
        // The DAO's int result is kept to return to the caller, and the entity's id is copied onto
        // the caller's DTO afterwards; that copy must follow the create call.
        int num = ambSubOrdersDao.createSubOrders(entity);
        order.setId(entity.getId());
        return num;
    }

    @Override
    public AmbSubOrdersDto findSubOrderById(Long subId) {
        return BeanUtils.copy(ambSubOrdersDao.findSubOrderById(subId), AmbSubOrdersDto.class);
    }

    /**
     * Argument order is payChannelId first, then the sub-order id, the reverse of most methods
     * here; swapping them would update the wrong row.
     */
    @Override
    public int updatePayChannelIdBySubId(Long payChannelId, Long id) {
        return ambSubOrdersDao.updatePayChannelIdBySubId(payChannelId, id);
    }

    /**
     * Resetting the settle status to none also writes the consumer pay-back price in the same DAO
     * call, so both change together.
     */
    @Override
    public int updateSettleStatusNoneBySubId(Long subId, Long consumerPayBackPrice) {
        return ambSubOrdersDao.updateSettleStatusNoneBySubId(subId, consumerPayBackPrice);
    }

    @Override
    public int updateSettleStatusSettleBySubId(Long subId) {
        return ambSubOrdersDao.updateSettleStatusSettleBySubId(subId);
    }

    @Override
    public int updateSettleStatusWaitSettleBySubId(Long subId) {
        return ambSubOrdersDao.updateSettleStatusWaitSettleBySubId(subId);
    }

    @Override
    public int updateShipStatus4WaitShip(Long subId) {
        return ambSubOrdersDao.updateShipStatus4WaitShip(subId);
    }

    @Override
    public int updateShipStatus4Shiped(Long subId) {
        return ambSubOrdersDao.updateShipStatus4Shiped(subId);
    }

    @Override
    public int updateShipStatus4Received(Long subId) {
        return ambSubOrdersDao.updateShipStatus4Received(subId);
    }

    @Override
    public int updateShipStatus4ReceivedAtCreate(Long subId) {
        return ambSubOrdersDao.updateShipStatus4ReceivedAtCreate(subId);
    }

    @Override
    public int updateRemarkBySubId(Long subId, String remark) {
        return ambSubOrdersDao.updateRemarkBySubId(subId, remark);
    }

    @Override
    public List<AmbSubOrdersDto> findByIds(List<Long> Ids) {
        return BeanUtils.copyList(ambSubOrdersDao.findByIds(Ids), AmbSubOrdersDto.class);
    }

    /**
     * Stores postsaleOrderId on the sub-order with id subId, linking it to an AmbPostsaleOrders
     * record.
     */
    @Override
    public int updateAmbPostsaleOrderIdById(Long subId, Long postsaleOrderId) {
        return ambSubOrdersDao.updateAmbPostsaleOrderIdById(subId, postsaleOrderId);
    }

    @Override
    public int updateConsumerPayBackPriceById(Long id, Long consumerPayBackPrice) {
        return ambSubOrdersDao.updateConsumerPayBackPriceById(id, consumerPayBackPrice);
    }

    /**
     * The params map goes to the DAO untouched; pass the same map to findWaitSettleOrderCount so
     * the list and its count agree.
     */
    @Override
    public List<AmbSubOrdersDto> findWaitSettleOrderList(Map<String, Object> params) {
        return BeanUtils.copyList(ambSubOrdersDao.findWaitSettleOrderList(params), AmbSubOrdersDto.class);
    }

    @Override
    public Long findWaitSettleOrderCount(Map<String, Object> params) {
        return ambSubOrdersDao.findWaitSettleOrderCount(params);
    }

    /**
     * Sum for one developer as computed by the DAO, returned as a Long without conversion.
     */
    @Override
    public Long findWaitSettleMoney(Long developerId) {
        return ambSubOrdersDao.findWaitSettleMoney(developerId);
    }

    @Override
    public AmbSubOrdersDto findByOrderId(Long orderId) {
        return BeanUtils.copy(ambSubOrdersDao.findByOrderId(orderId), AmbSubOrdersDto.class);
    }

    @Override
    public List<AmbSubOrdersViewDto> findPageList(Date startDate, Date endDate, Long relationId, Integer offset, Integer max) {
        return ambSubOrdersDao.findPageList(startDate, endDate, relationId, offset, max);
    }

    /**
     * Takes offset and max like findPageList and forwards them to the DAO as well, so callers pass
     * the same five arguments to both.
     */
    @Override
    public Long findPageCount(Date startDate, Date endDate, Long relationId, Integer offset, Integer max) {
        return ambSubOrdersDao.findPageCount(startDate, endDate, relationId, offset, max);
    }

}

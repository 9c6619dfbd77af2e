/*
 * Service layer for AMB postsale refund orders that forwards every call to AmbPostsaleOrdersDao.
 * Reads turn the DAO's entity or entity list into DTOs with BeanUtils, and insert and update turn
 * the incoming DTO into an AmbPostsaleOrdersEntity first. The state calls doAgree, doReject,
 * doCancel, doComplete and doSuccess pass their arguments through unchanged. The paging and count
 * queries do the same, and their view DTOs come straight from the DAO.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPostsaleOrdersDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPostsaleOrdersEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbPostsaleOrdersService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * AMB售后退款单
 */
@Service
public class AmbPostsaleOrdersServiceImpl implements AmbPostsaleOrdersService {

    /**
     * Sole collaborator: every method below delegates to this DAO, so all query and state logic
     * lives there.
     */
    @Autowired
    public AmbPostsaleOrdersDao ambPostsaleOrdersDao;

    @Override
    public AmbPostsaleOrdersDto find(Long id) {
        return BeanUtils.copy(ambPostsaleOrdersDao.find(id), AmbPostsaleOrdersDto.class);
    }

    @Override
    public AmbPostsaleOrdersDto findForUpdate(Long id) {
        return BeanUtils.copy(ambPostsaleOrdersDao.findForUpdate(id), AmbPostsaleOrdersDto.class);
    }

    @Override
    public AmbPostsaleOrdersDto findByOrderId(Long orderId) {
        return BeanUtils.copy(ambPostsaleOrdersDao.findByOrderId(orderId), AmbPostsaleOrdersDto.class);
    }

    @Override
    public void insert(AmbPostsaleOrdersDto ambPostsaleOrders) {
        AmbPostsaleOrdersEntity entity = BeanUtils.copy(ambPostsaleOrders, AmbPostsaleOrdersEntity.class);
        // The id is read back from the entity only after the DAO insert, and set on the caller's
        // DTO so the caller sees it on the object it passed in; moving this line above the insert
        // would lose that.
        ambPostsaleOrdersDao.insert(entity);
        ambPostsaleOrders.setId(entity.getId());
    }

    @Override
    public void update(AmbPostsaleOrdersDto ambPostsaleOrders) {
        ambPostsaleOrdersDao.update(BeanUtils.copy(ambPostsaleOrders, AmbPostsaleOrdersEntity.class));
    }

    @Override
    public void doAgree(Long id, String operateRemark, Date operateTime) {
        ambPostsaleOrdersDao.doAgree(id, operateRemark, operateTime);
    }

    /**
     * Unlike doAgree, a rejection also passes finishTime, alongside the remark and operate time.
     */
    @Override
    public void doReject(Long id, String operateRemark, Date operateTime, Date finishTime) {
        ambPostsaleOrdersDao.doReject(id, operateRemark, operateTime, finishTime);
    }

    /**
     * Cancelling takes only a finish time, with no remark or operate time.
     */
    @Override
    public void doCancel(Long id, Date finishTime) {
        ambPostsaleOrdersDao.doCancel(id, finishTime);
    }

    @Override
    public void doComplete(Long id) {
        ambPostsaleOrdersDao.doComplete(id);
    }

    @Override
    public void doSuccess(Long id) {
        ambPostsaleOrdersDao.doSuccess(id);
    }

    @Override
    public List<AmbPostsaleOrdersDto> findAllByIds(List<Long> ids) {
        return BeanUtils.copyList(ambPostsaleOrdersDao.findAllByIds(ids), AmbPostsaleOrdersDto.class);
    }

    @Override
    public List<AmbPostsaleOrdersDto> findAllByOrderId(Long orderId) {
        return BeanUtils.copyList(ambPostsaleOrdersDao.findAllByOrderId(orderId), AmbPostsaleOrdersDto.class);
    }

    /**
     * offset and max go to the DAO as given; call findPageCount with the same orderId and appIds
     * to get the matching total.
     */
    @Override
    public List<AmbPostsaleOrdersViewDto> findPageList(Long orderId, List<Long> appIds, Integer offset, Integer max) {
        return ambPostsaleOrdersDao.findPageList(orderId, appIds, offset, max);
    }

    @Override
    public Long findPageCount(Long orderId, List<Long> appIds) {
        return ambPostsaleOrdersDao.findPageCount(orderId, appIds);
    }

    @Override
    public Long findDealingCount() {
        return ambPostsaleOrdersDao.findDealingCount();
    }
}

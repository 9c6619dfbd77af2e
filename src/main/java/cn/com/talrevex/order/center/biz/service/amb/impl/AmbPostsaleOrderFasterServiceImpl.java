/*
 * Tracks post-sale fast records for orders through AmbPostsaleOrderFasterDao, converting with
 * BeanUtils. Inserts write the stored id back onto the caller's DTO. Records can be looked up by
 * id or by order id, and their post-sale status or post-sale order link can be updated. The paged
 * queries take a shared query map passed straight to the DAO. Both update methods return void, so
 * callers get no row count.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPostsaleOrderFasterDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPostsaleOrderFasterEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbPostsaleOrderFasterService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbPostsaleOrderFasterServiceImpl implements AmbPostsaleOrderFasterService {

    @Autowired
    public AmbPostsaleOrderFasterDao ambPostsaleOrderFasterDao;

    @Override
    public void insert(AmbPostsaleOrderFasterDto ambPostsaleOrderFaster) {
        AmbPostsaleOrderFasterEntity entity = BeanUtils.copy(ambPostsaleOrderFaster,AmbPostsaleOrderFasterEntity.class);
        ambPostsaleOrderFasterDao.insert(entity);
        // This follows the insert, so the caller's DTO receives the id the entity holds once the
        // DAO is done with it.
        ambPostsaleOrderFaster.setId(entity.getId());
    }

    @Override
    public AmbPostsaleOrderFasterDto find(Long id) {
        return  BeanUtils.copy(ambPostsaleOrderFasterDao.find(id),AmbPostsaleOrderFasterDto.class);
    }

    @Override
    public AmbPostsaleOrderFasterDto findByOrderId(Long orderId) {
        return  BeanUtils.copy(ambPostsaleOrderFasterDao.findByOrderId(orderId),AmbPostsaleOrderFasterDto.class);
    }

    @Override
    public void updatePostsaleStatusByPostsaleOrderId(Long postsaleOrderId, String postsaleStatus) {
        // Matches on the post-sale order id rather than this record's own id. Any count the DAO
        // gives is dropped.
        ambPostsaleOrderFasterDao.updatePostsaleStatusByPostsaleOrderId(postsaleOrderId,postsaleStatus);

    }

    @Override
    public void updatePostsaleById(Long id, Long ambPostsaleOrderId) {
        // The record is chosen by its own id, and ambPostsaleOrderId is the value written; the two
        // Long arguments must not be swapped.
        ambPostsaleOrderFasterDao.updatePostsaleById(id,ambPostsaleOrderId);
    }

    @Override
    public List<AmbPostsaleOrderFasterDto> findPage(Map<String, Object> queryMap) {
        // The query map goes to the DAO as is. Give findPageCount the same map so the page and its
        // total agree.
        return BeanUtils.copyList(ambPostsaleOrderFasterDao.findPage(queryMap),AmbPostsaleOrderFasterDto.class);
    }

    @Override
    public Long findPageCount(Map<String, Object> queryMap) {
        return ambPostsaleOrderFasterDao.findPageCount(queryMap);
    }
}

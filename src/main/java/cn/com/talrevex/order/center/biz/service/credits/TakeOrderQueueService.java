/*
 * Converts queue DTOs to entities around TakeOrderQueueDao and passes batch counts straight
 * through. Insert works like the record service: it copies the DTO to an entity, stores it, and
 * copies the entity's id back into the caller's DTO.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.biz.dao.credits.TakeOrderQueueDao;
import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单发放队列
 */
@Service
public class TakeOrderQueueService {
    @Autowired
    private TakeOrderQueueDao takeOrderQueueDao;

    public TakeOrderQueueDto insert(TakeOrderQueueDto instance) {
        TakeOrderQueueEntity entity = BeanUtils.copy(instance, TakeOrderQueueEntity.class);
        takeOrderQueueDao.insert(entity);
        // The returned DTO is the caller's own object, now holding the id the DAO set on the
        // entity.
        instance.setId(entity.getId());
        return instance;
    }

    public int countByBatchId(String batchId) {
        // This count is uncached, so every call hits the database. TakeOrderQueueBo puts memcached
        // in front of it.
        return takeOrderQueueDao.countByBatchId(batchId);
    }
}

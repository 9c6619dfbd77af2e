/*
 * Bridges queue DTOs to the persistence layer: inserts go through an entity copy, and batch counts
 * pass straight through from the mapper.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueDto;
import cn.com.talrevex.order.center.biz.dao.credits.TakeOrderQueueDao;
import cn.com.talrevex.order.center.biz.entity.TakeOrderQueueEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.stereotype.Service;

import org.springframework.beans.factory.annotation.Autowired;

@Service
public class TakeOrderQueueService {
    @Autowired
    private TakeOrderQueueDao takeOrderQueueDao;

    public TakeOrderQueueDto insert(TakeOrderQueueDto takeOrderQueueDto) {
        // The DAO works on entities, so the DTO is first copied into a new TakeOrderQueueEntity.
        TakeOrderQueueEntity entity = BeanUtils.copy(takeOrderQueueDto, TakeOrderQueueEntity.class);
        takeOrderQueueDao.insert(entity);
        // The id is read from the entity after the insert, and the caller's own DTO instance is
        // updated and returned.
        takeOrderQueueDto.setId(entity.getId());
        return takeOrderQueueDto;
    }

    public int countByBatchId(String batchId) {
        return takeOrderQueueDao.countByBatchId(batchId);
    }
}

/*
 * Converts record DTOs to entities and back around TakeOrderQueueRecordDao. insert copies the DTO
 * into a new entity and stores it. It then writes the entity's id back into the caller's DTO and
 * returns that same DTO object.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.seckill.TakeOrderQueueRecordDto;
import cn.com.talrevex.order.center.biz.dao.credits.TakeOrderQueueRecordDao;
import cn.com.talrevex.order.center.biz.entity.queue.TakeOrderQueueRecordEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TakeOrderQueueRecordService {
    @Autowired
    private TakeOrderQueueRecordDao takeOrderQueueRecordDao;

    public TakeOrderQueueRecordDto insert(TakeOrderQueueRecordDto instance) {
        TakeOrderQueueRecordEntity entity = BeanUtils.copy(instance, TakeOrderQueueRecordEntity.class);
        // The DAO's return value is ignored. The id is read from the entity passed in, so the
        // insert must set it there.
        takeOrderQueueRecordDao.insert(entity);
        instance.setId(entity.getId());
        return instance;
    }

    public TakeOrderQueueRecordDto findByQueueId(Long queueId) {
        return BeanUtils.copy(takeOrderQueueRecordDao.findByQueueId(queueId), TakeOrderQueueRecordDto.class);
    }
}

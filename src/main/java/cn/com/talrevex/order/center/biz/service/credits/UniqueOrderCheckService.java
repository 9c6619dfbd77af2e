/*
 * Inserts unique-order check records. The DTO is converted to an entity and passed to the DAO
 * insert, and the entity's resulting id is set back on the caller's DTO, which is then returned.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.order.center.biz.dao.credits.UniqueOrderCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderCheckEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderCheckService {

    @Autowired
    private UniqueOrderCheckDao uniqueOrderCheckDao;

    public UniqueOrderCheckDto insert(UniqueOrderCheckDto instance) {
        UniqueOrderCheckEntity entity = BeanUtils.copy(instance, UniqueOrderCheckEntity.class);
        uniqueOrderCheckDao.insert(entity);
        // The returned object is the argument itself, now carrying that id, not a new DTO.
        instance.setId(entity.getId());
        return instance;
    }
}

/*
 * A concrete credits-side store for fast-order records. It is separate from the amb
 * AmbOrderFastService interface of the same name and does not implement it. It offers only insert,
 * and delete by order id, over AmbOrderFastDao.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.biz.dao.credits.AmbOrderFastDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbOrderFastEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbOrderFastService {

    @Autowired
    private AmbOrderFastDao ambOrderFastDao;

    public AmbOrderFastDto insert(AmbOrderFastDto ambOrderFastDto) {
        AmbOrderFastEntity entity = BeanUtils.copy(ambOrderFastDto, AmbOrderFastEntity.class);
        ambOrderFastDao.insert(entity);
        // The DAO sees only the entity copy, so its id is written back and the same DTO is
        // returned to the caller.
        ambOrderFastDto.setId(entity.getId());
        return ambOrderFastDto;
    }

    public int deleteByOrderId(Long orderId) {
        return ambOrderFastDao.deleteByOrderId(orderId);
    }

}

/*
 * Records serious order exceptions to a log store. It takes a DTO from the caller, converts it to
 * an entity for the DAO insert, and gives back the same DTO carrying the entity's id.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.orders.OrdersSeriousExcetpionDto;
import cn.com.talrevex.order.center.biz.dao.credits.MasterOrdersSeriousExceptionLogDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersSeriousExcetpionEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MasterOrdersSeriousExceptionLogService {

    @Autowired
    private MasterOrdersSeriousExceptionLogDao masterOrdersSeriousExceptionLogDao;

    public OrdersSeriousExcetpionDto insert(OrdersSeriousExcetpionDto ordersSeriousExcetpionDto) {
        OrdersSeriousExcetpionEntity entity = BeanUtils.copy(ordersSeriousExcetpionDto,
                OrdersSeriousExcetpionEntity.class);
        masterOrdersSeriousExceptionLogDao.insert(entity);
        // Without this step the caller's DTO would keep whatever id it had before, since only the
        // entity was passed to the DAO.
        ordersSeriousExcetpionDto.setId(entity.getId());
        return ordersSeriousExcetpionDto;
    }

}

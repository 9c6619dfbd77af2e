/*
 * Creates Alipay payback records by converting the incoming DTO to an entity and passing it to the
 * DAO's create call.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.order.center.biz.dao.credits.AmbAlipayPaybackDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbAlipayPaybackEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbAlipayPaybackService {

    @Autowired
    private AmbAlipayPaybackDao ambAlipayPaybackDao;

    public AmbAlipayPaybackDto createAlipayPayBackRecord(AmbAlipayPaybackDto ambAlipayPaybackDto) {
        AmbAlipayPaybackEntity entity = BeanUtils.copy(ambAlipayPaybackDto, AmbAlipayPaybackEntity.class);
        ambAlipayPaybackDao.createAlipayPayBackRecord(entity);
        // The entity's id after the DAO call is written onto the same DTO the caller supplied,
        // which is then returned, so the caller sees the id on its own object.
        ambAlipayPaybackDto.setId(entity.getId());
        return ambAlipayPaybackDto;
    }

}

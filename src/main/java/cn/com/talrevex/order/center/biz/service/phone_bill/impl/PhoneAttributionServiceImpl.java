/*
 * Spring service that stores phone attribution records by delegating every operation to
 * PhoneAttributionDao. Reads turn the DAO's entity into the API DTO with BeanUtils.copy. Writes
 * first turn the DTO into a PhoneAttributionEntity.
 */
package cn.com.talrevex.order.center.biz.service.phone_bill.impl;

import cn.com.talrevex.order.center.api.dto.phone_bill.PhoneAttributionDto;
import cn.com.talrevex.order.center.biz.dao.phone_bill.PhoneAttributionDao;
import cn.com.talrevex.order.center.biz.entity.phone_bill.PhoneAttributionEntity;
import cn.com.talrevex.order.center.biz.service.phone_bill.PhoneAttributionService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PhoneAttributionServiceImpl implements PhoneAttributionService {

    @Autowired
    PhoneAttributionDao phoneAttributionDAO;

    @Override
    public PhoneAttributionDto findByPhone(String phone) {
        return BeanUtils.copy(phoneAttributionDAO.findByPhone(phone), PhoneAttributionDto.class);

    }

    @Override
    public void insert(PhoneAttributionDto phoneAttributionDO) {
        PhoneAttributionEntity entity=BeanUtils.copy(phoneAttributionDO, PhoneAttributionEntity.class);
        phoneAttributionDAO.insert(entity);
        // Copies the id left on the entity by the DAO insert back onto the caller's DTO, so the
        // caller can read the new id from the object it passed in.
        phoneAttributionDO.setId(entity.getId());
    }

    @Override
    public PhoneAttributionDto find(Long id) {
        return BeanUtils.copy(phoneAttributionDAO.find(id), PhoneAttributionDto.class);
    }

    @Override
    public int update(PhoneAttributionDto phoneAttributionDO) {
        // Returns the DAO's int result unchanged.
        return phoneAttributionDAO.update(BeanUtils.copy(phoneAttributionDO, PhoneAttributionEntity.class));
    }

}

/*
 * Implements UniqueSupplierCheckService: insert copies the DTO into a new
 * UniqueSupplierCheckEntity, stores it through UniqueSupplierCheckDao and writes the entity's id
 * back onto the DTO.
 */
package cn.com.talrevex.order.center.biz.service.unique_check.impl;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;
import cn.com.talrevex.order.center.biz.dao.unique_check.UniqueSupplierCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueSupplierCheckEntity;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueSupplierCheckService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UniqueSupplierCheckServiceImpl implements UniqueSupplierCheckService {
    /**
     * Field-injected by Spring; every insert call goes through this DAO.
     */
    @Autowired
    public UniqueSupplierCheckDao uniqueSupplierCheckDao;

    @Override
    public void insert(UniqueSupplierCheckDto instance) {
        UniqueSupplierCheckEntity entity = BeanUtils.copy(instance, UniqueSupplierCheckEntity.class);
        uniqueSupplierCheckDao.insert(entity);
        // After this line the caller can read the stored record's id from its own DTO.
        instance.setId(entity.getId());
    }
}

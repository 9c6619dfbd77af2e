/*
 * Implements UniqueOrderNumCheckService: each insert converts the DTO to a
 * UniqueOrderNumCheckEntity with BeanUtils, stores it through the DAO and reports the entity's id
 * back on the DTO.
 */
package cn.com.talrevex.order.center.biz.service.unique_check.impl;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderNumCheckDto;
import cn.com.talrevex.order.center.biz.dao.unique_check.UniqueOrderNumCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderNumCheckEntity;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueOrderNumCheckService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderNumCheckServiceImpl implements UniqueOrderNumCheckService {
    @Autowired
    private UniqueOrderNumCheckDao uniqueOrderNumCheckDao;

    @Override
    public void insert(UniqueOrderNumCheckDto instance) {
        UniqueOrderNumCheckEntity entity = BeanUtils.copy(instance, UniqueOrderNumCheckEntity.class);
        uniqueOrderNumCheckDao.insert(entity);
        // Without this the caller's DTO would keep its old id, since only the entity went to the
        // DAO.
        instance.setId(entity.getId());
    }
}

/*
 * Implements UniqueOrderCheckService by converting DTOs to entities for UniqueOrderCheckDao
 * inserts and passing deletes straight through by app id and developer business id.
 */
package cn.com.talrevex.order.center.biz.service.unique_check.impl;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.order.center.biz.dao.unique_check.UniqueOrderCheckDao;
import cn.com.talrevex.order.center.biz.entity.unique_check.UniqueOrderCheckEntity;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueOrderCheckService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UniqueOrderCheckServiceImpl implements UniqueOrderCheckService {
    @Autowired
    private UniqueOrderCheckDao uniqueOrderCheckDao;

    @Override
    public void insert(UniqueOrderCheckDto instance) {
        UniqueOrderCheckEntity entity = BeanUtils.copy(instance, UniqueOrderCheckEntity.class);
        uniqueOrderCheckDao.insert(entity);
        // The entity is separate from the DTO, so its id after insert is copied back for the
        // caller.
        instance.setId(entity.getId());
    }

    @Override
    public void deleteByAppAndBizId(Long appId, String developerBizId) {
        // Deletes by the pair of values, not by id, and reports nothing about how many rows were
        // removed.
        uniqueOrderCheckDao.deleteByAppAndBizId(appId,developerBizId);
    }
}

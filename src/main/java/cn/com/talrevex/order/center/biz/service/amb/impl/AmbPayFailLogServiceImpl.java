/*
 * Inserts a payment failure log by converting the DTO to an entity, storing it through the DAO,
 * copying the entity's id back onto the caller's DTO, and returning the DAO's insert count.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbPayFailLogDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPayFailLogDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPayFailLogEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbPayFailLogService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbPayFailLogServiceImpl implements AmbPayFailLogService {

    @Autowired
    public AmbPayFailLogDao ambPayFailLogDao;

    @Override
    public int insert(AmbPayFailLogDto ambPayFailLogDO) {
        AmbPayFailLogEntity entity = BeanUtils.copy(ambPayFailLogDO,AmbPayFailLogEntity.class);
        int num =  ambPayFailLogDao.insert(entity);
        // This must follow the insert, because the entity's id is only read once the DAO has
        // processed it.
        ambPayFailLogDO.setId(entity.getId());
        return num;
    }
}

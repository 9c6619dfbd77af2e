/*
 * Records a cost payback failure log: it converts the DTO to an entity, inserts it through the
 * injected DAO, and copies the entity's id back onto the caller's DTO so the caller can see the
 * stored id.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbCostPaybackFailLogDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbCostPaybackFailLogDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbCostPaybackFailLogEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbCostPaybackFailLogService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbCostPaybackFailLogServiceImpl implements AmbCostPaybackFailLogService {

    @Autowired
    public AmbCostPaybackFailLogDao ambCostPaybackFailLogDao;


    @Override
    public void insert(AmbCostPaybackFailLogDto ambCostPaybackFailLogDO) {
        AmbCostPaybackFailLogEntity entity = BeanUtils.copy(ambCostPaybackFailLogDO,AmbCostPaybackFailLogEntity.class);
        ambCostPaybackFailLogDao.insert(entity);
        // The id is read only after the DAO insert has handled the entity, so this line must stay
        // after the insert.
        ambCostPaybackFailLogDO.setId(entity.getId());
    }
}

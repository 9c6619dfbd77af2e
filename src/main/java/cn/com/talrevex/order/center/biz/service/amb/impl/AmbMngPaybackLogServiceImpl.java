package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbMngPaybackLogDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbMngPaybackLogDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbMngPaybackLogEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbMngPaybackLogService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbMngPaybackLogServiceImpl implements AmbMngPaybackLogService {

    @Autowired
    public AmbMngPaybackLogDao ambMngPaybackLogDao;


    @Override
    public void insert(AmbMngPaybackLogDto ambMngPaybackLogDO) {
        AmbMngPaybackLogEntity entity = BeanUtils.copy(ambMngPaybackLogDO,AmbMngPaybackLogEntity.class);
        ambMngPaybackLogDao.insert(entity);
        ambMngPaybackLogDO.setId(entity.getId());
    }
}

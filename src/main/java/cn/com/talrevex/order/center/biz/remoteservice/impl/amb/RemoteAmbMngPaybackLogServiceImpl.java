/*
 * Spring service that implements the remote refund-log interface by passing each log record
 * straight to AmbMngPaybackLogService.insert, returning nothing and adding no checks of its own.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbMngPaybackLogDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbMngPaybackLogService;
import cn.com.talrevex.order.center.biz.service.amb.AmbMngPaybackLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 退款日志
 */
@Service
public class RemoteAmbMngPaybackLogServiceImpl implements RemoteAmbMngPaybackLogService {

    @Autowired
    public AmbMngPaybackLogService ambMngPaybackLogService;

    @Override
    public void insert(AmbMngPaybackLogDto ambMngPaybackLogDO) {
        ambMngPaybackLogService.insert(ambMngPaybackLogDO);
    }
}

/*
 * Lets remote callers record a failed cost payback by handing the log entry to the local fail-log
 * service. It returns that same entry, so any fields the service fills in during insert are
 * visible to the caller.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbCostPaybackFailLogDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbCostPaybackFailLogService;
import cn.com.talrevex.order.center.biz.service.amb.AmbCostPaybackFailLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbCostPaybackFailLogServiceImpl implements RemoteAmbCostPaybackFailLogService {

    @Autowired
    public AmbCostPaybackFailLogService ambCostPaybackFailLogService;

    @Override
    public AmbCostPaybackFailLogDto insert(AmbCostPaybackFailLogDto ambCostPaybackFailLogDO) {
        ambCostPaybackFailLogService.insert(ambCostPaybackFailLogDO);
        return ambCostPaybackFailLogDO;
    }
}

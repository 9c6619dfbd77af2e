/*
 * Spring service implementing the remote payment-failure log interface: insert forwards the record
 * to AmbPayFailLogService and then returns the same instance it received, not a copy reloaded from
 * storage.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbPayFailLogDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPayFailLogService;
import cn.com.talrevex.order.center.biz.service.amb.AmbPayFailLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbPayFailLogServiceImpl implements RemoteAmbPayFailLogService {


    @Autowired
    public AmbPayFailLogService ambPayFailLogService;

    @Override
    public AmbPayFailLogDto insert(AmbPayFailLogDto ambPayFailLogDO){
        ambPayFailLogService.insert(ambPayFailLogDO);
        return ambPayFailLogDO;
    }
}

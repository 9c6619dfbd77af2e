/*
 * Lets remote callers insert order-number uniqueness-check records by forwarding to
 * UniqueOrderNumCheckService; no lookup or delete is offered here.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderNumCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.unique_check.RemoteUniqueOrderNumCheckService;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueOrderNumCheckService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteUniqueOrderNumCheckServiceImpl implements RemoteUniqueOrderNumCheckService {

    @Autowired
    private UniqueOrderNumCheckService uniqueOrderNumCheckService;

    @Override
    public UniqueOrderNumCheckDto insert(UniqueOrderNumCheckDto instance) {
        uniqueOrderNumCheckService.insert(instance);
        // Returns the argument itself, so the caller sees whatever state the insert left on that
        // object.
        return instance;
    }
}

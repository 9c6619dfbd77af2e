/*
 * Spring service implementing the remote settlement interface: ambSettled forwards the order and
 * consumer ids to AmbSettledBo and lets any exception it throws reach the caller unchanged.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSettledService;
import cn.com.talrevex.order.center.biz.bo.AmbSettledBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 结算
 */
@Service
public class RemoteAmbSettledServiceImpl implements RemoteAmbSettledService {

    @Autowired
    private AmbSettledBo ambSettledBo;


    @Override
    public void ambSettled(Long orderId, Long consumerId) throws Exception {
        ambSettledBo.ambSettled(orderId, consumerId);
    }
}

/*
 * Lets remote callers register and remove order uniqueness-check entries through
 * UniqueOrderCheckService. An entry is removed by the pair of app id and developer business id.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderCheckDto;
import cn.com.talrevex.order.center.api.remoteservice.unique_check.RemoteUniqueOrderCheckService;
import cn.com.talrevex.order.center.biz.service.unique_check.UniqueOrderCheckService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteUniqueOrderCheckServiceImpl implements RemoteUniqueOrderCheckService {

    @Autowired
    private UniqueOrderCheckService uniqueOrderCheckService;

    @Override
    public UniqueOrderCheckDto insert(UniqueOrderCheckDto instance) {
        uniqueOrderCheckService.insert(instance);
        // The same instance passed in is returned once the insert call completes.
        return instance;
    }

    /**
     * Both keys are forwarded together, and neither is checked here.
     */
    @Override
    public void deleteByAppAndBizId(Long appId, String developerBizId) {
        uniqueOrderCheckService.deleteByAppAndBizId(appId, developerBizId);
    }
}

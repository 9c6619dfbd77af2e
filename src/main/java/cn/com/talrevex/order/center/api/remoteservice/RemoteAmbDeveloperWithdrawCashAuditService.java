/*
 * Declares a remote-service interface whose single method takes a list of Long IDs and returns a
 * list of withdraw-cash audit DTOs for them.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashAuditDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbDeveloperWithdrawCashAuditService {

    /**
     * 根据ID列表获取数据
     * @param idList
     */
    List<AmbDeveloperWithdrawCashAuditDto> findAllByIdList(List<Long> idList);
}

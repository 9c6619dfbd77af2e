/*
 * Declares app-scoped read queries on hdtool orders; every method except the two map-based ones
 * takes an appId first, and each result comes wrapped in a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.HdtoolOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;
import java.util.Map;

public interface RemoteAppHdtoolOrdersService {

    DubboResult<HdtoolOrdersDto> findById(Long appId, Long id);

    DubboResult<HdtoolOrdersDto> findByAppAndDeveloperBizId(Long appId, String developerBizId);

    /**
     * findByLimit and totalCount take free-form maps of search keys instead of typed parameters.
     */
    DubboResult<List<HdtoolOrdersDto>> findByLimit(Map<String, Object> paras);

    DubboResult<Integer> totalCount(Map<String, Object> searchDto);

    DubboResult<List<HdtoolOrdersDto>> findByIds(Long appId, List<Long> orderIds);

    DubboResult<List<HdtoolOrdersDto>> findHdtoolOrderLimit50(Long appId, Long id);

}

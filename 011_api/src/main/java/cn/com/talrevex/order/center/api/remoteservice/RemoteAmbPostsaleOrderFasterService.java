/*
 * Declares queries on refund records: counts and pages driven by an untyped Map<String, Object>
 * whose keys the compiler cannot check, a lookup by order id, and a lookup by app, order ids and
 * status. The deprecated count returns a bare Long, while its replacement wraps the count in
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteAmbPostsaleOrderFasterService {

    /**
     * 使用这个方法查询退款统计
     * @param queryMap
     * @deprecated 使用新的方法 findPageCountForDlpNew
     * @return
     */
    @Deprecated
    Long findPageCountForDlp(Map<String, Object> queryMap);

    /**
     * 使用这个方法查询退款统计
     * @param queryMap
     * @return
     */
    DubboResult<Long> findPageCountForDlpNew(Map<String, Object> queryMap);

    /**
     * 分页查询退款单
     * @param queryMap
     * @return
     */
    DubboResult<List<AmbPostsaleOrderFasterDto>> findPage(Map<String, Object> queryMap);

    /**
     * Wraps its single result in DubboResult, unlike the list lookup below, which returns a bare
     * list.
     */
    DubboResult<AmbPostsaleOrderFasterDto> findByOrderId(Long orderId);

    /**
     * 根据appid，订单id和退款状态查询退款中的订单退款单数据
     * @param rightStatus 退款状态
     * @return 订单退款单列表
     */
    List<AmbPostsaleOrderFasterDto> findByAppIdAndOrderIdsAndStatus(Long appId, List<Long> orderIds, String rightStatus);
}

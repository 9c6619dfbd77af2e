/*
 * Declares one aggregate query that takes a TalrevexLiveOrderQuery and returns item detail rows;
 * it declares BizException, so callers must catch or rethrow it.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.TalrevexLiveItemDetailDTO;
import cn.com.talrevex.order.center.api.paramquery.TalrevexLiveOrderQuery;

import java.util.List;

@AdvancedFeignClient
public interface RemoteTalrevexLiveOrderService {


    /**
     * 聚合根据appid，商品id查询出订单数，创建时间，核销时间，分销类型，兑换码
     * @param orderQuery
     * @return
     * @throws BizException
     */
    List<TalrevexLiveItemDetailDTO> getByAppItemIds(TalrevexLiveOrderQuery orderQuery) throws BizException;
}

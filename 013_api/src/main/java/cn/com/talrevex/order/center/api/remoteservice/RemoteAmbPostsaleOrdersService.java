/*
 * Declares a remote lookup of one after-sale order by its ID, which returns the order wrapped in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteAmbPostsaleOrdersService {

    /**
     * 根据售后身份证id获取售后订单
     * @param postsaleId
     * @return
     */
    DubboResult<AmbPostsaleOrdersDto> findById(Long postsaleId);
}

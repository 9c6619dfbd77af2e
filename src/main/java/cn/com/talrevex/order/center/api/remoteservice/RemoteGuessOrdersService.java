/*
 * Remote contract that reads one guess order by id together with an app id, returning a
 * GuessOrdersDto.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.GuessOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteGuessOrdersService {

	/**
     * 根据id查询竞猜订单详情
     * @param id
     * @param appId
     * @return
     */
    public DubboResult<GuessOrdersDto> findById(Long id,Long appId);
}

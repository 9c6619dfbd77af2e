/*
 * Remote contract that reads one game order by id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteGameOrdersService {

    public DubboResult<GameOrdersDto> findById(Long id);

}

/*
 * Remote facade for looking up game orders by id: the id goes unchanged to
 * GameOrdersService.findById, and its result is wrapped with DubboResult.successResult. The class
 * holds no state besides the injected service and catches no exceptions.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.game.GameOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteGameOrdersService;
import cn.com.talrevex.order.center.biz.service.game.GameOrdersService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteGameOrdersServiceImpl implements RemoteGameOrdersService {
    @Autowired
    private GameOrdersService gameOrdersService;

    @Override
    public DubboResult<GameOrdersDto> findById(Long id) {
        return DubboResult.successResult(gameOrdersService.findById(id));
    }

}

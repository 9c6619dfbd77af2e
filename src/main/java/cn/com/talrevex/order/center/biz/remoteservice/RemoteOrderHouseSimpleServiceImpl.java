/*
 * Remote facade for reading orders through OrderHouseSimpleService by order number or by id,
 * wrapping each result with DubboResult.successResult. Unlike the consumer order facade, neither
 * lookup takes a consumerId, so each is keyed by a single value.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteOrderHouseSimpleService;
import cn.com.talrevex.order.center.biz.service.mainorder.orderhouse.OrderHouseSimpleService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteOrderHouseSimpleServiceImpl implements RemoteOrderHouseSimpleService {

    @Autowired
    private OrderHouseSimpleService orderHouseSimpleService;
    
    @Override
    public DubboResult<OrdersDto> findByOrderNum(String orderNum) {
        return DubboResult.successResult(orderHouseSimpleService.findByOrderNum(orderNum));
    }

    @Override
    public DubboResult<OrdersDto> findById(Long id) {
        // The id goes to the delegate unchanged; no null check is done here.
        return DubboResult.successResult(orderHouseSimpleService.findById(id));
    }

}

/*
 * Serves mirror-order lookups to remote callers. Each method hands the ids or order numbers and
 * appId to MirrorOrderSimpleService, copies each returned OrdersEntity into an OrdersDto with
 * BeanUtils.copy, and wraps the result with DubboResult.successResult. Every return path here
 * builds a success result, so an order that is not found is not reported as a failure by this
 * class.
 */
package cn.com.talrevex.order.center.biz.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.RemoteMirrorOrderSimpleService;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.service.mainorder.orderapp.MirrorOrderSimpleService;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteMirrorOrderSimpleServiceImpl implements RemoteMirrorOrderSimpleService {
    @Autowired
    private MirrorOrderSimpleService mirrorOrderSimpleService;
    @Override
    public DubboResult<OrdersDto> findByOrderId(Long orderId,Long appId) {
        // appId is passed through unchanged; the service uses it to choose which mirror table is
        // queried.
        OrdersEntity entity = mirrorOrderSimpleService.findByOrderId(orderId,appId);
        // Converts the biz-layer entity into OrdersDto, the type the remote interface declares.
        OrdersDto dto = BeanUtils.copy(entity,OrdersDto.class);
        return DubboResult.successResult(dto);
    }
    @Override
    public DubboResult<List<OrdersDto>> findByOrderIds(List<Long> ids,Long appId) {
        List<OrdersEntity> ret = mirrorOrderSimpleService.findByOrderIds(ids,appId);
        // The DTO list keeps the order of the entity list, one DTO per entity.
        List<OrdersDto> dtos = new ArrayList<>();
        for(OrdersEntity entity:ret){
            OrdersDto dto = BeanUtils.copy(entity,OrdersDto.class);
            dtos.add(dto);
        }
        return DubboResult.successResult(dtos);
    }
    @Override
    public DubboResult<OrdersDto> findByOrderNum(String orderNum,Long appId) {
        OrdersEntity entity = mirrorOrderSimpleService.findByOrderNum(orderNum,appId);
        OrdersDto dto = BeanUtils.copy(entity,OrdersDto.class);
        return DubboResult.successResult(dto);
    }
    @Override
    public DubboResult<List<OrdersDto>> findByOrderNums(List<String> orderNums,Long appId) {
        // Same path as findByOrderIds, keyed by order numbers instead of ids.
        List<OrdersEntity> ret = mirrorOrderSimpleService.findByOrderNums(orderNums,appId);
        List<OrdersDto> dtos = new ArrayList<>();
        for(OrdersEntity entity:ret){
            OrdersDto dto = BeanUtils.copy(entity,OrdersDto.class);
            dtos.add(dto);
        }
        return DubboResult.successResult(dtos);
    }
}

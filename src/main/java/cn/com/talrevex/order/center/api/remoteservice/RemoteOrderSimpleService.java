package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * 描述 订单查询相关简单业务对外接口
 *
 */
public interface RemoteOrderSimpleService {

    /**
     * 查询订单
     * @param orderId 订单id
     * @param consumerId 用户id
     * @return OrdersDto 订单数据对象
     */
     DubboResult<OrdersDto> find(Long orderId, Long consumerId);

    /**
     * 通过订单号查询单笔订单详细信息
     * @param orderNum 订单号
     * @return OrdersDto 订单数据对象
     */
    DubboResult<OrdersDto> findByOrderNum(String orderNum);

}

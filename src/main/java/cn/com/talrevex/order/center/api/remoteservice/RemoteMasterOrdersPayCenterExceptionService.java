package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *
 * 支付中心抛出异常后，订单表的更新操作
 *
 */
public interface RemoteMasterOrdersPayCenterExceptionService {

    /**
     * 支付中心闯麦币，金币失败（不是铁错误，有概率性的，预判可重试）
     * @param ordersDto
     * @param errorMessage
     */
    DubboResult<Void> insert(OrdersDto ordersDto, String errorMessage);

}

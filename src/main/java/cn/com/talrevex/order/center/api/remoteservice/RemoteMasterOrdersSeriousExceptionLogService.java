/*
 * Remote contract with one insert taking an OrdersSeriousExcetpionDto and returning one inside a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.orders.OrdersSeriousExcetpionDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *
 * 支付中心 写了订单表，却没有写同源流水 操作
 *
 */
public interface RemoteMasterOrdersSeriousExceptionLogService {

    DubboResult<OrdersSeriousExcetpionDto> insert(OrdersSeriousExcetpionDto ordersSeriousExcetpionDto);

}

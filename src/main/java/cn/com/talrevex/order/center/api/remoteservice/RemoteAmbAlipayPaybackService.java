/*
 * Remote contract with one call that takes a payback record and returns one wrapped in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *
 * 代付中心 订单支付回调 操作
 *
 */
public interface RemoteAmbAlipayPaybackService {

    DubboResult<AmbAlipayPaybackDto> createAlipayPayBackRecord(AmbAlipayPaybackDto ambAlipayPaybackDto);

}

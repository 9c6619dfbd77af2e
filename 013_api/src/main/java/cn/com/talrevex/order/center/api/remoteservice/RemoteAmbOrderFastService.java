/*
 * Remote contract that creates a wait-pay fast record for an order and deletes such records by
 * order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;

/**
 * 
 *         代付的特殊日志 操作
 * 
 */
public interface RemoteAmbOrderFastService {

    /**
     * Takes the order id, a settle type and a settle time, and returns the created DTO.
     */
    DubboResult<AmbOrderFastDto> createOrderFastWaitPay(Long orderId, Long settleTypeParam, Date settleTime);

    DubboResult<Integer> deleteByOrderId(Long orderId);

}

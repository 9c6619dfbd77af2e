/*
 * Remote contract to read a pay channel order by id and to set its pay back money.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *
 * 代付渠道订单 操作
 *
 */
public interface RemoteAmbPaychannelOrdersService {

    DubboResult<AmbPaychannelOrdersDto> findById(Long id);

    /**
     * Sets payBackMoney, a Long amount, for the given id and returns an Integer.
     */
    DubboResult<Integer> updatePayBackMoneyByIdAndStatusSuccess(Long id, Long payBackMoney);

}

/*
 * Remote contract with a single insert that returns the record in a DubboResult, unlike the
 * crecord variant, which returns it directly.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *  消费者兑换的订单信息
 */
public interface RemoteConsumerExchangeRecordService {

    DubboResult<ConsumerExchangeRecordDto> insert(ConsumerExchangeRecordDto consumerExchangeRecordDto);

}

/*
 * Remote insert, select and update contract for consumer exchange records, each wrapped in
 * DubboResult. The three select methods take a condition map whose keys the service side defines;
 * they differ in returning one record, a list, or one page, and any paging values must travel in
 * that map.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;
import java.util.Map;

public interface RemoteConsumerExchangeRecordService {

	DubboResult<ConsumerExchangeRecordDto> insert(
            ConsumerExchangeRecordDto consumerExchangeRecordDto);

	DubboResult<ConsumerExchangeRecordDto> selectOneByMapCondition(
            Map<String, Object> conditionMap);

	DubboResult<List<ConsumerExchangeRecordDto>> selectListByMapCondition(
            Map<String, Object> conditionMap);

	DubboResult<List<ConsumerExchangeRecordDto>> selectPageListByMapCondition(
            Map<String, Object> conditionMap);

	DubboResult<Boolean> update(ConsumerExchangeRecordDto consumerExchangeRecordDto);

}

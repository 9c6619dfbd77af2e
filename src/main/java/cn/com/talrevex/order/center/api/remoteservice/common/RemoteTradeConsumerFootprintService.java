/*
 * Consumer footprint handling: fetch a ConsumerFootprintDO, validate it against an ItemKey and
 * degree, and add or roll back a footprint tied to a consumer, order and item.
 */
package cn.com.talrevex.order.center.api.remoteservice.common;

import cn.com.talrevex.service.domain.dataobject.ConsumerFootprintDO;
import cn.com.talrevex.service.domain.vo.ItemKey;

public interface RemoteTradeConsumerFootprintService {

    ConsumerFootprintDO findByConsumerId(Long consumerId);

    Boolean validateFootprint(ConsumerFootprintDO footprintData, ItemKey itemKey, String degree);

    void addFootprint(Long consumerId, Long orderId, ItemKey itemKey, String degree);

    void rollbackFootprint(Long consumerId, Long orderId, ItemKey itemKey);
}

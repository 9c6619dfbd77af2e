// Stand-in for the maker's platform-coupon order record service of the consumer centre (not on any registry): the last order of each consumer per goods type and item.
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteConsumerPCGOrderRecordService")
public class RemoteConsumerPCGOrderRecordService {

    /** "type:itemId:consumerId" -> last order id */
    private final Map<String, Long> lastOrders = new ConcurrentHashMap<>();

    public void addLastTimeOrderRecord(GoodsTypeEnum type, Long itemId, Long consumerId, Long orderId) {
        lastOrders.put(type + ":" + itemId + ":" + consumerId, orderId);
    }

    /** The consumer's last recorded order of that goods type and item, or null. */
    public Long lastTimeOrderId(GoodsTypeEnum type, Long itemId, Long consumerId) {
        return lastOrders.get(type + ":" + itemId + ":" + consumerId);
    }
}

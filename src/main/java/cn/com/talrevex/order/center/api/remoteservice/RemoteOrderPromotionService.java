/*
 * Remote contract to read order promotion records, either for one order or many filtered by
 * promotion type, or for one consumer.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.constant.OrderPromoTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrderPromotionDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderPromotionService {

    /**
     * 查询订单优惠表
     */
    List<OrderPromotionDto> queryListByOrderIdAndPromoType(Long orderId, OrderPromoTypeEnum type);

    List<OrderPromotionDto> queryListByOrderIdsAndPromoType(List<Long> orderIdList, OrderPromoTypeEnum type);

    /**
     * Here the promotion type is a raw Integer, not the OrderPromoTypeEnum used by the order-based
     * lookups, so the caller must pass a code the implementation knows.
     */
    List<OrderPromotionDto> queryByTypeAndConsumerId(Integer type, Long consumerId);
}

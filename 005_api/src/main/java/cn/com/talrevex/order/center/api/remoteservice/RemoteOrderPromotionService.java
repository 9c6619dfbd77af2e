/*
 * Remote lookups of order promotion records filtered by an OrderPromoTypeEnum value, for one order
 * or for a batch of orders.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.constant.OrderPromoTypeEnum;
import cn.com.talrevex.order.center.api.dto.OrderPromotionDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderPromotionService {

    List<OrderPromotionDto> queryListByOrderIdAndPromoType(Long orderId, OrderPromoTypeEnum eType);

    /**
     * Batch form of the single-order query, returning one combined list.
     */
    List<OrderPromotionDto> queryListByOrderIdsAndPromoType(List<Long> orderIds, OrderPromoTypeEnum orderPromoTypeEnum);

}

/*
 * Declares creation of an add-money-buy sub-order from an order and item key, and a consumer's
 * confirmation of receipt.
 */
package cn.com.talrevex.order.center.biz.bo.amb;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

/**
 * 加钱购 子订单
 */
public interface AmbSubOrdersBo {

    AmbSubOrdersDto createAmbSubOrder(OrdersDto order, ItemKey key) throws Exception;

    boolean consumerConfirmReceived(Long orderId, Long consumerId) throws Exception;
}

/*
 * Declares order lookups by order number or by id, with variants scoped by app id or consumer id;
 * two of the unscoped lookups are deprecated.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.List;

/**
 * 通用读取
 */
public interface OrderReadBo {
    OrdersDto findByOrderNum(String orderNum);

    OrdersDto findByOrderNum(String orderNum, Long appId);

    @Deprecated
    List<OrdersDto> findAllByIds(List<Long> ids);

    List<OrdersDto> findAllByIdsAppId(List<Long>ids,Long appId);

    List<OrdersDto> findAllByIds(List<Long> ids,Long consumerId);

    OrdersDto find(Long id,Long consumerId);

    @Deprecated
    OrdersDto find(Long id);

}

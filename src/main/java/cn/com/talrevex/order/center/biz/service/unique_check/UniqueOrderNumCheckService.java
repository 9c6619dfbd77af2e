/*
 * Contract for storing an order-number uniqueness record from its DTO.
 */
package cn.com.talrevex.order.center.biz.service.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueOrderNumCheckDto;

public interface UniqueOrderNumCheckService {
    void insert(UniqueOrderNumCheckDto instance);
}

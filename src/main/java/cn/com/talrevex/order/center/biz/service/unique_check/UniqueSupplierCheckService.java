/*
 * Contract for storing a supplier uniqueness record from its DTO.
 */
package cn.com.talrevex.order.center.biz.service.unique_check;

import cn.com.talrevex.order.center.api.dto.unique_check.UniqueSupplierCheckDto;

public interface UniqueSupplierCheckService {
    void insert(UniqueSupplierCheckDto instance);
}

/*
 * Declares lookup, insert and update of supplier order records by ID, ID list, Talrevex order
 * number or order ID.
 */
package cn.com.talrevex.order.center.api.remoteservice.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;

import java.util.ArrayList;
import java.util.List;

 public interface RemoteSupplierOrdersService{

    /**
     * Takes a concrete ArrayList, so callers holding another List type must copy it into one
     * first.
     */
    List<SupplierOrderDto> findALLByIdList(ArrayList<Long> ids);

    SupplierOrderDto findByTalrevexOrderNum(String supplierOrderNum);

    SupplierOrderDto insert(SupplierOrderDto supplierOrderDto);

    void update(SupplierOrderDto supplierOrderDto);

    SupplierOrderDto find(Long id);

    List<SupplierOrderDto> findAllByTalrevexOrderNum (String talrevexOrderNum);

    List<SupplierOrderDto>  findAllByOrderId(Long orderId);
}

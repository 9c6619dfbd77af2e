/*
 * Declares remote lookups and insertion of supplier products, each answer wrapped in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

public interface RemoteSupplierProductsService {

    DubboResult<SupplierProductDto> findBySupplier(String supplier);

    DubboResult<SupplierProductDto> insert(SupplierProductDto insertDto);

    DubboResult<SupplierProductDto> findById(Long supplierProductId);

    /**
     * Unlike findBySupplier, which yields one product, this returns a list and filters by both
     * supplier and coin value.
     */
    DubboResult<List<SupplierProductDto>> findBySupplierAndFacePrice(String supplier, Integer coinValue);

}

/*
 * Remote contract to insert a supplier product and to find one by id or by supplier, each
 * returning a SupplierProductDto.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteSupplierProductsService {

    /**
     * Looks up by a supplier String rather than by a numeric id.
     */
    public DubboResult<SupplierProductDto> findBySupplier(String supplier);

    public DubboResult<SupplierProductDto> insert(SupplierProductDto supplierProductDto);

    public DubboResult<SupplierProductDto> findById(Long id);
}

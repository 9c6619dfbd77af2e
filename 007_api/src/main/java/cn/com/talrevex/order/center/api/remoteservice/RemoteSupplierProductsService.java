/*
 * Declares a remote contract for inserting and looking up supplier product records, all wrapped in
 * DubboResult; lookups go by id, by supplier alone, or by supplier with a face price or mobile.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

public interface RemoteSupplierProductsService {

    /**
     * 根据供应商查询一条商品信息
     * @param supplier
     * @return
     */
    DubboResult<SupplierProductDto> findBySupplier(String supplier);

    /**
     * 插入
     *
     * @param supplierProduct
     * @return
     */
    DubboResult<SupplierProductDto> insert(SupplierProductDto supplierProduct);

    DubboResult<SupplierProductDto> findById(Long id);

    DubboResult<List<SupplierProductDto>> findBySupplierAndFacePrice( String supplier, Integer facePrice);

    /**
     * Takes mobile first and supplier second, the reverse of the order in the method name.
     */
    DubboResult<List<SupplierProductDto>> findBySupplierAndMobile(String mobile, String supplier);
}

/*
 * Remote contract for supplier order records: insert, update, and lookups by id, id list, order id
 * or order number. Each deprecated method returns a DubboResult and has a plain-typed replacement
 * declared right after it.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteSupplierOrdersService {

    @Deprecated
    DubboResult<SupplierOrderDto> insert(SupplierOrderDto dto);

    SupplierOrderDto insertSupplierOrder(SupplierOrderDto dto);

    /**
     * The deprecated update carries no value in its DubboResult, while updateSupplierOrder returns
     * an Integer.
     */
    @Deprecated
    DubboResult<Void> update(SupplierOrderDto supplierOrders);

    Integer updateSupplierOrder(SupplierOrderDto supplierOrder);

    @Deprecated
    DubboResult<SupplierOrderDto> find(Long id);

    SupplierOrderDto findById(Long id);

    @Deprecated
    DubboResult<List<SupplierOrderDto>> findAllByTalrevexOrderNum(String orderNum);

    List<SupplierOrderDto> findListByTalrevexOrderNum(String talrevexOrderNum);

    /**
     * Lookup by order id exists only in the plain form, with no deprecated wrapped variant.
     */
    List<SupplierOrderDto> findAllByOrderId(Long orderId);

    @Deprecated
    DubboResult<SupplierOrderDto> findByTalrevexOrderNum(String talrevexOrderNumber);

    SupplierOrderDto findOneByTalrevexOrderNum(String talrevexOrderNumber);

    @Deprecated
    DubboResult<List<SupplierOrderDto>> findALLByIdList(List<Long> ids);

    List<SupplierOrderDto> findListByIdList(List<Long> ids);

    /**
     * Takes no arguments and reports only its outcome, as a Boolean.
     */
    Boolean moveSupplierOrderData();
}

/*
 * Remote contract for SupplierOrderDto: insert, update returning DubboResult of Void, lookup by
 * id, and lookups by order number returning either a list or a single record.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

public interface RemoteSupplierOrdersService {

    public DubboResult<SupplierOrderDto> insert(SupplierOrderDto supplierOrderDto);

    public DubboResult<Void> update(SupplierOrderDto supplierOrderDto);

    public DubboResult<SupplierOrderDto> find(Long id);

    public DubboResult<List<SupplierOrderDto>> findAllByTalrevexOrderNum(String talrevexOrderNum);

    public DubboResult<SupplierOrderDto> findByTalrevexOrderNum(String orderNum);
}

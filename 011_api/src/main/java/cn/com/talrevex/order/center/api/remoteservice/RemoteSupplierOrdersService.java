/*
 * Declares remote insert, update and lookup of supplier orders by id, by id list or by order
 * number. Each deprecated method returns a DubboResult and sits directly above a plain-returning
 * method with the same parameters.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteSupplierOrdersService {

    /**
     * Deprecated wrapped insert; insertSupplierOrder below takes the same dto and returns it bare.
     */
    @Deprecated
    DubboResult<SupplierOrderDto> insert(SupplierOrderDto supplierOrder);

    SupplierOrderDto insertSupplierOrder(SupplierOrderDto supplierOrder);

    /**
     * 更新
     */
    @Deprecated
    DubboResult<Void> update(SupplierOrderDto supplierOrder);

    /**
     * Returns an Integer, where the deprecated update above returned a DubboResult of Void.
     */
    Integer updateSupplierOrder(SupplierOrderDto supplierOrder);

    @Deprecated
    DubboResult<SupplierOrderDto> find(Long id);

    SupplierOrderDto findById (Long id);

    /**
     * Deprecated; findListByTalrevexOrderNum below takes the same order number and returns a bare
     * list.
     */
    @Deprecated
    DubboResult<List<SupplierOrderDto>> findAllByTalrevexOrderNum(String talrevexOrderNum);

    List<SupplierOrderDto> findListByTalrevexOrderNum (String talrevexOrderNum);

    /**
     * Deprecated; returns one SupplierOrderDto, unlike the list-returning lookups for the same
     * order number.
     */
    @Deprecated
    DubboResult<SupplierOrderDto> findByTalrevexOrderNum(String talrevexOrderNum);

    SupplierOrderDto findOneByTalrevexOrderNum (String talrevexOrderNum);

    @Deprecated
    DubboResult<List<SupplierOrderDto>> findALLByIdList(List<Long> ids);

    List<SupplierOrderDto> findListByIdList(List<Long> ids);

    /**
     * 移动供应商订单表数据
     * @return true or false
     */
    Boolean moveSupplierOrderData();
}

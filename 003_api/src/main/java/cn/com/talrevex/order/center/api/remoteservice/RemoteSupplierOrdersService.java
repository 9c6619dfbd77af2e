/*
 * Remote client interface for creating, updating, finding and deleting supplier order records.
 * Most operations come in pairs: a deprecated form that returns its result inside a DubboResult
 * wrapper, and a newer form that returns the DTO, list or count directly. Callers moving off the
 * deprecated forms should switch to the matching unwrapped method.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * 供应商订单信息
 */
@AdvancedFeignClient
public interface RemoteSupplierOrdersService {

    /**
     * Deprecated in favour of insertSupplierOrder, which returns the stored DTO directly instead
     * of a DubboResult wrapper.
     */
    @Deprecated
    DubboResult<SupplierOrderDto> insert(SupplierOrderDto supplierOrderDto);
    /**
     * 插入供应商订单信息
     * @param supplierOrderDto
     */

    SupplierOrderDto insertSupplierOrder(SupplierOrderDto supplierOrderDto);

    @Deprecated
    /**
     * 通过id更新供应商订单信息
     * @param supplierOrderDto
     */

    DubboResult<Void> update(SupplierOrderDto supplierOrderDto);

    Integer updateSupplierOrder(SupplierOrderDto supplierOrderDto);

    /**
     * 通过id查找供应商订单信息
     * @param id
     */
    @Deprecated
    DubboResult<SupplierOrderDto> find(Long id);

    /**
     * Overrides the Hystrix execution timeout to 15000 ms (15 seconds) for this call; no other
     * method in this interface carries such an override.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    /**
     * 通过id查找供应商订单信息
     * @param id
     */
    SupplierOrderDto findById(Long id);

    //以下接口只支持多平台订单使用
    @Deprecated
    DubboResult<List<SupplierOrderDto>> findAllByTalrevexOrderNum(String talrevexOrderNum);

    List<SupplierOrderDto> findListByTalrevexOrderNum(String talrevexOrderNum);

    /**
     * Looks up by the order id rather than by the talrevex order number used by the neighbouring
     * lookups, and has no deprecated counterpart.
     */
    List<SupplierOrderDto> findAllByOrderId(Long orderId);

    @Deprecated
    DubboResult<SupplierOrderDto> findByTalrevexOrderNum(String talrevexOrderNum);

    SupplierOrderDto findOneByTalrevexOrderNum(String talrevexOrderNum);

    @Deprecated
    DubboResult<List<SupplierOrderDto>> findALLByIdList(List<Long> idList);

    List<SupplierOrderDto> findListByIdList(List<Long> idList);

    Boolean moveSupplierOrderData();

    /**
     * Both delete methods take an appId together with the id list, so removal is scoped by
     * application as well as by id.
     */
    Integer deleteNewBizDataByOrderExpressIds(Long appId,List<Long> orderExpressIds);

    Integer deleteNewBizDataByDeliveryOrderIds(Long appId,List<Long> deliveryOrderIds);

}

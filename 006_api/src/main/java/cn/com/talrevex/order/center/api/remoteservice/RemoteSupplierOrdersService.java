/*
 * Declares remote calls on supplier order records, looked up by record id, a list of ids, order id
 * or the talrevexOrderNum string. Each deprecated call returns a DubboResult and sits beside a
 * call with the same parameters that returns the plain value instead, such as insert beside
 * insertSupplierOrder.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteSupplierOrdersService {

    /**
     * insertSupplierOrder takes the same DTO and hands back the inserted record directly rather
     * than inside a DubboResult.
     */
    @Deprecated
    DubboResult<SupplierOrderDto> insert(SupplierOrderDto model);

    /**
     * 插入子表
     *
     * @param model
     * @return
     */
    SupplierOrderDto insertSupplierOrder(SupplierOrderDto model);

    @Deprecated
    DubboResult<Void> update(SupplierOrderDto model);

    /**
     * 供货状态
     *
     * @param model
     */
    Integer updateSupplierOrder(SupplierOrderDto model);

    @Deprecated
    DubboResult<SupplierOrderDto> find(Long id);

    /**
     * Sets the Hystrix execution timeout for this call to 15000 ms, 15 seconds; no other method in
     * this interface carries its own timeout override.
     */
    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "15000")
    SupplierOrderDto findById(Long id);

    @Deprecated
    DubboResult<List<SupplierOrderDto>> findAllByTalrevexOrderNum(String talrevexOrderNum);

    /**
     * 根据兑吧编号查询充值号码
     *
     * @param talrevexOrderNum
     * @return
     */
    List<SupplierOrderDto> findListByTalrevexOrderNum(String talrevexOrderNum);

    /**
     * 根据订单号查询充值订单
     *
     * @return
     */
    List<SupplierOrderDto> findAllByOrderId(Long orderId);

    @Deprecated
    DubboResult<SupplierOrderDto> findByTalrevexOrderNum(String talrevexOrderNum);

    SupplierOrderDto findOneByTalrevexOrderNum(String talrevexOrderNum);

    @Deprecated
    DubboResult<List<SupplierOrderDto>> findALLByIdList(List<Long> list);

    /**
     * 根据子订单id查询子订单记录
     *
     * @param list
     * @return
     */
    List<SupplierOrderDto> findListByIdList(List<Long> list);

    Boolean moveSupplierOrderData();
}

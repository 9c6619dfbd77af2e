/*
 * Remote contract for supplier orders: insert, update, fetch by id, by order number, or by a list
 * of ids. findAllByTalrevexOrderNum returns every match, while findByTalrevexOrderNum returns a single
 * order and relies on order numbers being unique. The last two methods return bare values instead
 * of DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * 供应商订单表RPC接口
 *
 */
@AdvancedFeignClient
public interface RemoteSupplierOrdersService {
    /**
     * 插入供应商订单
     *
     * @param supplierOrderDto 供应商订单
     * @return 存入后的供应商订单
     */
    DubboResult<SupplierOrderDto> insert(SupplierOrderDto supplierOrderDto);

    /**
     * 更新供应商订单
     *
     * @param supplierOrderDto 将要更新的供应商订单
     * @return 无
     */
    DubboResult<Void> update(SupplierOrderDto supplierOrderDto);

    /**
     * 通过主键id查询订单
     *
     * @param id 主键
     * @return 对应的供应商订单
     */
    DubboResult<SupplierOrderDto> find(Long id);

    /**
     * 根据订单号 查看所有的很多供应商订单
     *
     * @param orderNum 订单号
     * @return 供应商订单集合
     */
    DubboResult<List<SupplierOrderDto>> findAllByTalrevexOrderNum(String orderNum);

    /**
     * 根据订单号 查看订单
     * 这里保证只有一个订单不存在相同的订单号
     *
     * @param orderNum 订单号
     * @return 供应商订单
     */
    DubboResult<SupplierOrderDto> findByTalrevexOrderNum(String orderNum);

    /**
     * 批量查询订单
     *
     * @param orderIds 主键集合
     * @return 对应的供应商订单
     */
    DubboResult<List<SupplierOrderDto>> findALLByIdList(List<Long> orderIds);

    /**
     * Takes no arguments and reports its outcome only as a Boolean.
     */
    Boolean moveSupplierOrderData();

    /**
     * Its list parameter is named deliveryCodeList, unlike the orderIds parameter of
     * findALLByIdList.
     */
    List<SupplierOrderDto> findAllHbaseByIdList(List<Long> deliveryCodeList);
}

/*
 * Contract for supplier orders: a list lookup by an ArrayList of ids, single and list lookups by
 * order number, a list lookup by order id, plus insert, update and lookup by id.
 */
package cn.com.talrevex.order.center.biz.service.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;

import java.util.ArrayList;
import java.util.List;

public interface SupplierOrdersService {

    /**
     * 根据IdList找寻订单
     * @param idList
     * @return
     */
    List<SupplierOrderDto> findALLByIdList(ArrayList<Long> idList);
    /**
     * 根据duibaOrderNum查询Gh_supplierOrder
     * @param talrevexOrderNum
     * @return
     */
    SupplierOrderDto findByTalrevexOrderNum(String talrevexOrderNum);

    /**
     * List form of findByTalrevexOrderNum, returning every supplier order that matches the order
     * number.
     */
    List<SupplierOrderDto> findAllByTalrevexOrderNum(String talrevexOrderNum);

    List<SupplierOrderDto> findAllByOrderId(Long orderId);

    /**
     * @param objectDO
     */
    void insert(SupplierOrderDto objectDO);

    /**
     * 非null字段更新
     * @param objectDO
     */
    void update(SupplierOrderDto objectDO);

    /**
     * 根据id查找
     *
     * @param id
     */
    SupplierOrderDto find(Long id);

}

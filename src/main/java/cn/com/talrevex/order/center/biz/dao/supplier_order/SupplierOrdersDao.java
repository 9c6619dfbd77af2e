/*
 * Contract for supplier orders: batch fetch by an ArrayList of ids, single or list lookup by
 * talrevexOrderNum, a list by orderId, plus insert, update and find by id.
 */
package cn.com.talrevex.order.center.biz.dao.supplier_order;

import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierOrderEntity;

import java.util.ArrayList;
import java.util.List;

public interface SupplierOrdersDao {
    List<SupplierOrderEntity> findALLByIdList(ArrayList<Long> idlist);
    SupplierOrderEntity findByTalrevexOrderNum(String talrevexOrderNum);
    List<SupplierOrderEntity> findAllByTalrevexOrderNum(String talrevexOrderNum);
    List<SupplierOrderEntity> findAllByOrderId(Long orderId);
    void insert(SupplierOrderEntity supplierOrderDO);
    void update(SupplierOrderEntity supplierOrderDO);
    SupplierOrderEntity find(Long id);
}

/*
 * Converts supplier orders between SupplierOrderDto and SupplierOrderEntity around
 * SupplierOrdersDao. Lookups by id list, Talrevex order number or order id pass their arguments to
 * the DAO and convert the results with BeanUtils. Writes first build the entity through one of its
 * constructors, then copy the DTO onto it before calling the DAO.
 */
package cn.com.talrevex.order.center.biz.service.supplier_order.impl;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.biz.dao.supplier_order.SupplierOrdersDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierOrderEntity;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierOrdersService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierOrdersServiceImpl implements SupplierOrdersService {

    @Autowired
    public SupplierOrdersDao supplierOrdersDao;

    @Override
    public List<SupplierOrderDto> findALLByIdList(ArrayList<Long> idList) {
        return BeanUtils.copyList(supplierOrdersDao.findALLByIdList(idList), SupplierOrderDto.class);
    }

    @Override
    public SupplierOrderDto findByTalrevexOrderNum(String talrevexOrderNum) {
        return BeanUtils.copy(supplierOrdersDao.findByTalrevexOrderNum(talrevexOrderNum), SupplierOrderDto.class);
    }

    @Override
    public List<SupplierOrderDto> findAllByTalrevexOrderNum(String talrevexOrderNum) {
        return BeanUtils.copyList(supplierOrdersDao.findAllByTalrevexOrderNum(talrevexOrderNum), SupplierOrderDto.class);
    }

    @Override
    public List<SupplierOrderDto> findAllByOrderId(Long orderId) {
        return BeanUtils.copyList(supplierOrdersDao.findAllByOrderId(orderId), SupplierOrderDto.class);
    }

    @Override
    public void insert(SupplierOrderDto supplierOrderDO) {
        // Starts from the boolean constructor and copies the DTO into that same instance, so
        // values the constructor sets remain wherever the copy does not overwrite them.
        SupplierOrderEntity supplierOrderEntity = new SupplierOrderEntity(true);

        BeanUtils.copy(supplierOrderDO, supplierOrderEntity);
        supplierOrdersDao.insert(supplierOrderEntity);
        // The caller's DTO receives the id held by the entity after the DAO insert.
        supplierOrderDO.setId(supplierOrderEntity.getId());
    }

    @Override
    public void update(SupplierOrderDto supplierOrderDO) {
        // Built from the DTO's id before the copy, so the entity carries that id even if the copy
        // leaves it unset.
        SupplierOrderEntity supplierOrderEntity = new SupplierOrderEntity(supplierOrderDO.getId());
        BeanUtils.copy(supplierOrderDO, supplierOrderEntity);
        supplierOrdersDao.update(supplierOrderEntity);
    }

    @Override
    public SupplierOrderDto find(Long id) {
        return BeanUtils.copy(supplierOrdersDao.find(id), SupplierOrderDto.class);
    }
}

/*
 * Creates, updates and reads supplier orders, converting DTOs to entities for DAO writes and DAO
 * results to DTOs for reads. A supplier order can be found by its own id or by the platform order
 * number, with that number lookup offered both as a list of all matches and as a single result.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.biz.dao.credits.SupplierOrdersDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierOrderEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierOrdersService {

    @Autowired
    private SupplierOrdersDao supplierOrdersDao;

    public SupplierOrderDto insert(SupplierOrderDto supplierOrderDto) {
        SupplierOrderEntity entity = BeanUtils.copy(supplierOrderDto,SupplierOrderEntity.class);
        supplierOrdersDao.insert(entity);
        supplierOrderDto.setId(entity.getId());
        // Returns the caller's DTO with the entity's id set on it after the insert.
        return supplierOrderDto;
    }

    public void update(SupplierOrderDto supplierOrderDto) {
        SupplierOrderEntity entity = BeanUtils.copy(supplierOrderDto,SupplierOrderEntity.class);
        // The DAO's update result is not returned, so callers cannot tell from here how many rows
        // changed.
        supplierOrdersDao.update(entity);
    }

    public SupplierOrderDto find(Long id) {
        return BeanUtils.copy(supplierOrdersDao.find(id),SupplierOrderDto.class);
    }

    public List<SupplierOrderDto> findAllByTalrevexOrderNum(String orderNum) {
        // Each element of the DAO's list becomes one DTO in the returned list.
        return BeanUtils.copyList(supplierOrdersDao.findAllByTalrevexOrderNum(orderNum),SupplierOrderDto.class);
    }

    public SupplierOrderDto findByTalrevexOrderNum(String orderNum) {
        // Single-result form of the list lookup above, for the same order number.
        return BeanUtils.copy(supplierOrdersDao.findByTalrevexOrderNum(orderNum), SupplierOrderDto.class);
    }
}

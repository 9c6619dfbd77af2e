/*
 * Maps supplier middle-table records between DTOs and entities around SupplierMiddleTablesDao.
 * Each query hands its filters straight to the DAO and converts the result with BeanUtils. Insert
 * and update convert the DTO into a new entity before the DAO call, and no state is kept beyond
 * the injected DAO.
 */
package cn.com.talrevex.order.center.biz.service.supplier_order.impl;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierMiddleTableDto;
import cn.com.talrevex.order.center.biz.dao.supplier_order.SupplierMiddleTablesDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierMiddleTableEntity;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierMiddleTablesService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierMiddleTablesServiceImpl implements SupplierMiddleTablesService {

    @Autowired
    private SupplierMiddleTablesDao supplierMiddleTablesDao;

    @Override
    public List<SupplierMiddleTableDto> findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(String supplier, String
            type, Boolean enable, Boolean talrevexSwitch) {
        return BeanUtils.copyList(supplierMiddleTablesDao.findAllBySupplierAndTypeAndEnableAndTalrevexSwitch(supplier,
                type, enable, talrevexSwitch), SupplierMiddleTableDto.class);
    }

    @Override
    public List<SupplierMiddleTableDto> findAllBySupplierAndType(String supplier, String type) {
        return BeanUtils.copyList(supplierMiddleTablesDao.findAllBySupplierAndType(supplier, type),
                SupplierMiddleTableDto.class);
    }

    @Override
    public void insert(SupplierMiddleTableDto supplierMiddleTableDto) {
        // The entity is a separate object from the DTO, so anything the DAO sets on it during
        // insert does not reach the caller's DTO by itself.
        SupplierMiddleTableEntity entity = BeanUtils.copy(supplierMiddleTableDto, SupplierMiddleTableEntity.class);
        supplierMiddleTablesDao.insert(entity);
        // Writes the id the entity holds after the DAO insert back onto the caller's DTO; without
        // this the caller's object keeps its old id.
        supplierMiddleTableDto.setId(entity.getId());
    }

    @Override
    public void update(SupplierMiddleTableDto supplierMiddleTableDto) {
        // The DAO receives a fresh entity built from the DTO as it stands; nothing is read from
        // the stored row first.
        supplierMiddleTablesDao.update(BeanUtils.copy(supplierMiddleTableDto, SupplierMiddleTableEntity.class));

    }

    @Override
    public SupplierMiddleTableDto find(Long id) {
        return BeanUtils.copy(supplierMiddleTablesDao.find(id), SupplierMiddleTableDto.class);
    }
}

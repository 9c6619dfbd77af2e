/*
 * Wraps SupplierProductsDao for supplier products. Each finder forwards its filters (supplier plus
 * product id, mobile, face price, province or game id) to a matching DAO query and converts the
 * results to SupplierProductDto with BeanUtils. Single-result finders use BeanUtils.copy and list
 * finders use copyList, and any ordering comes from the DAO query. Insert and update convert the
 * DTO into a new entity before calling the DAO.
 */
package cn.com.talrevex.order.center.biz.service.supplier_order.impl;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.dao.supplier_order.SupplierProductsDao;
import cn.com.talrevex.order.center.biz.entity.supplier_order.SupplierProductEntity;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierProductsServiceImpl implements SupplierProductsService {

    @Autowired
    public SupplierProductsDao supplierProductsDao;

    /**
     * Returns one DTO for a supplier, while findAllBySupplier returns the list form of the same
     * filter; which row this one yields is decided by the DAO.
     */
    @Override
    public SupplierProductDto findBySupplier(String supplier) {
        return BeanUtils.copy(supplierProductsDao.findBySupplier(supplier), SupplierProductDto.class);
    }

    @Override
    public List<SupplierProductDto> findAllBySupplier(String supplier) {
        return BeanUtils.copyList(supplierProductsDao.findAllBySupplier(supplier), SupplierProductDto.class);
    }

    @Override
    public SupplierProductDto findBySupplierAndProductId(String supplier, String productId) {
        return BeanUtils.copy(supplierProductsDao.findBySupplierAndProductId(supplier, productId), SupplierProductDto.class);
    }
    /**
     * Narrows findBySupplierAndProductId with a mobile argument and still returns a single DTO.
     */
    @Override
    public SupplierProductDto findBySupplierAndProductIdAndMobile(String supplier, String productId,String mobile){
        return BeanUtils.copy(supplierProductsDao.findBySupplierAndProductIdAndMobile(supplier,productId,mobile)
                ,SupplierProductDto.class);
    }

    /**
     * Face price is an Integer filter passed through unchanged; the result is a list, so several
     * products can match one supplier and face price.
     */
    @Override
    public List<SupplierProductDto> findBySupplierAndFacePrice(String supplier, Integer facePrice) {
        return BeanUtils.copyList(supplierProductsDao.findBySupplierAndFacePrice(supplier, facePrice),
                SupplierProductDto.class);
    }

    @Override
    public List<SupplierProductDto> findBySupplierAndMobileAndProvince(String supplier, String mobile, String
            province) {
        return BeanUtils.copyList(supplierProductsDao.findBySupplierAndMobileAndProvince(supplier, mobile, province),
                SupplierProductDto.class);
    }

    @Override
    public List<SupplierProductDto> findBySupplierAndMobile(String supplier, String mobile) {
        return BeanUtils.copyList(supplierProductsDao.findBySupplierAndMobile(supplier,mobile)
                ,SupplierProductDto.class);
    }

    /**
     * This method adds no sorting of its own; the name and face-price order is the DAO's.
     */
    @Override
    public List<SupplierProductDto> findAllBySupplierOrderByNameAndFacePrice(String supplier) {
        return BeanUtils.copyList(supplierProductsDao.findAllBySupplierOrderByNameAndFacePrice(supplier),
                SupplierProductDto.class);
    }

    @Override
    public List<SupplierProductDto> findAllBySupplierOrderByProvinceAndFacePrice(String supplier) {
        return BeanUtils.copyList(supplierProductsDao.findAllBySupplierOrderByProvinceAndFacePrice(supplier),
                SupplierProductDto.class);
    }

    @Override
    public List<SupplierProductDto> findAllBySupplierAndGameId(String supplier, String gameId) {
        return BeanUtils.copyList(supplierProductsDao.findAllBySupplierAndGameId(supplier, gameId),
                SupplierProductDto.class);
    }

    /**
     * Looks products up by a whole list of ids in one DAO call.
     */
    @Override
    public List<SupplierProductDto> findAllByIds(List<Long> ids) {
        return BeanUtils.copyList(supplierProductsDao.findAllByIds(ids), SupplierProductDto.class);
    }

    @Override
    public void insert(SupplierProductDto supplierProductDO) {
        SupplierProductEntity entity = BeanUtils.copy(supplierProductDO, SupplierProductEntity.class);
        supplierProductsDao.insert(entity);
        // Copies the entity's id back to the caller's DTO after the DAO insert, since the entity
        // is a separate object.
        supplierProductDO.setId(entity.getId());
    }

    @Override
    public void update(SupplierProductDto supplierProductDO) {
        // Update sends a fresh entity built from the DTO; the stored row is not read first.
        supplierProductsDao.update(BeanUtils.copy(supplierProductDO, SupplierProductEntity.class));
    }

    @Override
    public SupplierProductDto find(Long id) {
        return BeanUtils.copy(supplierProductsDao.find(id), SupplierProductDto.class);
    }
}

/*
 * Exposes supplier product records to remote callers, mostly as lookups keyed by supplier. Those
 * lookups are narrowed by product id, mobile, province, face price, game id or a list of ids.
 * Every method forwards its arguments unchanged to SupplierProductsService and returns its result,
 * with insert, update and find by id covering writes and direct reads. Sorting, matching and the
 * handling of empty results are all decided by that service.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.supplier_order.RemoteSupplierProductsService;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSupplierProductsServiceImpl implements RemoteSupplierProductsService {

    @Autowired
    private SupplierProductsService supplierProductsService;

    /**
     * Returns one record for a supplier, while findAllBySupplier takes the same key and returns a
     * list.
     */
    @Override
    public SupplierProductDto findBySupplier(String supplier) {
        return supplierProductsService.findBySupplier(supplier);
    }

    @Override
    public List<SupplierProductDto> findAllBySupplier(String supplier) {
        return supplierProductsService.findAllBySupplier(supplier);
    }

    @Override
    public SupplierProductDto findBySupplierAndProductId(String supplier, String productId) {
        return supplierProductsService.findBySupplierAndProductId(supplier, productId);
    }

    @Override
    public SupplierProductDto findBySupplierAndProductIdAndMobile(String supplier, String productId, String mobile) {
        return supplierProductsService.findBySupplierAndProductIdAndMobile(supplier, productId, mobile);
    }

    /**
     * facePrice is a boxed Integer, so a null is passed on to the service rather than rejected
     * here.
     */
    @Override
    public List<SupplierProductDto> findBySupplierAndFacePrice(String supplier, Integer facePrice) {
        return supplierProductsService.findBySupplierAndFacePrice(supplier, facePrice);
    }

    @Override
    public List<SupplierProductDto> findBySupplierAndMobileAndProvince(String supplier, String mobile, String province) {
        return supplierProductsService.findBySupplierAndMobileAndProvince(supplier, mobile, province);
    }

    @Override
    public List<SupplierProductDto> findBySupplierAndMobile(String supplier, String mobile) {
        return supplierProductsService.findBySupplierAndMobile(supplier, mobile);
    }

    /**
     * Both ordered variants take only the supplier, and the order they return is produced by the
     * service, not by this class.
     */
    @Override
    public List<SupplierProductDto> findAllBySupplierOrderByNameAndFacePrice(String supplier) {
        return supplierProductsService.findAllBySupplierOrderByNameAndFacePrice(supplier);
    }

    @Override
    public List<SupplierProductDto> findAllBySupplierOrderByProvinceAndFacePrice(String supplier) {
        return supplierProductsService.findAllBySupplierOrderByProvinceAndFacePrice(supplier);
    }

    @Override
    public List<SupplierProductDto> findAllBySupplierAndGameId(String supplier, String gameId) {
        return supplierProductsService.findAllBySupplierAndGameId(supplier, gameId);
    }

    /**
     * The id list is forwarded as it stands; this class does no check for a null or empty list.
     */
    @Override
    public List<SupplierProductDto> findAllByIds(List<Long> ids) {
        return supplierProductsService.findAllByIds(ids);
    }

    @Override
    public SupplierProductDto insert(SupplierProductDto supplierProductDO) {
        supplierProductsService.insert(supplierProductDO);
        // Returns the caller's instance after insertion, not a freshly loaded product.
        return supplierProductDO;
    }

    @Override
    public void update(SupplierProductDto supplierProductDO) {
        supplierProductsService.update(supplierProductDO);
    }

    @Override
    public SupplierProductDto find(Long id) {
        return supplierProductsService.find(id);
    }
}

/*
 * Contract for supplier products: lookups by supplier alone or combined with product id, mobile,
 * province, face price or game id, two ordered listings of a supplier's products, a lookup by id
 * list, plus insert, update and lookup by id.
 */
package cn.com.talrevex.order.center.biz.service.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;

import java.util.List;

public interface SupplierProductsService {

    /**
     * 根据供应商寻找gh_supplier_product
     * @param supplier
     * @return
     */
    SupplierProductDto findBySupplier(String supplier);

    /**
     * List form of findBySupplier, returning every product that matches rather than one.
     */
    List<SupplierProductDto> findAllBySupplier(String supplier);

    SupplierProductDto findBySupplierAndProductId(String supplier, String productId);

    SupplierProductDto findBySupplierAndProductIdAndMobile(String s, String productId, String mobile);

    List<SupplierProductDto> findBySupplierAndFacePrice(String gameId, Integer face);

    List<SupplierProductDto> findBySupplierAndMobileAndProvince(String supplier, String mobile, String province);

    List<SupplierProductDto> findBySupplierAndMobile(String supplier, String mobile);

    /**
     * The two ordered listings differ only in their first sort key, name or province; each then
     * sorts by face price.
     */
    List<SupplierProductDto> findAllBySupplierOrderByNameAndFacePrice(String supplier);

    List<SupplierProductDto> findAllBySupplierOrderByProvinceAndFacePrice(String supplier);

    List<SupplierProductDto> findAllBySupplierAndGameId(String supplier, String gameId);

    List<SupplierProductDto> findAllByIds(List<Long> ids);

    /**
     * @param objectDO
     */
    void insert(SupplierProductDto objectDO);

    /**
     * 非null字段更新
     * @param objectDO
     */
    void update(SupplierProductDto objectDO);

    /**
     * 根据id查找
     *
     * @param id
     */
    SupplierProductDto find(Long id);

}

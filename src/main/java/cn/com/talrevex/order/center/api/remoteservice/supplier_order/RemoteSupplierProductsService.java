/*
 * Declares lookups, insert and update for supplier product records. Most finders take the supplier
 * string first and narrow by product code, mobile, province, face price or game ID.
 */
package cn.com.talrevex.order.center.api.remoteservice.supplier_order;

import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;

import java.util.List;

public interface RemoteSupplierProductsService{


    /**
     * Returns a single product for a supplier, while findAllBySupplier returns the whole list.
     */
    SupplierProductDto findBySupplier(String supplier);

    List<SupplierProductDto> findAllBySupplier(String supplier);

   SupplierProductDto findBySupplierAndProductId(String supplier,String supplierProductCode);

   SupplierProductDto findBySupplierAndProductIdAndMobile(String supplier,String code,String phone);

   /**
    * facePrice is an Integer, and several products can match, so a list is returned.
    */
   List<SupplierProductDto> findBySupplierAndFacePrice(String supplier,Integer facePrice);

   List<SupplierProductDto> findBySupplierAndMobileAndProvince(String supplier,String mobile,String province);

   List<SupplierProductDto> findBySupplierAndMobile(String supplier,String mobile);

   /**
    * This and the next listing cover a whole supplier, and their names give the sort keys.
    */
   List<SupplierProductDto> findAllBySupplierOrderByNameAndFacePrice(String supplier);

   List<SupplierProductDto> findAllBySupplierOrderByProvinceAndFacePrice(String supplier);

   List<SupplierProductDto> findAllBySupplierAndGameId(String supplier,String gameId);

   List<SupplierProductDto> findAllByIds(List<Long> ids);

    SupplierProductDto insert(SupplierProductDto supplierProductDto);

    void update(SupplierProductDto supplierProductDto);

    SupplierProductDto find(Long id);


}

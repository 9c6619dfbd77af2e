/*
 * Integer price calculations from an ItemKey with an optional degree string, from a supplier
 * product, or from mobile, province and face price, plus product and phone bill lookups.
 */
package cn.com.talrevex.order.center.api.remoteservice.common;

import cn.com.talrevex.goods.center.api.remoteservice.dto.PhonebillListDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

public interface RemoteActualPriceCalculateService {

    Integer calculateMinActualPrice(ItemKey key);

    Integer calculateActualPrice(ItemKey key, String degree);

    Integer calculateNormalActualPrice(ItemKey key, String degree);

    Integer calculateNormalActualPrice(ItemKey key);

    Integer calculatePhoneflowActualPrice(SupplierProductDto product);

    Integer calculatePhonebillActualPrice(String mobile, String province, Integer facePrice);

    /**
     * Face price is a primitive int here, so passing a null Integer throws on unboxing, unlike the
     * Integer parameters nearby.
     */
    SupplierProductDto queryProduct(String mobile, String province, int facePrice);

    PhonebillListDto findPhonebill(String mobile, String province, Integer facePrice, String supplier);
}

/*
 * Spring service that exposes actual-price calculations and phone top-up product lookups by
 * forwarding every call to the injected ActualPriceCalculateBo. The methods differ only in their
 * inputs: an item key, optionally with a degree string, a supplier product, or mobile number,
 * province and face price. All pricing rules live in the delegate; this class returns its results
 * unchanged.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.common;

import cn.com.talrevex.goods.center.api.remoteservice.dto.PhonebillListDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteActualPriceCalculateService;
import cn.com.talrevex.order.center.biz.bo.ActualPriceCalculateBo;
import cn.com.talrevex.service.domain.vo.ItemKey;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RemoteActualPriceCalculateServiceImpl implements RemoteActualPriceCalculateService {

    @Resource
    private ActualPriceCalculateBo actualPriceCalculateBo;

    @Override
    public Integer calculateMinActualPrice(ItemKey key) {
        return actualPriceCalculateBo.calculateMinActualPrice(key);
    }

    @Override
    public Integer calculateActualPrice(ItemKey key, String degree) {
        return actualPriceCalculateBo.calculateActualPrice(key, degree);
    }

    /**
     * The two calculateNormalActualPrice overloads differ only by the degree argument, and each
     * calls the matching delegate overload.
     */
    @Override
    public Integer calculateNormalActualPrice(ItemKey key, String degree) {
        return actualPriceCalculateBo.calculateNormalActualPrice(key, degree);
    }

    @Override
    public Integer calculateNormalActualPrice(ItemKey key) {
        return actualPriceCalculateBo.calculateNormalActualPrice(key);
    }

    @Override
    public Integer calculatePhoneflowActualPrice(SupplierProductDto product) {
        return actualPriceCalculateBo.calculatePhoneflowActualPrice(product);
    }

    /**
     * Face price is a nullable Integer here but a primitive int in queryProduct.
     */
    @Override
    public Integer calculatePhonebillActualPrice(String mobile, String province, Integer facePrice) {
        return actualPriceCalculateBo.calculatePhonebillActualPrice(mobile, province, facePrice);
    }

    /**
     * Because facePrice is a primitive int, a caller holding a null Integer gets a
     * NullPointerException from unboxing before this method runs.
     */
    @Override
    public SupplierProductDto queryProduct(String mobile, String province, int facePrice) {
        return actualPriceCalculateBo.queryProduct(mobile, province, facePrice);
    }

    @Override
    public PhonebillListDto findPhonebill(String mobile, String province, Integer facePrice,String supplier) {
        return actualPriceCalculateBo.findPhonebill(mobile, province, facePrice,supplier);
    }

}

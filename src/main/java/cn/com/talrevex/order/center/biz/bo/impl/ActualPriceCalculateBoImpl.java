/*
 * Computes cost prices for exchange items and picks the phone-bill supplier product whose cost is
 * charged. The two entry points, calculateMinActualPrice and calculateActualPrice, branch on the
 * item type string. Direct-recharge types go through calculateNormalActualPrice with a degree and
 * a rate read from the central config service, coupon and physical items reuse the item's stored
 * actual price, and phone bill and flow return a fixed 100. For phone bills,
 * calculatePhonebillActualPrice chains queryProduct, which picks a supplier list by face value and
 * carrier behind on/off switches, then getActualPrice, which reads the price list row through
 * findPhonebill. No state is kept between calls besides the injected services.
 */
package cn.com.talrevex.order.center.biz.bo.impl;

import cn.com.talrevex.goods.center.api.remoteservice.RemotePhoneBillListsService;
import cn.com.talrevex.goods.center.api.remoteservice.dto.PhonebillListDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.biz.bo.ActualPriceCalculateBo;
import cn.com.talrevex.order.center.biz.service.supplier_order.SupplierProductsService;
import cn.com.talrevex.service.domain.dataobject.CenterConfigDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.domain.vo.PriceDegree;
import cn.com.talrevex.service.remoteservice.RemoteCenterConfigService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ActualPriceCalculateBoImpl implements ActualPriceCalculateBo {

    /**
     * Supplies the per-type rate configs and the supplier on/off switches, all read fresh on every
     * call.
     */
    @Autowired
    private RemoteCenterConfigService remoteCenterConfigService;

    /**
     * Remote price list queried by carrier keyword and face value in findPhonebill; a failed
     * result is turned into a RuntimeException there.
     */
    @Autowired
    private RemotePhoneBillListsService remotePhoneBillListsService;

    /**
     * Holds the supplier products that queryProduct looks up by supplier key and face value.
     */
    @Autowired
    private SupplierProductsService supplierProductsService;

    /**
     * Gives the lowest cost an item can have: for direct-recharge types the smallest degree key
     * parsed from the app item's customPrice is priced, and any unlisted type yields 0 rather than
     * an error.
     */
    @Override
    public Integer calculateMinActualPrice(ItemKey key) {
        //直充类商品按最小档位计算成本价
        if (key.getItemType().equals("alipay") || key.getItemType().equals("qb") || key.getItemType().equals("alipayfast") || key.getItemType().equals("alipaycode")) {
            // Needs key.getAppItem() to be non-null for these types; its customPrice string is
            // parsed into degree entries.
            PriceDegree pd = new PriceDegree(key.getAppItem().getCustomPrice());
            String minDegree = pd.getMinDegreeKey();
            return calculateNormalActualPrice(key, minDegree);
        } else if (key.getItemType().equals("phonebill") || key.getItemType().equals("phoneflow")) {
            // Phone bill and flow items get a flat 100 here; their supplier-based cost comes from
            // calculatePhonebillActualPrice or calculatePhoneflowActualPrice.
            return 100;
        } else if (key.getItemType().equals("coupon") || key.getItemType().equals("object")) {
            //（实物、优惠券）
            return calculateNormalActualPrice(key);
        } else if (key.getItemType().equals("phonebillDingzhi")) {
            // The custom phone bill type is priced at its face value as is.
            return key.getItem().getFacePrice();
        } else {
            //如果未知，暂时先返回0
            return 0;
        }
    }

    /**
     * Same dispatch as calculateMinActualPrice but prices the given degree, and has no
     * phonebillDingzhi branch, so that type falls through to 0.
     */
    @Override
    public Integer calculateActualPrice(ItemKey key, String degree) {
        //直充类商品按传入的档位计算成本价
        if (key.getItemType().equals("alipay") || key.getItemType().equals("qb") || key.getItemType().equals("alipayfast") || key.getItemType().equals("alipaycode")) {
            return calculateNormalActualPrice(key, degree);
        } else if (key.getItemType().equals("phonebill") || key.getItemType().equals("phoneflow")) {
            return 100;
        } else if (key.getItemType().equals("coupon") || key.getItemType().equals("object")) {
            return calculateNormalActualPrice(key);
        } else {
            //如果未知，暂时先返回0
            return 0;
        }
    }

    /**
     * 根据商品类型计算出商品的真实价格（成本价）
     * 可以处理优惠券、实物、直充类商品，不可以处理话费、流量的情况
     *
     * @param key
     * @param degree
     * @return
     */
    @Override
    public Integer calculateNormalActualPrice(ItemKey key, String degree) {
        // Item mode and Talrevex app item mode carry a real cost; self-owned app items are handled
        // further down and cost nothing.
        if (key.isItemMode() || key.isTalrevexAppItemMode()) {
            //如果是兑吧应用的话
            if (key.getItemType().equals("coupon") || key.getItemType().equals("object")) {
                //如果是优惠券或实物类型，直接从Item的actualPrice拿到，无需传入档位信息
                //如果不是传入null，则会抛出异常
                if (degree == null) {
                    // Coupons and physical goods keep their cost on the item, so no degree is
                    // involved.
                    return key.getItem().getActualPrice();
                } else {
                    throw new RuntimeException("券或者实物类商品不用传档位信息！");
                }
            } else if (key.getItem().getType().equals("phonebill") ||
                    key.getItemType().equals("phoneflow") ||
                    key.getItemType().equals("phonebillDingzhi")) {

                // Phone bill, flow and custom phone bill types must be priced by the
                // supplier-based methods instead.
                throw new RuntimeException("话费和流量商品不走这个方法！");
            } else if (key.getItemType().equals("alipay") ||
                    key.getItemType().equals("qb") ||
                    key.getItemType().equals("alipayfast") ||
                    key.getItemType().equals("alipaycode")) {
                //如果是直充类商品，必须传入档位信息
                if (degree == null) {
                    throw new RuntimeException("直充类商品不可以没有档位信息！");
                }
                //先计算面额
                Integer price = Integer.valueOf(degree) * 100;
                // The degree was scaled by 100 just above, so "50" gives 5000; a non-numeric
                // degree throws NumberFormatException there before any config is read.
                Integer actualPrice = price;
                String rateString = null;
                CenterConfigDO ccDO = null;
                //第一步、根据Item的type拿到对应的费率配置
                if (key.getItem().getType().equals("alipay")) {
                    // Each direct-recharge type reads its own rate config by key.
                    ccDO = remoteCenterConfigService.findByType("alipay-rate");
                } else if (key.getItem().getType().equals("qb")) {
                    ccDO = remoteCenterConfigService.findByType("qb-rate");
                } else if (key.getItem().getType().equals("alipayfast")) {
                    ccDO = remoteCenterConfigService.findByType("alipayfast-rate");
                } else if (key.getItem().getType().equals("alipaycode")) {
                    ccDO = remoteCenterConfigService.findByType("alipaycode-rate");
                } else {
                    throw new RuntimeException("没有此商品的费率信息！");
                }
                //第二步，拿到对应的费率信息
                //如果value为空，就取floatValue，否则取value
                if (ccDO.getValue() != null) {
                    // The string value wins when present and floatValue is only the fallback; the
                    // chosen rate string is then parsed by BigDecimal.
                    rateString = ccDO.getValue();
                } else {
                    rateString = ccDO.getFloatValue().toString();
                }
                //费用产生，并且向上取整
                BigDecimal ret = new BigDecimal(price).multiply(new BigDecimal(rateString));
                // Cost is face value times rate, rounded up to a whole number, e.g. 5000 with rate
                // 0.985 gives 4925.0, while rate 0.9853 gives 4926.5, which becomes 4927.
                actualPrice = (int) Math.ceil(ret.doubleValue());
                return actualPrice;
            } else {
                throw new RuntimeException("无此商品类型！");
            }
        } else if (key.isSelfAppItemMode()) {
            //自有商品模式下成本价为0
            if (key.getItemType().equals("coupon") || key.getItemType().equals("object")) {
                // Self-owned app items have no purchase cost, so coupons, physical and virtual
                // goods all cost 0; any other type, or any other mode, is rejected with an
                // exception.
                return 0;
            }
            //虚拟商品没有成本，直接返回0
            else if ("virtual".equals(key.getItemType())) {
                return 0;
            } else {
                throw new RuntimeException("未知的自有商品类型！");
            }
        } else {
            throw new RuntimeException("无此模式类型！");
        }
    }

    @Override
    public Integer calculateNormalActualPrice(ItemKey key) {
        // A null degree is what the coupon and physical branch requires; for direct-recharge types
        // this overload always throws.
        return this.calculateNormalActualPrice(key, null);
    }

    /**
     * 根据流量的供应商产品计算出真实价格（成本价）
     */
    @Override
    public Integer calculatePhoneflowActualPrice(SupplierProductDto product) {
        // Prefers the product's own actual price and falls back to the supplier price when it is
        // unset.
        Integer actualPrice = product.getActualPrice() == null ? product.getSupplierPrice() : product.getActualPrice();
        return actualPrice;
    }

    /**
     * 计算话费的成本价
     */
    @Override
    public Integer calculatePhonebillActualPrice(String mobile, String province, Integer facePrice) {

        // Returns null when no supplier product matches or a switch is off, because getActualPrice
        // passes a null product through as null.
        SupplierProductDto sp = queryProduct(mobile, province, facePrice);
        return getActualPrice(sp);
    }

    /**
     * 查询话费对应的供应商产品
     * 1000以下按运营商查欧飞或速嘟嘟的产品，1000及以上查连连新平台的产品
     * @param mobile
     * @param province
     * @param facePrice
     * @return
     */
    @Override
    public SupplierProductDto queryProduct(String mobile, String province, int facePrice) {
        //【1】1000及以上时，未开启连连的开关则直接返回null
        CenterConfigDO gyjxConfig = remoteCenterConfigService.findByType("lianlian-phonebill-switch");
        // Face values of 1000 and above are served only by the new platform list, so they need
        // that switch on; when it is off the result is null and the phone bill has no cost.
        if (facePrice >= 1000 && (gyjxConfig == null || !gyjxConfig.getBoolValue())) {
            return null;
        }

        List<SupplierProductDto> ps = new ArrayList<SupplierProductDto>();
        //【2】话费供应商的切换 电信和移动联通不同
        if(facePrice < 1000){
            // Below 1000 the carrier decides the supplier: a mobile string containing the telecom
            // keyword uses phonebill-oufei and every other carrier uses phonebill-sududa, each
            // guarded by its own switch.
            if (mobile.contains("电信")) {
                //如果是电信，对应欧飞，如果没有开启欧飞则直接返回null
                CenterConfigDO oufeiConfig = remoteCenterConfigService.findByType("oufei-phonebill-switch");
                if (oufeiConfig == null || !oufeiConfig.getBoolValue()) {
                    return null;
                }
                ps = supplierProductsService.findBySupplierAndFacePrice("phonebill-oufei", facePrice);
            } else {
                //不是电信的话，对应速嘟嘟，如果没有开启速嘟嘟则直接返回null
                 CenterConfigDO sududaConfig = remoteCenterConfigService.findByType("sududa-phonebill-switch");
                 if (sududaConfig == null || !sududaConfig.getBoolValue()) {
                     return null;
                 }
                    ps = supplierProductsService.findBySupplierAndFacePrice("phonebill-sududa", facePrice);
            }
        }else{
            // No carrier check is needed on this path because its switch was already tested in
            // step one.
            ps = supplierProductsService.findBySupplierAndFacePrice("phonebill-lianlian-new-platform", facePrice);
        }

        // The first product in list order wins: either carrier and province both match, or the
        // carrier matches and the product is marked 全国 (nationwide); the face value must match in
        // both cases.
        for (SupplierProductDto sp : ps) {
            //手机号匹配，省份有所属，面额对应
            if (mobile.contains(sp.getMobile()) && province.contains(sp.getProvince()) && facePrice == sp.getFacePrice() ) {
                return sp;
            }
            //手机号匹配，面额对应，全国通用的商品
            if (mobile.contains(sp.getMobile()) && facePrice == sp.getFacePrice()
                    && sp.getProvince().contains("全国")) {
                return sp;
            }
        }
        // No match in the chosen list returns null, the same as a closed switch.
        return null;
    }

    private Integer getActualPrice(SupplierProductDto sp) {
        if (sp == null) {
            return null;
        }
        // The supplier key of the chosen product decides which price column of the list row is
        // required and used.
        PhonebillListDto p = findPhonebill(sp.getMobile(), sp.getProvince(), sp.getFacePrice(), sp.getSupplier());
        if (p != null) {
            //没有公开价时，在对应供应商的价格上加2
            if (p.getPublicPrice() != null) {
                return p.getPublicPrice();
            } else if ("phonebill-gyjx".equals(sp.getSupplier())) {
                return p.getGyjxPrice() + 2;
            } else if ("phonebill-sududa".equals(sp.getSupplier())) {
                return p.getSududaPrice() + 2;
            } else if ("phonebill-oufei".equals(sp.getSupplier())) {
                return p.getOufeiPrice() + 2;
            } else if ("phonebill-lianlian-new".equals(sp.getSupplier())) {
                return p.getLianlianPrice() + 2;
            } else if ("phonebill-lianlian-new-platform".equals(sp.getSupplier())) {
                return p.getLianlianPrice() + 2;
            }
        }
        // No list row, or a supplier key not listed above, gives null.
        return null;
    }

    @Override
    public PhonebillListDto findPhonebill(String mobile, String province, Integer facePrice, String supplier) {
        // Stays empty when the mobile string holds none of the three carrier keywords, so the
        // method then returns null without any remote call.
        List<PhonebillListDto> pls = new ArrayList<PhonebillListDto>();
        if (mobile.contains("移动")) {
            DubboResult<List<PhonebillListDto>> dubboResult = remotePhoneBillListsService.findByMobileAndFacePrice("移动", facePrice);
            // A failed remote call becomes a RuntimeException carrying the remote message, unlike
            // a missing row, which only yields null.
            if (!dubboResult.isSuccess()) {
                throw new RuntimeException(dubboResult.getMsg());
            }
            pls = dubboResult.getResult();
        } else if (mobile.contains("联通")) {
            DubboResult<List<PhonebillListDto>> dubboResult = remotePhoneBillListsService.findByMobileAndFacePrice("联通", facePrice);
            if (!dubboResult.isSuccess()) {
                throw new RuntimeException(dubboResult.getMsg());
            }
            pls = dubboResult.getResult();
        } else if (mobile.contains("电信")) {
            DubboResult<List<PhonebillListDto>> dubboResult = remotePhoneBillListsService.findByMobileAndFacePrice("电信", facePrice);
            if (!dubboResult.isSuccess()) {
                throw new RuntimeException(dubboResult.getMsg());
            }
            pls = dubboResult.getResult();
        }

        for (PhonebillListDto p : pls) {
            // A row applies if its province appears in the given province or it is nationwide, and
            // it must have a non-null price for the requested supplier; both lianlian keys share
            // the lianlian price column.
            if (province.contains(p.getProvince()) || p.getProvince().contains("全国")) {
                if ("phonebill-gyjx".equals(supplier) && p.getGyjxPrice() != null) {
                    return p;
                } else if ("phonebill-sududa".equals(supplier) && p.getSududaPrice() != null) {
                    return p;
                } else if ("phonebill-oufei".equals(supplier) && p.getOufeiPrice() != null) {
                    return p;
                } else if ("phonebill-lianlian-new".equals(supplier) && p.getLianlianPrice() != null) {
                    return p;
                } else if ("phonebill-lianlian-new-platform".equals(supplier) && p.getLianlianPrice() != null) {
                    return p;
                }
            }

        }
        // Null here makes getActualPrice report no cost.
        return null;
    }
}

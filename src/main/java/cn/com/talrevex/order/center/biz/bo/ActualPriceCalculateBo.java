package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.goods.center.api.remoteservice.dto.PhonebillListDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

/**
 * 计算实际成本价
 */
public interface ActualPriceCalculateBo {

    /**
     * 计算实际成本
     * @param itemKey 商品
     * @return 实际成本价
     */
    Integer calculateMinActualPrice(ItemKey itemKey);

    /**
     * 计算实际成本
     * @param itemKey 商品
     * @param phone 手机号
     * @return 实际成本价
     */
    Integer calculateActualPrice(ItemKey itemKey,String phone);

    /**
     * 普通算法计算实际成本价
     * @param itemKey 商品
     * @param phone 手机号
     * @return 实际成本价
     */
    Integer calculateNormalActualPrice(ItemKey itemKey,String phone);


    /**
     * 普通算法计算实际成本价(最低成本)
     * @param itemKey 商品
     * @return 实际成本价
     */
    Integer calculateNormalActualPrice(ItemKey itemKey);

    /**
     * 计算话费流量实际成本价
     * @param productDto 商品信息
     * @return 实际成本
     */
    Integer calculatePhoneflowActualPrice(SupplierProductDto productDto);

    /**
     * 计算话费实际成本
     * @param phone 手机号
     * @param area 归属地
     * @param buyPrice 购买价
     * @return 实际成本
     */
    Integer calculatePhonebillActualPrice(String phone, String area, Integer buyPrice);

    /**
     * 向供应商中心查询产品
     *
     * @param tel 充值帐号手机号
     * @param regionCode 归属地
     * @param tbItemPrice 话费面额 单位：分
     * @return 产品信息
     */
    SupplierProductDto queryProduct(String tel, String regionCode, int tbItemPrice);

    /**
     * 查询充话费对应的产品actualPrice
     * @param orderNum 订单编号
     * @param phone 手机号
     * @param faceValue 话费面额
     * @param region 归属地
     * @return 话费产品信息
     */
    PhonebillListDto findPhonebill(String orderNum, String phone, Integer faceValue, String region);

}

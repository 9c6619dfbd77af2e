package cn.com.talrevex.order.center.biz.bo.amb;

/**
 * 运费模板 计算邮费
 */
public interface AmbExpressTemplateBo {

    /**
     * 调用方只给出用户id（下单时的收货地址不传入，本服务也没有用户地址的来源）：取模板的默认运费；
     * 模板没有默认运费时返回 null（调用方不加运费）
     */
    Long matchExpressPrice(Long consumerId, Long expressTemplateId) throws Exception;

    /**
     * 按收货地址匹配模板选项：区县 > 城市 > 省份 > 默认（areas 为空或含“全国”）；都不匹配时抛异常
     */
    Long matchExpressPrice(String addrProvince, String addrCity, String addrArea, Long expressTemplateId) throws Exception;
}

package cn.com.talrevex.order.center.biz.bo.amb;

/**
 * 运费模板 计算邮费
 */
public interface AmbExpressTemplateBo {

    /**
     * 用户的收货地址在下单前未知：取模板的默认运费（无默认时取模板中最高的运费）
     */
    Long matchExpressPrice(Long consumerId, Long expressTemplateId) throws Exception;

    /**
     * 按收货地址匹配模板选项：区县 > 城市 > 省份 > 默认（areas 为空或含“全国”）；都不匹配时抛异常
     */
    Long matchExpressPrice(String addrProvince, String addrCity, String addrArea, Long expressTemplateId) throws Exception;
}

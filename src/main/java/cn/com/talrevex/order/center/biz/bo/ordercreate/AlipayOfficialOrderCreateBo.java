package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

/**
 * 支付宝官方转账订单创建
 */
public interface AlipayOfficialOrderCreateBo {
    /**
     * 创建支付宝官方转账订单
     *
     * @param hijackParams     分配分析参数
     * @param consumer         消费者
     * @param itemKey          商品
     * @param ip               ip
     * @param remark           用户备注
     * @param exchangecredits  兑换积分
     * @param buyCount         购买数量
     * @param type
     * @param payType
     * @param isNeedInvoice
     * @param channelType      渠道类型
     * @param sourceInfo       来源信息
     * @param consumerPhone    支付宝手机号
     * @param supplierProduct  供应商产品
     * @return 创建成功后的订单数据库对象
     * @throws Exception 异常
     */
    OrdersDto createAlipayOrder(TalrevexEvent.RequestParams hijackParams, ConsumerDO consumer, ItemKey itemKey, String ip, String remark, Long exchangecredits, Integer buyCount, Integer type, Integer payType, Boolean isNeedInvoice, Integer channelType, String sourceInfo, String consumerPhone, SupplierProductDto supplierProduct) throws Exception;

    /**
     * 异步处理支付宝转账订单相关数据
     *
     * @param order            创建成功后的订单
     * @param hijackParams     分配分析参数
     * @param consumer         消费者
     * @param itemKey          商品
     * @param ip               ip
     * @param supplierProduct  供应商商品
     * @throws Exception 异常
     */
    void asynCreate(OrdersDto order, TalrevexEvent.RequestParams hijackParams, ConsumerDO consumer, ItemKey itemKey, String ip, SupplierProductDto supplierProduct) throws Exception;
}

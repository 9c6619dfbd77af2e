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
     * @param chargeMode
     * @param developerBizId
     * @param relationId
     * @param relationType
     * @param actualPrice
     * @param price
     * @param isNeedInvoice
     * @param quantity
     * @param alipay
     * @param realname
     * @param supplierProduct  供应商产品
     * @return 创建成功后的订单数据库对象
     * @throws Exception 异常
     */
    OrdersDto createAlipayOrder(TalrevexEvent.RequestParams hijackParams, ConsumerDO consumer, ItemKey itemKey, String chargeMode, String developerBizId, Long relationId, Integer relationType, Integer actualPrice, Integer price, Boolean isNeedInvoice, Integer quantity, String alipay, String realname, SupplierProductDto supplierProduct) throws Exception;

    /**
     * 异步处理支付宝转账订单相关数据
     *
     * @param order            创建成功后的订单
     * @param hijackParams     分配分析参数
     * @param consumer         消费者
     * @param itemKey          商品
     * @param chargeMode
     * @param supplierProduct  供应商商品
     * @throws Exception 异常
     */
    void asynCreate(OrdersDto order, TalrevexEvent.RequestParams hijackParams, ConsumerDO consumer, ItemKey itemKey, String chargeMode, SupplierProductDto supplierProduct) throws Exception;
}

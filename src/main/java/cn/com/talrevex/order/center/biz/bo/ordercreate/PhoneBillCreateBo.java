package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

/**
 * 话费充值订单创建
 */
public interface PhoneBillCreateBo {
    /**
     * 创建话费充值订单
     *
     * @param hijackParams       参数hijackParams对象
     * @param redeemableItem     兑换的商品
     * @param actualPrice
     * @param defaultCardFaceId  默认的面值
     * @param isNeedInvoice      是否需要发票
     * @param consumer           消费者
     * @param quantity
     * @param phone
     * @param mobile
     * @param province
     * @param chargeMode
     * @param developerBizId
     * @param relationId
     * @param relationType
     * @param appItemId
     * @param activityId
     * @param type
     * @param supplierProduct    供应商商品，如果是多供应商需要传这个参数
     * @return 创建成功后的订单数据库对象
     * @throws Exception 异常
     */
    OrdersDto createOrder(TalrevexEvent.RequestParams hijackParams, ItemKey redeemableItem, Integer actualPrice,  Integer defaultCardFaceId,
                          Boolean isNeedInvoice, ConsumerDO consumer, Integer quantity, String phone, String mobile, String province,
                          String chargeMode,String developerBizId, Long relationId, Integer relationType, Long appItemId, Long activityId, String type, SupplierProductDto supplierProduct) throws Exception;

    /**
     * 异步处理话费充值订单相关数据
     *
     * @param order            创建成功后的订单
     * @param redeemableItem   兑换的商品
     * @param consumer         消费者
     * @param chargeMode
     * @param hijackParams     分配分析参数
     * @param supplierProduct  供应商商品
     * @throws Exception 异常
     */
    void asynCreate(OrdersDto order, ItemKey redeemableItem, ConsumerDO consumer, String chargeMode, TalrevexEvent.RequestParams hijackParams,SupplierProductDto supplierProduct) throws Exception;






}

/*
 * Declares a two-call order flow. createOrder saves an order for the consumer, item, count, ip,
 * supplier product, phone number and remark. asynCreate then takes the returned order with the
 * same consumer, item, supplier product and phone number.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

/**
 * 欧飞话费流量订单创建
 */
public interface OufeiPhoneflowOrderCreateBo {

    OrdersDto createOrder(TalrevexEvent.RequestParams hijackParams,ConsumerDO consumer,
                           ItemKey redeemableItem, Integer actualPrice,
                           String phone, SupplierProductDto supplierProduct,String chargeMode,String developerBizId)throws Exception;
    void asynCreate(OrdersDto order, TalrevexEvent.RequestParams hijackParams, ConsumerDO consumer,
                    ItemKey redeemableItem, SupplierProductDto supplierProduct,String chargeMode) throws Exception;
}

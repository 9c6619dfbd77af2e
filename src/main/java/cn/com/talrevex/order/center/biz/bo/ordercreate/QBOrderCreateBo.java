/*
 * Declares a two-step order flow. innerCreateOrder saves an order from the request, count, item,
 * consumer, invoice flag, biz ids, ip, bulletin, face id, default item id and supplier product.
 * asynCreate then takes the returned order with the same request, consumer, ip, item and supplier
 * product.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

public interface QBOrderCreateBo {

    OrdersDto innerCreateOrder(TalrevexEvent.RequestParams hijackParams, Integer actualPrice,
                               ItemKey couponItemKey, ConsumerDO consumer, Boolean isNeedInvoice,
                               Integer quantity, String qq, String chargeMode, String developerBizId, Long relationId,
                               Integer relationType, SupplierProductDto supplierProduct) throws Exception;

    void asynCreate(TalrevexEvent.RequestParams hijackParams, OrdersDto order, ConsumerDO consumer,
                    String chargeMode, ItemKey couponItemKey,SupplierProductDto supplierProduct) throws Exception;

}

/*
 * Declares order creation for the Huichang Alipay code product. createHuichangAlipayCodeOrder
 * builds the order from the request, consumer, item, count, type, source, order code, remark,
 * phone and supplier product. asynCreate then takes the returned order together with the same
 * consumer, item, remark and supplier product.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

//只提供创建订单的Bo
public interface HuichangAlipayCodeOrderCreatorBo {
    OrdersDto createHuichangAlipayCodeOrder(TalrevexEvent.RequestParams requestParams, ConsumerDO consumer,
                                     ItemKey itemKey, Integer actualPrice, Integer price, Integer quantity,
                                     String phone, String chargeMode, String developerBizId, SupplierProductDto supplierProduct) throws Exception;
    void asynCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams, ConsumerDO consumer, ItemKey itemKey,
                    String chargeMode, SupplierProductDto supplierProduct) throws Exception;
}

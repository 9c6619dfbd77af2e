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
                                     ItemKey itemKey, Integer buyCount, Integer type, Integer source,
                                     String ordercode, String remark, String phone, SupplierProductDto supplierProduct) throws Exception;
    void asynCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams, ConsumerDO consumer, ItemKey itemKey,
                    String remark, SupplierProductDto supplierProduct) throws Exception;
}

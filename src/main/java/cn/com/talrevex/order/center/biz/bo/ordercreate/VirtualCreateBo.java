/*
 * Declares two order-creation operations: innerCreateOrder builds and returns an OrdersDto from
 * request, item, consumer and pricing inputs, and asynCreate continues creation for an already
 * built order.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

public interface VirtualCreateBo {
    /**
     * 创建订单
     */
    public OrdersDto innerCreateOrder(TalrevexEvent.RequestParams request, ItemKey key,
                                      AppItemDO appItem, ConsumerDO consumer,
                                      String degreeStr, Long appItemId, String bizParams, String chargeMode, Long relationId, Integer relationType, String developerBizId) throws Exception;

    /**
     * Takes the order produced earlier, together with the request, consumer, item key, charge mode
     * and an identification string.
     */
    public void asynCreate(OrdersDto ordersDto, TalrevexEvent.RequestParams params,
                           ConsumerDO consumer, ItemKey key, String chargeMode, String degreeStr) throws Exception;

}

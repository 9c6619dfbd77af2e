/*
 * Declares creation of physical-goods orders and of manual lottery orders, each as a synchronous
 * create followed by an asynchronous step that takes the created order.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate;

import cn.com.talrevex.activity.center.api.dto.manual.ManualLotteryOrderDto;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.orders.ObjectAddressDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.tools.TalrevexEvent;

public interface ObjectOrderCreateBo {
    /**
     * Builds the order from the delivery address, item, count, credits and express fee, plus ip,
     * remark, activity id and type.
     */
    OrdersDto innerCreate(ObjectAddressDto redeemableItemAddressDto, ItemKey redeemableItem, TalrevexEvent.RequestParams requestParams,
                          ConsumerDO consumer, Integer tempActualPrice, Long appItemId,Long expressFee,
                          String chargeMode, String developerBizId, Long relationId, Integer type) throws Exception;

    /**
     * Receives the OrdersDto returned by innerCreate together with the same request, consumer,
     * item and ip.
     */
    void asynCreate(OrdersDto order, TalrevexEvent.RequestParams requestParams, ConsumerDO consumer,
                    ItemKey redeemableItem, String chargeMode ) throws Exception;


/***************************************************人工抽奖支持start*****************************************************************************************/
    OrdersDto innerManualLottery( TalrevexEvent.RequestParams requestParams, ConsumerExchangeRecordDto exchangeRecordDto) throws Exception;

    /**
     * Receives the order from innerManualLottery along with the consumer, the manual lottery order
     * and the same exchange record used to create it.
     */
    void innerManualLotteryAsynCreate( OrdersDto orders, TalrevexEvent.RequestParams requestParams,
                                       ConsumerDO consumerDO, ManualLotteryOrderDto manualLotteryOrderDto,
                                       ConsumerExchangeRecordDto exchangeRecordDto) throws Exception;

/***************************************************人工抽奖支持end*****************************************************************************************/
}

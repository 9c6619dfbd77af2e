/*
 * Receives manual lottery create messages and finishes each order through ObjectOrderCreateBo's
 * manual-lottery path. It uses the exchange record carried in the context's params and the manual
 * lottery order looked up by that record's relation id.
 */
package cn.com.talrevex.order.center.biz.consumer.ordercreate;

import cn.com.talrevex.activity.center.api.remoteservice.manual.RemoteManualOrderLotteryService;
import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.biz.bo.ordercreate.ObjectOrderCreateBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The exchange record the manual lottery order was made from travels in the context; its relation is the lottery order.
 */
@Service
public class InnerManualLotteryConsumer extends BaseOrderCreateConsumer {

    @Autowired
    private ObjectOrderCreateBo objectOrderCreateBo;
    @Autowired
    private RemoteManualOrderLotteryService remoteManualOrderLotteryService;

    @Override
    protected String getTopic() {
        return topicConstant.getInnerManualLotteryCreate();
    }

    @Override
    protected void asynCreate(OrderCreateContext context) throws Exception {
        // If the params map or its exchangeRecord entry is missing, record is null and the next
        // line throws; the base consume method then logs that exception.
        ConsumerExchangeRecordDto record = param(context, "exchangeRecord", ConsumerExchangeRecordDto.class);
        // Unlike the other consumers, this one passes no item key or charge mode, and it fetches
        // the lottery order remotely for each message.
        objectOrderCreateBo.innerManualLotteryAsynCreate(findOrder(context), context.getRequestParams(), findConsumer(context),
                remoteManualOrderLotteryService.find(record.getRelationId()), record);
    }
}

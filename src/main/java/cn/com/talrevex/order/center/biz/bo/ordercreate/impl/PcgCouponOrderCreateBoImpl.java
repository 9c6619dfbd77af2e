/*
 * Creates platform coupon orders paid only in credits, in two stages. createOrder builds the order
 * from a PcgOrderParam in mall mode with all money amounts zero, and rejects non-positive credits.
 * It persists the order under a timing profile and publishes a message with the order id, request
 * details and the expiry. asynCreate dispatches the create event and writes an exchange record
 * whose expiry is moved to the end of its day. It then completes or fails the create step and
 * starts the flow engine, and any escaping exception marks the order failed.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate.impl;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;
import cn.com.talrevex.dcommons.flowwork.RemotePlatformCouponGoodsTakeOrderService;
import cn.com.talrevex.goods.center.api.remoteservice.front.RemotePCGGoodsService;
import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OrderCreateBaseBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.PcgCouponOrderCreateBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;
import cn.com.talrevex.order.center.biz.tool.TimeProfile;
import cn.com.talrevex.service.domain.dataobject.AppDO;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.remoteservice.RemoteAppService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PcgCouponOrderCreateBoImpl extends OrderCreateBaseBo implements PcgCouponOrderCreateBo {

    private static Logger log = LoggerFactory.getLogger(PcgCouponOrderCreateBoImpl.class);

    @Autowired
    private RemoteAppService remoteAppService;
    @Autowired
    private RemotePCGGoodsService remotePCGGoodsService;
    @Autowired
    private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;
    @Autowired
    private CreateFlowWorker createFlowWorker;
    @Autowired
    private OrderReadManagerBo orderReadManager;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;

    @Override
    public OrdersDto createOrder(RemotePlatformCouponGoodsTakeOrderService.PcgOrderParam param) throws Exception {

        OrdersDto order = new OrdersDto(true);


        /**
         * 基础信息
         */
        order.setIp(param.getIp());
        order.setChargeMode("mall");
        order.setOrderNum(param.getOrderNum());
        order.setConsumerId(param.getConsumerId());
        order.setAppId(param.getAppId());
        // The developer id is not in the parameters, so it is looked up from the app.
        AppDO app = remoteAppService.find(param.getAppId());
        order.setDeveloperId(app.getDeveloperId());

        order.setCouponId(param.getCouponId());
        order.setQuantity(1);
        order.setStatus("create");
        order.setType("coupon");


        /**
         * 金额支付相关
         */
        order.setActualPrice(0);
        // All three price and status pairs are fixed at zero and none, because this order type is
        // paid only in credits.
        order.setPayStatus("none");

        order.setTalrevexActualPrice(0);
        order.setTalrevexPayStatus("none");

        order.setConsumerPayPrice(0L);
        order.setConsumerPayStatus("none");


        /**
         * 关联信息
         */
        order.setRelationType(OrdersDto.RelationTypeDefault);
        order.setRelationId(null);

        // 积分处理
        if (param.getCredits() <= 0) {
            throw new Exception("\u79ef\u5206\u5fc5\u987b\u5927\u4e8e0");
        }
        order.setCredits(param.getCredits());

        order.setAuditStatus(OrdersDto.AuditStatusNotNeed);
        // The item id is set to the coupon goods id taken from the parameters.
        order.setItemId(param.getPcgId());

        order.setBrief(param.getBrief());
        order.setFacePrice(param.getFacePrice());
        order.setTypeInt(GoodsTypeEnum.PLATFORM.getGtype());

        // The finally block always releases the profile entry, even when takePcgOrder throws, so
        // enter and release stay paired.
        try {
            TimeProfile.enter("takeOrderIntimes");
            takePcgOrder(order);
        } catch (Exception e) {
            throw e;
        } finally {
            TimeProfile.release();


        }

        // No request object exists here, so the request parameters for the async stage are rebuilt
        // from fields of the order parameters.
        TalrevexEvent.RequestParams rp = new TalrevexEvent.RequestParams();
        rp.setUserAgent(param.getUserAgent());
        rp.setIp(param.getIp());
        rp.setConsumerId(param.getConsumerId());
        rp.setCookies(param.getCookies());

        // Only the order id is filled among the context ids. The expiry travels as an extra named
        // parameter.
        OrderCreateContext orderCreateContext = new OrderCreateContext(rp, null, null, null, null, null, order.getId(), null, null);
        orderCreateContext.addParam("overDue", param.getOverDue());
        messageService.sendMsg(topicConstant.getPcgCouponOrderCreate(), JSONObject.toJSONString(orderCreateContext));

        return order;
    }


    @Override
    public void asynCreate(OrdersDto order, TalrevexEvent.RequestParams rp, Date overDue) throws Exception {
        try {

            try {
                //事件分发
                talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, rp));
            } catch (Exception e) {
                log.error("className: " + this.getClass().getName() + "   method: innerCreate2", e);
            }


            // 生成用户兑换记录
            try {
                // createOrder always sets mall mode, so an order created there reaches this
                // branch.
                if ("mall".equals(order.getChargeMode())) {
                    ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
                    cer.setConsumerId(order.getConsumerId());
                    cer.setType(1);
                    cer.setOrderId(order.getId());
                    //设置有效期
                    if (overDue != null) {
                        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String over = day.format(overDue) + " 23:59:59";
                        cer.setOverDue(sdf.parse(over));
                    }
                    remoteConsumerExchangeRecordService.insert(cer);
                }
            } catch (Exception e) {
                log.error("\u7528\u6237\u5151\u6362\u8bb0\u5f55\u521b\u5efa\u5931\u8d25", e);
            }

            // The create step is completed unless either pay status is unknown_pay, then the flow
            // engine runs in both cases.
            if (!"unknown_pay".equals(order.getPayStatus()) && !"unknown_pay".equals(order.getTalrevexPayStatus()))
                createFlowWorker.makeCompleteByCreator(order.getId(), order.getConsumerId());
            else {
                createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
            }
            flowworkEngine.go(order.getId(), order.getConsumerId());


        } catch (StatusException e) {
            // A StatusException fails the order with its own message. Any other exception fails it
            // with a fixed reason and is logged.
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), e.getMessage());
        } catch (Exception e) {
            createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(), "\u672a\u77e5\u9519\u8bef");
            log.error("asynCreate:", e);
        }
    }


}

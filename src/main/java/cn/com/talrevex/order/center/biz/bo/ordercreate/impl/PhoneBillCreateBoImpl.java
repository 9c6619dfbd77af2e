/*
 * Builds a phone-top-up order in two stages. createOrder fills an OrdersDto from the item key, the
 * consumer and the prices, and picks credits and pay statuses by charge mode. It then hands the
 * order to takeOrderIntimes and publishes an OrderCreateContext carrying the new order id to the
 * phone-bill create topic. asynCreate takes an already created order through plugin hooks, the
 * create event, an exchange record for mall orders, a supplier order, credit deduction and the
 * create flow step, and then starts the flow engine. Any exception inside asynCreate moves the
 * order to the fail state instead of propagating.
 */
package cn.com.talrevex.order.center.biz.bo.ordercreate.impl;

import cn.com.talrevex.order.center.api.dto.OrderCreateContext;
import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierOrderDto;
import cn.com.talrevex.order.center.api.dto.supplier_order.SupplierProductDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.bo.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.bo.ordercreate.OrderCreateBaseBo;
import cn.com.talrevex.order.center.biz.bo.ordercreate.PhoneBillCreateBo;
import cn.com.talrevex.order.center.biz.core.event.TalrevexEventsDispatcher;
import cn.com.talrevex.order.center.biz.core.event.OrdersEvent;
import cn.com.talrevex.order.center.biz.plugin.TalrevexPluginEventsDispatcher;
import cn.com.talrevex.order.center.biz.plugin.OrdersPlugin;
import cn.com.talrevex.order.center.biz.service.orders.flowwork.impl.CreateFlowWorker;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.service.remoteservice.RemotePreStockService;
import cn.com.talrevex.service.tools.TalrevexEvent;

import com.alibaba.fastjson.JSONObject;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

 /**
 * 创建话费的订单
 *
 */
@Service
public class PhoneBillCreateBoImpl extends OrderCreateBaseBo implements PhoneBillCreateBo{

	 private static Logger log = LoggerFactory.getLogger(PhoneBillCreateBoImpl.class);
     @Autowired
     private OrdersNormalUpdateManager ordersNormalUpdateManager;
	 @Resource
	 private RemotePreStockService remotePreStockService;
	 @Autowired
	 private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;
    @Autowired
    private CreateFlowWorker createFlowWorker;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;
	 
	/**
	 * Returns the order produced by takeOrderIntimes. An unknown charge mode or a consumer-paid
	 * part throws before that call, so nothing is handed on for such input. isTalrevex moves the
	 * whole price out of actualPrice: with actualPrice 500 and isTalrevex true, actualPrice
	 * becomes 0 and talrevexActualPrice 500, so below payStatus is none and talrevexPayStatus is
	 * wait_pay.
	 */
	@Override
	public OrdersDto createOrder(TalrevexEvent.RequestParams params, ItemKey key,
			Integer actualPrice,Integer facePrice, 
			Boolean isTalrevex, ConsumerDO consumer,
			Integer quantity, String phone, String mobile,
			String province, String chargeMode,
			String developerBizId, Long relationId, Integer relationType,
			Long appItemId, Long itemId, String type,SupplierProductDto sp) throws Exception {
		OrdersDto order = new OrdersDto(true);
		order.setChargeMode(chargeMode);
		order.setActualPrice(actualPrice);
		if(isTalrevex){//action如果为自供应的类型  就是品牌推广
			order.setActualPrice(0);
			order.setTalrevexActualPrice(actualPrice);
		}
		// Charge modes are compared exactly and case-sensitively. Only mall charges credits and
		// every other listed mode records 0. A null or unlisted mode ends in the RuntimeException
		// below.
		if("api".equals(chargeMode)){//通过开放接口兑换的订单
			order.setCredits(0l);//扣除积分设为0
		}else if("mall".equals(chargeMode)){
			// Mall credits come from the pre-stock service for this item key, with the quantity
			// passed as text. When isOverThreshold reports true for this app, the order is still
			// created, but with auditStatus wait.
			Long credits = remotePreStockService.calculateCreditsByItemKeyAndDegree(key, quantity.toString());
			order.setCredits(credits);
			//判断积分订单兑换的金额，如果超过冻结、解冻阀值，则提交人工审核
			if(isOverThreshold(order, key.getApp())){
				order.setAuditStatus("wait");
			}
		}else if("turntable".equals(chargeMode)){//大转盘
			order.setCredits(0l);
		}else if("singlelottery".equals(chargeMode)){
			order.setCredits(0l);
		}else if("hdtool".equals(chargeMode)){
			order.setCredits(0l);
		}else if("game".equals(chargeMode)){
			order.setCredits(0l);
		}else if("question".equals(chargeMode)){
			order.setCredits(0l);
		}else if("quizz".equals(chargeMode)){
			order.setCredits(0l);
		}else if("ngame".equals(chargeMode)){
			order.setCredits(0l);
		}else if("guess".equals(chargeMode)){
			order.setCredits(0l);
		}else if("activity".equals(chargeMode)){
			order.setCredits(0l);//与Q币订单同样的处理方式
		}else{
			throw new RuntimeException("创建订单来源类型不明");
		}
		order.setDeveloperBizId(developerBizId);
		order.setConsumerId(consumer.getId());
		order.setAppId(key.getApp().getId());
		order.setDeveloperId(key.getApp().getDeveloperId());
		order.setFacePrice(facePrice);
		order.setQuantity(quantity);
		order.setStatus("create");
		order.setType("phonebill");
		
		// Packs three values joined by colons: phone A, mobile B and province C give A:B:C. A null
		// part becomes the text null.
		order.setBizParams(phone + ":"+ mobile + ":" + province);
		// Each pay status follows its own price: a positive amount means wait_pay, and zero or
		// less means none.
		if(order.getActualPrice()>0){
			order.setPayStatus("wait_pay");
		}else{
			order.setPayStatus("none");
		}
		if(order.getTalrevexActualPrice()>0){
			order.setTalrevexPayStatus("wait_pay");
		}else{
			order.setTalrevexPayStatus("none");
		}
		//判断是否有需要加钱购部分，如果有，抛出异常，告诉用户这是一个非加钱购物品
        if(order.getConsumerPayPrice()>0){
        	// The amb sub-type and wait_pay are set only on the local object. The throw comes
        	// before takeOrderIntimes, so that call never receives this order.
        	order.setSubOrderType("amb");
        	order.setConsumerPayStatus("wait_pay");
        	throw new Exception("非加钱购商品");
        }else{
        	order.setConsumerPayStatus("none");
        }
		order.setItemId(key.getItem().getId());
		if(key.getAppItem() != null){
			order.setAppItemId(key.getAppItem().getId());
		}
		order.setBrief("手机号:" + phone + " 充值"+quantity+"元");
        order.setIp(params.getIp());
        order.setRelationType(relationType);
        order.setRelationId(relationId);
		// The returned order replaces the local one, and its id is what the message below and the
		// caller receive.
		order = this.takeOrderIntimes(order,key,3);

		Long appId = null;
		Long supplierProductId = null;
		if(key.getApp()!=null){
			appId = key.getApp().getId();
		}

		// itemId and appItemId here come from the method arguments, not from key as the order
		// fields above do. appId is null-checked even though key.getApp() was already dereferenced
		// earlier.
		OrderCreateContext orderCreateContext = new OrderCreateContext(params,actualPrice,itemId,appItemId,appId,consumer.getId(),order.getId(),chargeMode,sp.getId());
		// Only the context is published, not the order itself; it carries the order id, the charge
		// mode and the supplier product id.
		messageService.sendMsg(topicConstant.getPhoneBillCreate(), JSONObject.toJSONString(orderCreateContext));
		return order;
	}

    /**
     * Exceptions never leave this method: a StatusException fails the order with its own message,
     * and any other exception fails it with a generic message and is logged. The supplier order is
     * created and its id stored on the order before credits are deducted and the flow advances. A
     * failure after the deduction still ends in forceMakeTofail.
     */
    @Override
    public void asynCreate(OrdersDto order,
                            ItemKey key, ConsumerDO consumer,
                            String chargeMode,
                            TalrevexEvent.RequestParams params, SupplierProductDto sp) throws Exception {
        try{

            final OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();

            //订单创建之前，调用扩展点
            try {
                // A failing before-create hook triggers the exception hook with the same context.
                // The exception is then rethrown, reaches the outer catch and fails the order.
                TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key , consumer , chargeMode, params, context);
            }catch (Exception e) {
                TalrevexPluginEventsDispatcher.get().triggerOnOrderCreateException(key, consumer, chargeMode, params, e, context);
                throw e;
            }

            try {
                // Event dispatch failures are only logged, and creation continues.
                talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, params));
            }catch (Exception ex) {
                log.error("className: " +getClass().getName() +"   method: innerCreate", ex);
            }


            // Only mall orders get an exchange record, with type 1.
            if("mall".equals(chargeMode)){
                ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
                cer.setConsumerId(consumer.getId());
                cer.setType(1);//积分订单类型
                cer.setOrderId(order.getId());
                remoteConsumerExchangeRecordService.insert(cer);
            }
			SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
			supplierOrder.setOrderId(order.getId());
			supplierOrder.setStatus("create");
			supplierOrder.setSupplierProductId(sp.getId());
			supplierOrder.setTalrevexOrderNum(order.getOrderNum());
			remoteSupplierOrdersService.insert(supplierOrder);
			// The supplier order id is read back from the DTO after insert. It is then written to
			// the stored order, keyed by order id and consumer id.
			order.setSupplierOrderId(supplierOrder.getId());
			OrdersDto order4u = new OrdersDto(order.getId());
			order4u.setSupplierOrderId(order.getSupplierOrderId());
			ordersNormalUpdateManager.updateSupplierOrderId(order4u.getId(),order.getConsumerId(),order4u.getSupplierOrderId());
            // Credits are deducted only when positive, so modes that record 0 credits skip this
            // step.
            if(order.getCredits()>0l){
            	//真正剪积分
            	consumeCreditsLocal(order.getCredits(),consumer.getId());
            }
            //订单创建成功后，调用扩展点
            TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order, params, context);
            // createOrder sets only wait_pay or none, so unknown_pay can only arrive on the order
            // passed in, and such an order is failed. Otherwise the creator step is completed. The
            // flow engine runs in both cases.
            if("unknown_pay".equals(order.getPayStatus()) || "unknown_pay".equals(order.getTalrevexPayStatus())){//通知取消订单，转化为数据库操作
            	createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId());
            }else{
            	createFlowWorker.makeCompleteByCreator(order.getId(),order.getConsumerId());			
            }
            //然后就开始work
            flowworkEngine.go(order.getId(), consumer.getId());
        }
        catch(StatusException e){
       	 	createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(),e.getMessage());
        }
        catch(Exception e){
       	 	createFlowWorker.forceMakeTofail(order.getId(), order.getConsumerId(),"未知错误");
	    	log.error("asynCreate:",e);
        }
	}

}

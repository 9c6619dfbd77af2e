/*
 * Builds a Q币 top-up order in two stages, following the same steps as the phone-bill flow.
 * innerCreateOrder fills an OrdersDto, chooses credits and pay statuses by charge mode, hands the
 * order to takeOrderIntimes and publishes an OrderCreateContext with the new order id to the Q币
 * create topic. asynCreate runs plugin hooks and the create event, writes a mall exchange record
 * and a supplier order, deducts credits, completes or fails the create step and starts the flow
 * engine. Any exception in asynCreate becomes a failed order.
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
import cn.com.talrevex.order.center.biz.bo.ordercreate.QBOrderCreateBo;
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
 * 创建Q币订单
 *
 */
@Service
public class QBOrderCreateBoImpl extends OrderCreateBaseBo implements QBOrderCreateBo{

    private static Logger log = LoggerFactory.getLogger(QBOrderCreateBoImpl.class);
    @Resource
    private RemotePreStockService remotePreStockService;
    @Autowired
	private OrdersNormalUpdateManager ordersNormalUpdateManager;
    @Autowired
	private RemoteConsumerExchangeRecordService remoteConsumerExchangeRecordService;
    @Autowired
    private CreateFlowWorker createFlowWorker;
    @Autowired
    private TalrevexEventsDispatcher talrevexEventsDispatcher;

	/**
	 * Several rules differ from the phone-bill path. appId comes from the consumer rather than the
	 * key, the face price is derived from the quantity, and bizParams is the qq value alone. An
	 * unlisted charge mode, including api or null, is not rejected and leaves credits unset here.
	 * Input with a consumer-paid part still throws before takeOrderIntimes.
	 */
	@Override
	public OrdersDto innerCreateOrder(TalrevexEvent.RequestParams params, Integer actualPrice, ItemKey key, 
			ConsumerDO consumer, Boolean isTalrevex,Integer quantity, 
			String qq, String chargeMode, String developerBizId,
			Long relationId, Integer relationType,
			SupplierProductDto sp) throws Exception {
		OrdersDto order = new OrdersDto(true);
		order.setIp(params.getIp());
		order.setConsumerId(consumer.getId());
		order.setAppId(consumer.getAppId());
		order.setDeveloperId(key.getApp().getDeveloperId());
		// Face price is quantity times 100, so 5 Q币 gives 500.
		order.setFacePrice(quantity*100);//QQ面值由充值的Q币数量而定
		order.setActualPrice(actualPrice);
		// With isTalrevex true the price moves to talrevexActualPrice: actualPrice 800 becomes 0
		// and talrevexActualPrice 800. This gives payStatus none and talrevexPayStatus wait_pay
		// below.
		if(isTalrevex){//action如果为自供应的类型  就是品牌推广
			order.setActualPrice(0);
			order.setTalrevexActualPrice(actualPrice);
		}
		order.setQuantity(quantity);
		order.setStatus("create");
		order.setType("qb");
		order.setBizParams(qq);
		order.setItemId(key.getItem().getId());
		if(key.getAppItem() != null){
			order.setAppItemId(key.getAppItem().getId());
		}
		order.setBrief("QQ号："+qq+" 充值"+quantity+" Q币");
		order.setChargeMode(chargeMode);
		// turntable also sets relationId here, but the unconditional setRelationId further down
		// writes the same value.
		if("turntable".equals(order.getChargeMode())){//大转盘活动
			order.setCredits(0l);
			order.setRelationId(relationId);
		}else if("singlelottery".equals(chargeMode)){
			order.setCredits(0l);
		}else if("mall".equals(order.getChargeMode())){//积分商城
			// Mall credits come from the pre-stock service for this key and the quantity as text.
			// When isOverThreshold is true the order is still created, but with auditStatus wait.
			order.setCredits(remotePreStockService.calculateCreditsByItemKeyAndDegree(key, quantity.toString()));
			//判断积分订单兑换的金额，如果超过冻结、解冻阀值，则提交人工审核
			if(isOverThreshold(order, key.getApp())){
				order.setAuditStatus("wait");
			}
		}else if("hdtool".equals(order.getChargeMode())){//营销工具
			order.setCredits(0l);
		}else if("game".equals(order.getChargeMode())){//答题游戏
			order.setCredits(0l);
		}else if("question".equals(order.getChargeMode())){//调查问卷活动
			order.setCredits(0l);
		}else if("quizz".equals(order.getChargeMode())){//互动问答活动
			order.setCredits(0l);
		}else if("ngame".equals(order.getChargeMode())){//休闲游戏
			order.setCredits(0l);
		}else if("guess".equals(order.getChargeMode())){
			order.setCredits(0l);
		}else if("activity".equals(order.getChargeMode())){
			order.setCredits(0l);
		}
		
		// Each pay status follows its own price: positive means wait_pay, and zero or less means
		// none.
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
        	// The amb sub-type and wait_pay live only on the local object. The throw comes before
        	// takeOrderIntimes, so that call never receives this order.
        	order.setSubOrderType("amb");
        	order.setConsumerPayStatus("wait_pay");
        	throw new Exception("非加钱购商品");
        }else{
        	order.setConsumerPayStatus("none");
        }
        order.setDeveloperBizId(developerBizId);
        order.setRelationType(relationType);
        order.setRelationId(relationId);
		// The returned order replaces the local one and supplies the order id put into the
		// message.
		order = this.takeOrderIntimes(order,key,3);

		Long appId = null;
		Long appItemId = null;
		Long itemId = null;
		Long supplierProductId = null;
		if(key.getApp()!=null){
			appId = key.getApp().getId();
		}
		// appItemId stays null when key has no app item, matching the order's optional appItemId
		// above.
		if(key.getAppItem()!=null){
			appItemId = key.getAppItem().getId();
		}
		if(key.getItem()!=null){
			itemId = key.getItem().getId();
		}


		OrderCreateContext orderCreateContext = new OrderCreateContext(params,actualPrice,itemId,appItemId,appId,consumer.getId(),order.getId(),chargeMode,sp.getId());
		// Only the context is published, not the order; it carries the order id, the charge mode
		// and the supplier product id.
		messageService.sendMsg(topicConstant.getQbOrderCreate(), JSONObject.toJSONString(orderCreateContext));
		return order;
	}
	

	/**
	 * Exceptions never escape: a StatusException fails the order with its message, and anything
	 * else fails it with a generic message and is logged. A before-create hook failure is first
	 * reported to the exception hook and then rethrown into these handlers. Create-event dispatch
	 * failures are only logged.
	 */
	@Override
	public void asynCreate(TalrevexEvent.RequestParams params, OrdersDto order, ConsumerDO consumer,
			String chargeMode, ItemKey key, SupplierProductDto sp)
			throws Exception {
	      try{
	          final OrdersPlugin.OrdersPluginContext context = new OrdersPlugin.OrdersPluginContext();

	          //订单创建之前，调用扩展点
	          try {
		          TalrevexPluginEventsDispatcher.get().triggerBeforeOrderCreate(key , consumer , chargeMode, params, context);
	          }catch (Exception e) {
				  TalrevexPluginEventsDispatcher.get().triggerOnOrderCreateException(key, consumer, chargeMode, params, e, context);
				  throw e;
	          }

	          try {
				  talrevexEventsDispatcher.dispatchEvent(new OrdersEvent(OrdersEvent.OrdersEventType.OnOrderCreate, order, params));
	          }catch (Exception ex) {
	        	  log.error("className: " +getClass().getName() +"   method: innerCreateOrder", ex);
	          }
				// Only mall orders get an exchange record, typed 1.
				if("mall".equals(chargeMode)){//如果是积分兑换的话，将兑换记录写入表
					ConsumerExchangeRecordDto cer = new ConsumerExchangeRecordDto(true);
					cer.setConsumerId(consumer.getId());
					cer.setType(1);//积分订单类型
					cer.setOrderId(order.getId());
					remoteConsumerExchangeRecordService.insert(cer);
				}
				//生成供应商订单
				SupplierOrderDto supplierOrder = new SupplierOrderDto(true);
				supplierOrder.setOrderId(order.getId());
				supplierOrder.setStatus("create");
				supplierOrder.setTalrevexOrderNum(order.getOrderNum());
				supplierOrder.setSupplierProductId(sp.getId());
				// Unlike the phone-bill path, the supplier order also copies bizParams, which here
				// is the qq value.
				supplierOrder.setBizParams(order.getBizParams());
				remoteSupplierOrdersService.insert(supplierOrder);
				// The supplier order id is read back after insert and stored on the order row,
				// keyed by order id and consumer id, before credits are deducted.
				order.setSupplierOrderId(supplierOrder.getId());
				OrdersDto o4u = new OrdersDto(order.getId());
				o4u.setSupplierOrderId(order.getSupplierOrderId());
				ordersNormalUpdateManager.updateSupplierOrderId(o4u.getId(),order.getConsumerId(),o4u.getSupplierOrderId());
	          // Deduction runs only for positive credits, so zero-credit modes skip it. It follows
	          // the supplier order, so a failure there throws before any credits are taken.
	          if(order.getCredits()>0l){
	        	//真正剪积分
	        	consumeCreditsLocal(order.getCredits(),consumer.getId());
	          }
	            //订单创建成功后
	            TalrevexPluginEventsDispatcher.get().triggerAfterOrderCreate(order , params, context);

				// innerCreateOrder sets only wait_pay or none, so unknown_pay can only arrive on
				// the order passed in, and it fails the order. Otherwise the creator step
				// completes. The flow engine starts in both cases.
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

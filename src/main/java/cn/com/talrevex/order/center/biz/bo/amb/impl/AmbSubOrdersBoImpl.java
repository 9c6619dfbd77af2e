/*
 * Builds and stores the sub order that carries price and postage data for an order, and runs the
 * steps of a consumer's receipt confirmation. createAmbSubOrder fills the sub order from the main
 * order, then takes prices and postage from whichever of the platform item or the developer app
 * item the key holds, and fails when it holds both. consumerConfirmReceived cancels the after-sale
 * order, marks the sub order received and swaps the order's fast-list entry from waiting to
 * received, all inside one transaction taken from creditsMasterTransactionManager.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.ActualPriceCalculateBo;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbExpressTemplateBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbOrderFastBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbSubOrdersBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.order.center.biz.service.amb.impl.AmbSubOrdersServiceImpl;
import cn.com.talrevex.service.domain.dataobject.AppItemDO;
import cn.com.talrevex.service.domain.dataobject.ItemDO;
import cn.com.talrevex.service.domain.vo.ItemKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * 子订单 相关处理
 * 
 * 
 */
@Service
public class AmbSubOrdersBoImpl implements AmbSubOrdersBo {

	private static Logger log = LoggerFactory.getLogger(AmbSubOrdersServiceImpl.class);

	@Autowired
	private AmbSubOrdersService ambSubOrdersService;

	@Autowired
	private AmbPostsaleBo ambPostsaleBo;

	@Autowired
	private ActualPriceCalculateBo actualPriceCalculateBo;

	@Autowired
	private AmbExpressTemplateBo ambExpressTemplateBo;

	@Autowired
	private AmbOrderFastBo ambOrderFastBo;
	
	/**
	 * Transaction manager used by consumerConfirmReceived; the field name lets Spring pick this
	 * bean by name when several PlatformTransactionManager beans exist.
	 */
	@Autowired
    private PlatformTransactionManager creditsMasterTransactionManager;

	@Autowired
	private OrderReadManagerBo orderReadManagerBo;

	/**
	 * 制作子订单  
	 * 
	 * 成功 返回子订单 bean
	 * 
	 * 失败 抛异常
	 * 
	 */
	@Override
	public AmbSubOrdersDto createAmbSubOrder(OrdersDto order,ItemKey key) throws Exception {
		
		AmbSubOrdersDto sub = new AmbSubOrdersDto();
		sub.setAppId(order.getAppId());
		sub.setAppItemId(order.getAppItemId());
		sub.setDeveloperId(order.getDeveloperId());
		sub.setOrdersId(order.getId());
		// Every sub order starts with settle status "none" and ship status "create", whichever
		// item branch runs below.
		sub.setSettleStatus("none");
		sub.setShipStatus("create");




		// 获取 item 的数据   根据Item的情况 加入子订单的商品
		AppItemDO aItem = key.getAppItem();
		ItemDO item = key.getItem();
		// 兑吧的商品
		if(null != item && aItem == null){
			// Only items of op type 11 get prices; other types, and a key with neither item, fall
			// through and the sub order is saved with just the fields set above.
			if(item.isOpTypeItem(11)){
				//兑吧 卖价格
				sub.setTalrevexSalePrice(key.getItem().getSalePrice());
				
				// Postage defaults to 0. "unity" uses the item's fixed express price, "template"
				// asks AmbExpressTemplateBo for a price for this consumer, and any other type or a
				// missing price or template id keeps 0. For example, "unity" with expressPrice 800
				// gives 800, while "template" with a null template id gives 0.
				Long expressPrice = 0L;
				if("unity".equals(key.getItem().getExpressType()) && null != key.getItem().getExpressPrice()){
					//设置统一邮费
					expressPrice=key.getItem().getExpressPrice();
				} else if("template".equals(key.getItem().getExpressType()) && null != key.getItem().getExpressTemplateId()){
					//设置邮费模板
					expressPrice =  ambExpressTemplateBo.matchExpressPrice(order.getConsumerId(),key.getItem().getExpressTemplateId());
				}
				
				sub.setExpressPrice(expressPrice);
				
				sub.setItemId(key.getItem().getId());
				
				//计算应该卖的 价格。
				Integer actualPrice = actualPriceCalculateBo.calculateNormalActualPrice(key);
				// For platform items the platform sale price comes straight from the item, while
				// the developer-side sale price is computed by ActualPriceCalculateBo from the
				// whole key.
				sub.setDlpSalePrice(actualPrice.longValue());
				
				sub.setOrdersSource("talrevex");
			}
		}else if(null != aItem && null == item){ // 开发者的商品
			if(aItem.isOpTypeAppItem(11)){
				// For developer items only the developer-side sale price is set; the platform sale
				// price stays unset.
				sub.setDlpSalePrice(key.getAppItem().getSalePrice());

				sub.setOrdersSource("dlp");
				
				Long expressPrice = 0L;
				if("unity".equals(key.getAppItem().getExpressType()) && null != key.getAppItem().getExpressPrice()){
					//设置统一邮费
					expressPrice=key.getAppItem().getExpressPrice();
				} else if("template".equals(key.getAppItem().getExpressType()) && null != key.getAppItem().getExpressTemplateId()){
					//设置邮费模板
					expressPrice =  ambExpressTemplateBo.matchExpressPrice(order.getConsumerId(),key.getAppItem().getExpressTemplateId());
				}
				sub.setExpressPrice(expressPrice);
			}
		} else if(null != aItem  && null != item){
			// A key holding both items is refused before anything is saved.
			throw new Exception("兑吧加钱购商品不可以   加入到开发者商品中");
		}

		try {
			ambSubOrdersService.createSubOrders(sub);
			return sub;
		} catch (Exception e) {
			log.error("createSubOrders  ", e);
			// The failure is logged and rethrown wrapped, keeping the original exception as the
			// cause.
			throw new Exception("make sub orders is error", e);
		}
	}

	/**
	 * 用户确认收货 的操作
	 * 
	 * 确认收货时 有以下操作： 
	 * 1.取消售后单
	 * 2.订单状态更新为已收货 
	 * 3.删除快速订单列表中的 “等待收货” 状态的 快速订单 
	 * 4.新增 快速订单列表中的 “已收货” 状态的 快速订单
	 * 
	 */
	@Override
	public boolean consumerConfirmReceived(Long orderId, Long consumerId) throws Exception {
		
		// The order is looked up before the transaction starts; the cancel call below uses its id
		// and consumer id rather than the arguments.
		OrdersDto order = orderReadManagerBo.find(orderId, consumerId);

		//事务器处理
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // A transaction is started by hand with default settings (propagation REQUIRED), so the
        // four steps below commit or roll back together.
        TransactionStatus status = creditsMasterTransactionManager.getTransaction(def);

		try { 
			//取消售后单
			ambPostsaleBo.cancel(order.getId(),order.getConsumerId());
			//订单状态更新为已收货
			ambSubOrdersService.updateShipStatus4Received(order.getSubOrderId());
			//删除快速订单列表中的 “等待收货” 状态的 快速订单
			ambOrderFastBo.removeOrderFastWaitReceive(orderId);
			//新增 快速订单列表中的已收货中的 快速订单
			ambOrderFastBo.createOrderFastReceived(orderId, consumerId);
		} catch (Exception e) {
			// On failure the status is marked rollback-only and the exception rethrown; the commit
			// in finally then performs a rollback instead, as Spring does for a rollback-only
			// status.
			status.setRollbackOnly();
			log.error("用户确认收货操作失败，orderId = " + order.getId(), e);
			throw e;
		} finally {
			creditsMasterTransactionManager.commit(status);
		}
		// true is returned only when every step has succeeded; failures surface as exceptions,
		// never as false.
		return true;
	}
}

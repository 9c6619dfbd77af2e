/*
 * Settles a successful add-money-buy order with the pay center. ambSettled validates the order,
 * then computes dlpMoney and talrevexMoney by order source from the sub-order's prices, express
 * price and refunded amount. When both amounts are 0 it marks the sub-order settled at once;
 * otherwise it calls payCenterSettled. payCenterSettled retries network failures, notes failures
 * in the remark and throws, and marks the sub-order settled only on a business success. ambSettled
 * logs and swallows those exceptions.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.AmbSettledBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbSettledService;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;
import cn.com.talrevex.order.center.biz.service.email.PayCenterLog;
import cn.com.talrevex.paycenter.client.AmbPayCenterServiceClient;
import cn.com.talrevex.paycenter.client.RpcResult;
import cn.com.talrevex.paycenter.result.AmbResult;
import cn.com.talrevex.paycenter.service.AmbPayCenterService;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单结算
 * 涉及到 子订单的更改
 */
@Service
public class AmbSettledBoImpl implements AmbSettledBo, AmbSettledService {

	private static Logger logger = LoggerFactory.getLogger(AmbSettledBoImpl.class);

	@Autowired
	private OrderReadManagerBo orderReadManagerBo;

	
	@Autowired
	private AmbSubOrdersService ambSubOrdersService;

	@Autowired
	private AmbPayCenterServiceClient ambPayCenterServiceClient;

	@Override
	public void ambSettled(Long orderId, Long consumerId) throws Exception {
		// A missing order ends the method quietly, and the lookup is scoped by consumer id.
		OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
		if(null == order){
			return;
		}
		if(!"success".equals(order.getStatus())){
			throw new Exception("状态不正确，不允许结算");
		}
		// A zero or negative consumer pay price is rejected, and the pay status may be either
		// success or pay_back.
		if(order.getConsumerPayPrice()<=0){
			throw new Exception("用户付费金额不正确，不允许结算");
		}
		if(!"success".equals(order.getConsumerPayStatus()) && !"pay_back".equals(order.getConsumerPayStatus())){ 
			throw new Exception("用户支付状态不正确，不允许结算");
		}
		AmbSubOrdersDto subOrder = ambSubOrdersService.findSubOrderById(order.getSubOrderId());

		// 兑吧渠道 同价：兑吧售价+邮费-子订单用户退款金额，结算给兑吧
		// 兑吧渠道 升价：兑吧售价-开发者售价-子订单用户退款金额，结算给开发者
		// 兑吧渠道 升价：开发者售价+邮费，结算给兑吧

		Long dlpMoney = 0L;
		Long talrevexMoney = 0L;
		
		// Example: dlpSalePrice 1000, expressPrice 200 and consumerPayBackPrice 300 settle 900 as
		// dlpMoney.
		if("dlp".equals(subOrder.getOrdersSource())){
			dlpMoney = subOrder.getDlpSalePrice() + subOrder.getExpressPrice() - subOrder.getConsumerPayBackPrice();
		} else if("talrevex".equals(subOrder.getOrdersSource())) {
			// Only orders with an item id and no app item id are priced here. An order with both
			// ids is rejected, and an order with no item id leaves both amounts at 0.
			if(null!=order.getItemId() && order.getAppItemId()==null){
				// 兑吧渠道 同价 根据itemID
				if(Objects.equals(subOrder.getTalrevexSalePrice(), subOrder.getDlpSalePrice())){
					// For equal prices, talrevexSalePrice 1000 + expressPrice 200 - payback 300 =
					// 900 as talrevexMoney. A payback above 1200 makes the total negative, and it
					// is rejected.
					talrevexMoney = subOrder.getTalrevexSalePrice() + subOrder.getExpressPrice() - subOrder.getConsumerPayBackPrice();
					if(talrevexMoney<0){
						throw new Exception("结算金额错误");
					}
				} else if(subOrder.getTalrevexSalePrice() > subOrder.getDlpSalePrice()) {
					// 兑吧渠道 升价 根据itemID
					Long m = subOrder.getTalrevexSalePrice() - subOrder.getDlpSalePrice() - subOrder.getConsumerPayBackPrice();
					// Example: talrevexSalePrice 1500, dlpSalePrice 1000 and payback 200 give m =
					// 300 > 0, so dlpMoney is 300 and talrevexMoney is 1000 + express. With
					// payback 600, m is -100, so talrevexMoney becomes 1500 + express - 600 and
					// dlpMoney stays 0.
					if(m>0){		//退款后 价格还是高
						dlpMoney = m;
						talrevexMoney = subOrder.getDlpSalePrice() + subOrder.getExpressPrice();  
					} else{			//退款 价格小于 dlp 价格 加盟商 无金额 
						talrevexMoney = subOrder.getTalrevexSalePrice() + subOrder.getExpressPrice() - subOrder.getConsumerPayBackPrice();
					}
				} else if(subOrder.getTalrevexSalePrice() < subOrder.getDlpSalePrice()) {
					// 兑吧渠道 降价 根据itemID
					logger.error("不支持降价卖");
					// A talrevexSalePrice below dlpSalePrice is never settled.
					throw new Exception("不支持降价卖，拒绝结算");
				}
			} else if(null!=order.getAppItemId() && null!=order.getItemId()){
				logger.error("orderID: "+order.getId()+" subOrderId: "+subOrder.getId()+" 商品不支持加钱购，拒绝结算");
				throw new Exception("商品不支持加钱购，拒绝结算");
			}
		}
		
		// Also reached for an order source other than dlp and talrevex, which leaves both amounts
		// at 0. The sub-order is then marked settled without a pay center call.
		if(dlpMoney == 0 && talrevexMoney == 0){
			// 结算状态修改
			ambSubOrdersService.updateSettleStatusSettleBySubId(subOrder.getId());
			return;
		}
		AmbPayCenterService.AmbPayChargeExtraParams params = new AmbPayCenterService.AmbPayChargeExtraParams();
		params.setAppId(order.getAppId());

		// Failures are only logged. The method returns normally, the sub-order keeps its settle
		// status, and its remark holds the note written by payCenterSettled.
		try{
			payCenterSettled(order, subOrder, params, dlpMoney, talrevexMoney);
		}catch(Exception e){
			logger.error("向支付中心发起   结算   异常",e);
		}
	}

	/**
	 * 向支付中心 结算
	 * 
	 * @throws Exception
	 */
	private void payCenterSettled(OrdersDto order, AmbSubOrdersDto subOrder, AmbPayCenterService.AmbPayChargeExtraParams params, Long dlpMoney, Long talrevexMoney)
			throws Exception {
		RpcResult<AmbResult> result;
		// Passes talrevexMoney before dlpMoney, the reverse of this method's parameter order.
		result = ambPayCenterServiceClient.orderSettle(order.getId(), talrevexMoney, dlpMoney, params);

		if (!result.isOpSuccess()) {
			PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  " + order.getId() + " subId : " + subOrder.getId(), result.getRpcException());
			// Retries up to OrdersDto.try_again_count times, sleeping try_again_interval_time ms
			// before each attempt, and stops at the first success.
			for (int i = 0; i < OrdersDto.try_again_count; i++) {
				Uninterruptibles.sleepUninterruptibly(OrdersDto.try_again_interval_time, TimeUnit.MILLISECONDS);
				result = ambPayCenterServiceClient.orderSettle(order.getId(), talrevexMoney, dlpMoney, params);
				if (result.isOpSuccess()) {
					break;
				}
				PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  " + order.getId() + "  try again " + i + " subId : " + subOrder.getId());
			}
			// If every retry fails, a network note is prepended to the remark and the method
			// throws.
			if (!result.isOpSuccess()) {
				PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  " + order.getId() + "   subId : " + subOrder.getId(), result.getRpcException());
				String remark = subOrder.getRemark();
				remark = "ambSettled 结算调用支付中心网络异常！" + remark;
				ambSubOrdersService.updateRemarkBySubId(subOrder.getId(), remark);
				throw new Exception("结算 网络异常   orderID:" + order.getId());
			}
		}
		// Always true at this point, since a call that never succeeded has already thrown above,
		// so this branch only checks the business result.
		if (result.isOpSuccess()) {
			// A business failure notes the remark and throws, while a business success marks the
			// sub-order settled.
			if (!result.getResult().isBizSuccess()) {
				PayCenterLog.info("ambPayCenterServiceClient.orderSettle orderID :  " + order.getId() + "  settled is failed !  " + " subId : " + subOrder.getId());
				String remark = subOrder.getRemark();
				remark = "ambSettled 结算调用支付中心结算 支付中心反馈 失败！" + remark;
				ambSubOrdersService.updateRemarkBySubId(subOrder.getId(), remark);
				throw new Exception("结算 失败   orderID:" + order.getId());
			} else {
				// 结算状态修改
				ambSubOrdersService.updateSettleStatusSettleBySubId(subOrder.getId());
			}
		}
	}
	
}

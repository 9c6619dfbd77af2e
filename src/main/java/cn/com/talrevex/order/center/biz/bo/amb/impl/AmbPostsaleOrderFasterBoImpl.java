/*
 * Keeps one summary row per main order that mirrors the state of that order's after-sale order.
 * addOrUpdateOrderInfoFaster walks from main order to sub order to after-sale order and throws an
 * Exception at the first missing link. It then either inserts a new row built from all three plus
 * consumer and item data, or only repoints an existing row to the current after-sale order. The
 * do* methods each write one fixed status string into the row found by after-sale order id, and
 * are called as that order changes state.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleOrdersService;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbSubOrdersService;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleOrderFasterBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbPostsaleOrderFasterService;
import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.domain.vo.ItemKey;
import cn.com.talrevex.service.item.domain.vo.ItemKeyVO;
import cn.com.talrevex.service.item.remoteservice.RemoteItemKeyService;
import cn.com.talrevex.service.remoteservice.RemoteConsumerService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ambPostsaleOrderFasterService")
public class AmbPostsaleOrderFasterBoImpl implements AmbPostsaleOrderFasterBo {

	@Autowired
	private RemoteItemKeyService remoteItemKeyService;

	@Autowired
	private RemoteConsumerService remoteConsumerService;


	@Autowired
	private AmbPostsaleOrderFasterService ambPostsaleOrderFasterService;

	@Autowired
	private OrderReadManagerBo orderReadManagerBo;
	
	@Autowired
	private RemoteAmbSubOrdersService remoteAmbSubOrdersService;

	@Autowired
	private RemoteAmbPostsaleOrdersService remoteAmbPostsaleOrdersService;

	/**
	 * Rows are looked up by main order id, so a second call for the same order does not insert
	 * again; it updates the existing row's after-sale order id instead.
	 */
	@Override
	public void addOrUpdateOrderInfoFaster(Long orderId,Long consumerId) throws Exception {
		if(orderId == null){
			throw new Exception("参数不全");
		}
		
		//查询主订单
		OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
		if(order == null){
			throw new Exception("主订单不存在");
		}
		
		//查询子订单
		AmbSubOrdersDto subOrder = remoteAmbSubOrdersService.findSubOrderById(order.getSubOrderId());
		if(subOrder == null){
			throw new Exception("子订单不存在");
		}
		
		// A sub order with no after-sale order id is rejected before the after-sale lookup, so
		// this method only proceeds for orders that already have an after-sale request.
		if(subOrder.getAmbPostsaleOrdersId() == null){
			throw new Exception("加速订单不存在");
		}
		
		//查询售后订单
		AmbPostsaleOrdersDto postsaleOrder = remoteAmbPostsaleOrdersService.find(subOrder.getAmbPostsaleOrdersId());
		if(postsaleOrder == null){
			throw new Exception("售后订单不存在");
		}
		
		// Consumer and item key are loaded before the insert-or-update decision, but only the
		// insert branch reads them.
		ConsumerDO consumer = remoteConsumerService.find(order.getConsumerId());
		
		ItemKey itemKey = remoteItemKeyService.getItemKey(order.getItemId(), order.getAppItemId(), order.getAppId());
		ItemKeyVO itemKeyVO = new ItemKeyVO(itemKey);
		
		AmbPostsaleOrderFasterDto apof = ambPostsaleOrderFasterService.findByOrderId(order.getId());
		if(apof == null){
			AmbPostsaleOrderFasterDto newFaster = new AmbPostsaleOrderFasterDto();

			newFaster.setOrderId(order.getId());

			newFaster.setAmbSubOrderId(subOrder.getId());
			newFaster.setAmbPostsaleOrderId(postsaleOrder.getId());

			newFaster.setAppId(order.getAppId());
			newFaster.setOrderNum(order.getOrderNum());
			newFaster.setDeveloperBizId(order.getDeveloperBizId());
			newFaster.setSubOrderGmtCreate(subOrder.getGmtCreate());
			newFaster.setOrdersSource(subOrder.getOrdersSource());

			newFaster.setConsumerId(order.getConsumerId());
			newFaster.setPartnerUserId(consumer.getPartnerUserId());
			newFaster.setItemTitle(itemKeyVO.getTitle());

			// The initial status is copied from the after-sale order; later changes arrive only
			// through the do* methods below.
			newFaster.setPostsaleStatus(postsaleOrder.getPostsaleStatus());

			ambPostsaleOrderFasterService.insert(newFaster);
		} else {
			// Only the after-sale order id is refreshed; status, item title and the other copied
			// fields keep the values written when the row was inserted.
			ambPostsaleOrderFasterService.updatePostsaleById(apof.getId(), postsaleOrder.getId());
		}
	}

	/**
	 * Written when the after-sale order is completed and its refund begins; doSuccess later
	 * replaces it with "success".
	 */
	@Override
	public void doRefunding(Long postsaleOrderId) {
		ambPostsaleOrderFasterService.updatePostsaleStatusByPostsaleOrderId(postsaleOrderId, "refunding");
	}

	@Override
	public void doReject(Long postsaleOrderId) {
		ambPostsaleOrderFasterService.updatePostsaleStatusByPostsaleOrderId(postsaleOrderId, "reject");
	}

	@Override
	public void doCancel(Long postsaleOrderId) {
		ambPostsaleOrderFasterService.updatePostsaleStatusByPostsaleOrderId(postsaleOrderId, "canceled");
	}

	@Override
	public void doAgree(Long postsaleOrderId) {
		ambPostsaleOrderFasterService.updatePostsaleStatusByPostsaleOrderId(postsaleOrderId, "agree");
	}

	@Override
	public void doSuccess(Long postsaleOrderId) {
		ambPostsaleOrderFasterService.updatePostsaleStatusByPostsaleOrderId(postsaleOrderId, "success");
	}

}

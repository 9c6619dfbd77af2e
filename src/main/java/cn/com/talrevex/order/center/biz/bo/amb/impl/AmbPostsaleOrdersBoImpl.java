/*
 * Drives each after-sale order transition. Every public method first updates the after-sale order
 * record through AmbPostsaleOrdersService and then writes the matching status into the summary row
 * through AmbPostsaleOrderFasterBo. complete additionally records the refund amount on the main
 * order, the sub order and the pay channel order.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrdersNormalUpdateManager;
import cn.com.talrevex.order.center.biz.bo.OrdersStatusChangeBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleOrderFasterBo;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleOrdersBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbPaychannelOrdersService;
import cn.com.talrevex.order.center.biz.service.amb.AmbPostsaleOrdersService;
import cn.com.talrevex.order.center.biz.service.amb.AmbSubOrdersService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ambPostsaleOrdersService")
public class AmbPostsaleOrdersBoImpl implements AmbPostsaleOrdersBo {

	@Autowired
	private OrdersNormalUpdateManager ordersNormalUpdateManager;

	@Autowired
	private OrdersStatusChangeBo ordersStatusChangeBo;

	@Autowired
	private AmbPaychannelOrdersService ambPaychannelOrdersService;

	@Autowired
	private AmbSubOrdersService ambSubOrdersService;

	@Autowired
	private AmbPostsaleOrdersService ambPostsaleOrdersService;
	
	@Autowired
	private AmbPostsaleOrderFasterBo ambPostsaleOrderFasterBo;

	@Override
	public void agree(Long postsaleOrderId,String remark) {
		// A single timestamp is taken per transition and handed to the service write.
		Date now = new Date();
		ambPostsaleOrdersService.doAgree(postsaleOrderId, remark,now);
		ambPostsaleOrderFasterBo.doAgree(postsaleOrderId);
	}

	@Override
	public void reject(Long postsaleOrderId,String remark) {
		Date now = new Date();
		// The same now is passed for both time arguments, so the two times stored for a rejection
		// are identical.
		ambPostsaleOrdersService.doReject(postsaleOrderId, remark,now,now);
		ambPostsaleOrderFasterBo.doReject(postsaleOrderId);
	}

	@Override
	public void cancel(Long postsaleOrderId) {
		Date now = new Date();
		ambPostsaleOrdersService.doCancel(postsaleOrderId,now);
		ambPostsaleOrderFasterBo.doCancel(postsaleOrderId);
	}

	@Override
	public void complete(Long postsaleOrderId,Long consumerId) throws Exception {
		ambPostsaleOrdersService.doComplete(postsaleOrderId);
		// The summary row goes to "refunding" at this point, not "success"; doSuccess moves it on
		// later.
		ambPostsaleOrderFasterBo.doRefunding(postsaleOrderId);
		// Runs after doComplete and rereads the after-sale order by id to get its money and the
		// ids of the linked records.
		completeOrderByPostsale(postsaleOrderId, consumerId);
	}
	
	
	/**
	 * 售后完成  完善的一些逻辑判断
	 * 
	 * @param postsaleOrderId 售后订单id
	 */
	private void completeOrderByPostsale(Long postsaleOrderId,Long consumerId) throws Exception {
		// 查询售后订单
		AmbPostsaleOrdersDto postsaleOrder = ambPostsaleOrdersService.find(postsaleOrderId);
		//修改主订单
		ordersStatusChangeBo.doAmbPayBack(postsaleOrder.getOrdersId(), consumerId);
		// The same postsaleMoney is written to the main order here and then to the sub order and
		// the pay channel order below, each found through an id stored on the after-sale order.
		ordersNormalUpdateManager.updateConsumerPayBackPrice(postsaleOrder.getOrdersId(), consumerId, postsaleOrder.getPostsaleMoney());
		//子订单 增加 用户退款金额
		ambSubOrdersService.updateConsumerPayBackPriceById(postsaleOrder.getAmbSubOrdersId(), postsaleOrder.getPostsaleMoney());
		//流水单 增加 退款金额
		ambPaychannelOrdersService.updatePayBackMoneyByIdAndStatusSuccess(postsaleOrder.getAmbPaychannelOrdersId(),postsaleOrder.getPostsaleMoney());
	}

	@Override
	public void doSuccess(Long postsaleOrderId) {
		ambPostsaleOrdersService.doSuccess(postsaleOrderId);
		ambPostsaleOrderFasterBo.doSuccess(postsaleOrderId);
	}

}

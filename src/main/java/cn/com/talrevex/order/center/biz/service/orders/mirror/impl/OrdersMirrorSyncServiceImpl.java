/*
 * Copies one order from the order read path into the mirror store as an upsert. syncByOrderId
 * reads the order through OrderReadManagerBo, tries update4sync on the mirror and inserts only
 * when no row was updated. Every failure, including an order that is not found, ends as false
 * rather than as an exception. syncByOrderIdRetryOnFail hands those failed orders to
 * OrdersSyncFixThread.addNeetSyncOrder.
 */
package cn.com.talrevex.order.center.biz.service.orders.mirror.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.bo.OrderReadManagerBo;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersMirrorSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.service.orders.mirror.OrdersMirrorSyncService;
import cn.com.talrevex.order.center.biz.service.orders.mirror.OrdersSyncFixThread;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ordersMirrorSyncService")
public class OrdersMirrorSyncServiceImpl implements OrdersMirrorSyncService {

	@Autowired
	private MasterOrdersMirrorSimpleDao masterOrdersMirrorSimpleDAO;
	@Autowired
	private OrdersSyncFixThread ordersSyncFixThread;
	@Autowired
	private OrderReadManagerBo orderReadManagerBo;
	
	private static Logger log = LoggerFactory.getLogger(OrdersMirrorSyncServiceImpl.class);
	
	
	@Override
	public boolean syncByOrderId(Long orderId, Long consumerId) {
		try {
			
			OrdersDto order = orderReadManagerBo.find(orderId, consumerId);
			if (order == null) {
				return false;
			}
			// An update that matches no row means the mirror lacks this order, so the order is
			// inserted instead; each call gets its own copy of the DTO.
			int rows = masterOrdersMirrorSimpleDAO.update4sync(order.getAppId(), BeanUtils.copy(order, OrdersEntity.class));
			if (rows == 0) {
				masterOrdersMirrorSimpleDAO.insert4sync(order.getAppId(), BeanUtils.copy(order, OrdersEntity.class));
			}
			return true;
		} catch (Exception e) {
			log.error("syncByOrderId error ,orderId="+orderId, e);
		}
		return false;
	}
	
	@Override
	public void syncByOrderIdRetryOnFail(Long orderId,Long consumerId) {
		boolean success = this.syncByOrderId(orderId, consumerId);
		if(!success){
			// This is also reached when the order was not found, since that case returns false as
			// well.
			ordersSyncFixThread.addNeetSyncOrder(orderId, consumerId);
		}
	}
	
	
}

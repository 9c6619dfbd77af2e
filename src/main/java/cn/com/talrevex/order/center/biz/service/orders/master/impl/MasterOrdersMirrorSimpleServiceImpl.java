/*
 * Implements the mirror-table service by handing each call to MasterOrdersMirrorSimpleDao and
 * converting between OrdersDto and OrdersEntity with BeanUtils. Reads copy entities into DTOs, one
 * at a time or as a list. Writes copy the DTO into a new entity before passing it down. The counts
 * come back exactly as the DAO gives them, with no conversion. The class holds no state besides
 * the injected DAO.
 */
package cn.com.talrevex.order.center.biz.service.orders.master.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.orders.master.MasterOrdersMirrorSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersMirrorSimpleService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MasterOrdersMirrorSimpleServiceImpl implements MasterOrdersMirrorSimpleService{
	
	@Autowired
	private MasterOrdersMirrorSimpleDao masterOrdersMirrorSimpleDao;

	@Override
	public OrdersDto find(Long appId,Long orderId) {
		return BeanUtils.copy(masterOrdersMirrorSimpleDao.find(appId,orderId), OrdersDto.class);
	}

	@Override
	public OrdersDto findByOrderNum(String orderNum, Long appId) {
		return BeanUtils.copy(masterOrdersMirrorSimpleDao.findByOrderNum(orderNum, appId), OrdersDto.class);
	}

	@Override
	public List<OrdersDto> findAllByIds(Long appId, List<Long> ids) {
		return BeanUtils.copyList(masterOrdersMirrorSimpleDao.findAllByIds(appId, ids),OrdersDto.class);
	}

	@Override
	public List<OrdersDto> findAllByOrderNums(Long appId, List<String> orderNums) {
		return BeanUtils.copyList(masterOrdersMirrorSimpleDao.findAllByOrderNums(appId, orderNums),OrdersDto.class);
	}

	@Override
	public int update4sync(Long appId, OrdersDto om) {
		// Returns the DAO's int result unchanged, and unlike insert4sync it copies nothing from
		// the entity back onto the caller's DTO.
		return masterOrdersMirrorSimpleDao.update4sync(appId, BeanUtils.copy(om, OrdersEntity.class));
	}

	@Override
	public void insert4sync(Long appId, OrdersDto om) {
		OrdersEntity entity = BeanUtils.copy(om, OrdersEntity.class);
		masterOrdersMirrorSimpleDao.insert4sync(appId, entity);
		// Copies the entity's id back after the insert, so an id the DAO stores on the entity,
		// such as a generated key, reaches the caller through the same DTO.
		om.setId(entity.getId());
	}

	@Override
	public List<OrdersDto> findOffsetLimt(Long offset, Long limit) {
		return BeanUtils.copyList(masterOrdersMirrorSimpleDao.findOffsetLimt(offset, limit), OrdersDto.class);
	}

	@Override
	public Long findOffsetLimtCount() {
		return masterOrdersMirrorSimpleDao.findOffsetLimtCount();
	}
	
	@Override
	public List<OrdersDto> findDataSyncLimt(Long offset, Long limit) {
		return BeanUtils.copyList(masterOrdersMirrorSimpleDao.findDataSyncLimt(offset, limit), OrdersDto.class);
	}

	@Override
	public Long findDataSyncCount() {
		return masterOrdersMirrorSimpleDao.findDataSyncCount();
	}
}

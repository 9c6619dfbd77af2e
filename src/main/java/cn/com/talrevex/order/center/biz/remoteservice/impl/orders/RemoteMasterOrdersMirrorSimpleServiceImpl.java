/*
 * Forwards single-order lookups, batch lookups, paged scans and sync writes to
 * MasterOrdersMirrorSimpleService, adding no logic. Six methods take a developerId: findByOrderNum
 * takes it last and the others take it first.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.orders;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.orders.mirror.RemoteMasterOrdersMirrorSimpleService;
import cn.com.talrevex.order.center.biz.service.orders.master.MasterOrdersMirrorSimpleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteMasterOrdersMirrorSimpleServiceImpl implements RemoteMasterOrdersMirrorSimpleService {

    @Autowired
    private MasterOrdersMirrorSimpleService masterOrdersMirrorSimpleService;

    @Override
    public OrdersDto find(Long developerId, Long id) {
        return masterOrdersMirrorSimpleService.find(developerId, id);
    }

    @Override
    public OrdersDto findByOrderNum(String orderNum, Long developerId) {
        return masterOrdersMirrorSimpleService.findByOrderNum(orderNum, developerId);
    }

    @Override
    public List<OrdersDto> findAllByIds(Long developerId, List<Long> ids) {
        return masterOrdersMirrorSimpleService.findAllByIds(developerId, ids);
    }

    @Override
    public List<OrdersDto> findAllByOrderNums(Long developerId, List<String> orderNums) {
        return masterOrdersMirrorSimpleService.findAllByOrderNums(developerId, orderNums);
    }

    /**
     * Returns the delegate's int result unchanged, whereas insert4sync returns nothing.
     */
    @Override
    public int update4sync(Long developerId, OrdersDto ordersDto) {
        return masterOrdersMirrorSimpleService.update4sync(developerId, ordersDto);
    }

    @Override
    public void insert4sync(Long developerId, OrdersDto ordersDto) {
        masterOrdersMirrorSimpleService.insert4sync(developerId, ordersDto);
    }

	/**
	 * Offset and size are passed straight through; with findOffsetLimtCount giving the total,
	 * stepping through 250 rows with size 100 uses offsets 0, 100 and 200.
	 */
	@Override
	public List<OrdersDto> findOffsetLimt(Long offset, Long size) {
		return masterOrdersMirrorSimpleService.findOffsetLimt(offset, size);
	}

	@Override
	public Long findOffsetLimtCount() {
		return masterOrdersMirrorSimpleService.findOffsetLimtCount();
	}

	/**
	 * Same paging shape as findOffsetLimt but reached through a separate delegate method, with
	 * findDataSyncCount as its total.
	 */
	@Override
	public List<OrdersDto> findDataSyncLimt(Long offset, Long size) {
		return masterOrdersMirrorSimpleService.findDataSyncLimt(offset, size);
	}

	@Override
	public Long findDataSyncCount() {
		return masterOrdersMirrorSimpleService.findDataSyncCount();
	}

}

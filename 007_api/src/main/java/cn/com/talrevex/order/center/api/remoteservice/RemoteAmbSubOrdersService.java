/*
 * Remote contract for reading one sub-order by id and changing its settle status, ship status or
 * remark, each result wrapped in a DubboResult. Most methods key on the sub-order id;
 * updateSettleStatusNoneBySubId takes an order id and a developer id instead.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteAmbSubOrdersService {

	DubboResult<Integer> updateSettleStatusWaitSettleBySubId(Long subId);

	DubboResult<AmbSubOrdersDto> findSubOrderById(Long id);

	DubboResult<Integer> updateSettleStatusSettleBySubId(Long id);

	DubboResult<Integer> updateRemarkBySubId(Long subId, String remarkOfFiled11);

	DubboResult<Integer> updateSettleStatusNoneBySubId(Long orderId, Long devId);

	/**
	 * 直接将子订单状态置为已领取
	 * @param subId
	 * @return 0：更新失败；1：更新成功
	 */
	DubboResult<Integer> updateShipStatus4ReceivedAtCreate(Long subId);

	/**
	 * 将子订单状态置为待发货
	 * @param subId
	 * @return
	 */
	DubboResult<Integer> updateShipStatus4WaitShip(Long subId);

	/**
	 * 将子订单状态置为已邮寄
	 * @param subId
	 * @return
	 */
	DubboResult<Integer> updateShipStatus4Shiped(Long subId);
}

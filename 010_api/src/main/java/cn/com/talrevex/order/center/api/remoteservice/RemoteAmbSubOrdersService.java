/*
 * Remote contract for sub-orders and their settlement and shipping state. Single-row updates keyed
 * by subId return affected counts wrapped in DubboResult. The waiting-settlement queries filter by
 * sub-order, order, developer and a start/end time window. The paged list and the count take the
 * same filters, so callers pair them to page through results. The batch calls at the end return
 * plain lists without the DubboResult wrapper.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.DevWaitSettleMoneyDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbSubOrdersService {

    DubboResult<Integer> updateSettleStatusWaitSettleBySubId(Long subId);

    DubboResult<AmbSubOrdersDto> findSubOrderById(Long subId);

    DubboResult<Integer> updateSettleStatusSettleBySubId(Long subId);

    DubboResult<Integer> updateRemarkBySubId(Long subId, String remark);

    /**
     * Unlike the other settle-status updates, this one takes the order item id as well as the
     * subId.
     */
    DubboResult<Integer> updateSettleStatusNoneBySubId(Long subId, Long orderItemId);

    /**
     * Keyed by order item id rather than by subId, unlike the other shipping updates.
     */
    DubboResult<Integer> updateShipStatus4ReceivedAtCreate(Long orderItemId);

    DubboResult<Integer> updateShipStatus4WaitShip(Long subId);

    DubboResult<Integer> updateShipStatus4Shiped(Long subId);

    DubboResult<Void> consumerConfirmReceived(Long subId, Long consumerId);

    /**
     * page and pageSize select one slice. Call findWaitSettleOrderCount with the same five filters
     * to get the total for the paging.
     */
    DubboResult<List<AmbSubOrdersDto>> findWaitSettleOrderList(Long subId, Long orderId, Long developerId, Date startTime,
                                                               Date endTime, Integer page, Integer pageSize);

    DubboResult<Long> findWaitSettleOrderCount(Long subId, Long orderId, Long developerId, Date startTime, Date endTime);

    DubboResult<Long> findWaitSettleMoney(Long developerId);


    DubboResult<AmbSubOrdersDto> findByOrderId(Long orderId);

    DubboResult<List<AmbSubOrdersDto>> findAllByIds(List<Long> ids);

    /*
        批量获取待结算总金额
     */
    List<DevWaitSettleMoneyDto> batchFindWaitSettleMoney(List<Long> developerIds);

    List<AmbSubOrdersDto> findByOrderIds(List<Long>  orderIds);
}

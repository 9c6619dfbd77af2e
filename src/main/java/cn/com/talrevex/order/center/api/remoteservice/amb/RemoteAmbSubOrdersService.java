/*
 * Sub-order operations that return plain values: creation from a dto or from an OrdersDto with its
 * ItemKey, lookups by id, ids or orderId, int-returning updates to settle, ship, remark and link
 * fields, and paged or totalled queries.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RemoteAmbSubOrdersService {

    AmbSubOrdersDto createSubOrders(AmbSubOrdersDto order);

    AmbSubOrdersDto findSubOrderById(Long subId);

    int updatePayChannelIdBySubId(Long payChannelId, Long id);

    int updateSettleStatusNoneBySubId(Long subId, Long consumerPayBackPrice);

    int updateSettleStatusSettleBySubId(Long subId);

    int updateSettleStatusWaitSettleBySubId(Long subId);

    int updateShipStatus4WaitShip(Long subId);

    int updateShipStatus4Shiped(Long subId);

    int updateShipStatus4Received(Long subId);

    int updateShipStatus4ReceivedAtCreate(Long subId);

    int updateRemarkBySubId(Long subId, String remark);

    List<AmbSubOrdersDto> findByIds(List<Long> Ids);

    int updateAmbPostsaleOrderIdById(Long subId, Long postsaleOrderId);

    int updateConsumerPayBackPriceById(Long id, Long consumerPayBackPrice);

    /**
     * Filters come in an untyped Map, so the accepted keys are fixed by the implementation, not by
     * this signature; findWaitSettleOrderCount takes the same Map.
     */
    List<AmbSubOrdersDto> findWaitSettleOrderList(Map<String, Object> params);

    Long findWaitSettleOrderCount(Map<String, Object> params);

    Long findWaitSettleMoney(Long developerId);

    AmbSubOrdersDto findByOrderId(Long orderId);

    /**
     * Filters by a date range and relationId and pages with offset and max; findPageCount takes
     * the identical argument list and returns a Long.
     */
    List<AmbSubOrdersViewDto> findPageList(Date startDate, Date endDate, Long relationId, Integer offset, Integer max);

    Long findPageCount(Date startDate, Date endDate, Long relationId, Integer offset, Integer max);

    /**
     * The only creation call declaring a checked Exception; it takes an order and an ItemKey
     * instead of a prepared sub-order dto.
     */
    AmbSubOrdersDto createAmbSubOrder(OrdersDto order, ItemKey key) throws Exception;

    boolean consumerConfirmReceived(Long orderId, Long consumerId) throws Exception;
}

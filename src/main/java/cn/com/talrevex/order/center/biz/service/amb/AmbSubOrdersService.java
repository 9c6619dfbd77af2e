/*
 * Declares sub-order operations: create and read by id, id list or parent order id; set the pay
 * channel, settlement, shipping, post-sale, remark and payback fields one at a time, each update
 * returning an int; and query wait-settle orders, a developer's wait-settle money and a
 * time-ranged page.
 */
package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AmbSubOrdersService {

    int createSubOrders(AmbSubOrdersDto subOrders);

    AmbSubOrdersDto findSubOrderById(Long id);

    int updatePayChannelIdBySubId(Long id, Long channelId);

    /**
     * The only settle-status setter that also takes a settleInfoId.
     */
    int updateSettleStatusNoneBySubId(Long id, Long settleInfoId);

    int updateSettleStatusSettleBySubId(Long id);

    int updateSettleStatusWaitSettleBySubId(Long id);

    int updateShipStatus4WaitShip(Long subOrderId);

    int updateShipStatus4Shiped(Long id);

    int updateShipStatus4Received(Long id);

    int updateShipStatus4ReceivedAtCreate(Long id);

    int updateRemarkBySubId(Long id, String remark);

    List<AmbSubOrdersDto> findByIds(List<Long> subOrdersIds);

    int updateAmbPostsaleOrderIdById(Long id, Long faterOrderId);

    int updateConsumerPayBackPriceById(Long id, Long consumerPayBackPrice);

    List<AmbSubOrdersDto> findWaitSettleOrderList(Map<String, Object> params);

    Long findWaitSettleOrderCount(Map<String, Object> params);

    /**
     * Returns one Long for a developer, while findWaitSettleOrderList and findWaitSettleOrderCount
     * take a parameter map.
     */
    Long findWaitSettleMoney(Long developerId);

    AmbSubOrdersDto findByOrderId(Long orderId);

    List<AmbSubOrdersViewDto> findPageList(Date timeFrom, Date timeTo, Long developerId, Integer startIndex, Integer amount);

    Long findPageCount(Date timeFrom, Date timeTo, Long developerId, Integer startIndex, Integer amount);
}

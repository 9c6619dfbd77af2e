/*
 * Declares the remote contract for sub-orders: fetching them by id, order id or id lists, moving
 * their settlement and shipping status, recording consumer receipt, and querying orders and money
 * still waiting for settlement. The wait-settle list and count methods come in pairs with the same
 * filters. A page from the list call can therefore be sized against the total from the count call.
 * The ExcludeAccount variants add one account string to those same filters.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.order.center.api.dto.DevWaitSettleMoneyDto;
import cn.com.talrevex.order.center.api.dto.WaitSettleOrderCountDto;
import cn.com.talrevex.order.center.api.paramquery.WaitSettleOrderQuery;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

/**
 * 子订单接口
 */
@AdvancedFeignClient
public interface RemoteAmbSubOrdersService {

    /**
     * Marks one sub-order, found by its own id, as waiting for settlement. It pairs with
     * updateSettleStatusSettleBySubId, which takes the same id.
     */
    DubboResult<Integer> updateSettleStatusWaitSettleBySubId(Long id);


    DubboResult<AmbSubOrdersDto> findSubOrderById(Long id);

    /**
     * 根据子订单ID更新结算状态为已结算
     *
     * @param id
     * @return
     */
    DubboResult<Integer> updateSettleStatusSettleBySubId(Long id);

    DubboResult<Integer> updateRemarkBySubId(Long id, String remark);


    /**
     * Deprecated; unlike the other settle-status updates, it takes the parent order id as well as
     * the sub-order id.
     */
    @Deprecated
    public DubboResult<Integer> updateSettleStatusNoneBySubId(Long subId, Long orderId);

    /**
     * 发货状态为 已经接受     创建     是避免队列分发的快于数据库的创建提前更新的主动决策（解决分发在后、插入在前（快、慢）的ABA问题）
     *
     * @param subId
     * @return
     */
    DubboResult<Integer> updateShipStatus4ReceivedAtCreate(Long subId);

    /**
     * 发货状态为 未发货（待发货）
     *
     * @param subId
     * @return
     */
    DubboResult<Integer> updateShipStatus4WaitShip(Long subId);

    /**
     * Sets the shipping status of one sub-order to shipped, identified, like the other ship-status
     * updates, by sub-order id alone.
     */
    DubboResult<Integer> updateShipStatus4Shiped(Long subId);

    /**
     * 用户确认收货
     *
     * @param consumerId
     * @param subId
     * @return
     */
    DubboResult<Void> consumerConfirmReceived(Long consumerId, Long subId);

    /**
     * 获取待结算订单列表
     *
     * @param appId
     * @param orderId
     * @param pageNo
     * @return
     */
    DubboResult<List<AmbSubOrdersDto>> findWaitSettleOrderList(Long appId, Long consumerId, Long orderId,
                                                               Date startTime, Date endTime,
                                                               Integer pageNo, Integer pageSize);

    /**
     * Uses the same filters and paging as findWaitSettleOrderList, with one extra account string
     * appended.
     */
    DubboResult<List<AmbSubOrdersDto>> findWaitSettleOrderListExcludeAccount(Long appId, Long consumerId, Long orderId, Date startTime, Date endTime, Integer pageNo, Integer pageSize, String account);


    /**
     * Returns the total for the same filters as findWaitSettleOrderList, without pageNo and
     * pageSize, so it can size that list's pages.
     */
    DubboResult<Long> findWaitSettleOrderCount(Long appId, Long consumerId, Long orderId, Date startTime, Date endTime);

    DubboResult<Long> findWaitSettleOrderCountExcludeAccount(Long appId, Long consumerId, Long orderId, Date startTime, Date endTime, String account);

    /**
     * 查询开发订单待结算列表
     *
     * @param param
     * @return
     */
    List<AmbSubOrdersDto> findWaitSettleOrderList4Mng(WaitSettleOrderQuery param);


    /**
     * 查询待结算订单信息
     *
     * @param param
     * @return
     */
    WaitSettleOrderCountDto findWaitSettleOrderCount4Mng(WaitSettleOrderQuery param);

    /**
     * 查询待结算金额
     *
     * @param appId
     * @return
     */
    DubboResult<Long> findWaitSettleMoney(Long appId);

    /**
     * 根据订单号查询子订单 全字段
     *
     * @param orderId 订单Id
     * @return dto
     */
    DubboResult<AmbSubOrdersDto> findByOrderId(Long orderId);


    DubboResult<List<AmbSubOrdersDto>> findAllByIds(List<Long> ids);


    /**
     * 多个开发获取待结算金额
     *
     * @return
     */
    List<DevWaitSettleMoneyDto> batchFindWaitSettleMoney(List<Long> appIds);

    /**
     * 开发id 查询待结算金额
     *
     * @param appId 开发者id
     * @return 每日待结算金额列表
     */
    List<DevWaitSettleMoneyDto> findWaitSettleMoneyWithTime(Long appId);


    List<DevWaitSettleMoneyDto> findWaitSettleMoneyWithTimeExcludeAccount(Long appId, String account);

    List<AmbSubOrdersDto> findByOrderIds(List<Long> orderIds);

    /**
     * Takes a page value as well as an offset and limit. findPageCount takes the same time range
     * and page, so the two should be called with matching arguments.
     */
    List<AmbSubOrdersDto> findPageList(Date startTime, Date endTime, Long page, Integer offset, Integer limit);

    Long findPageCount(Date startTime, Date endTime, Long page);
}

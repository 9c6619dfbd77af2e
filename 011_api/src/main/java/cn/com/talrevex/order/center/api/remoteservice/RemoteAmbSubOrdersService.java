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
 * 多级订单--子订单表服务接口
 *
 */
@AdvancedFeignClient
public interface RemoteAmbSubOrdersService {

    /**
     * 根据subid更新结算状态 待结算
     * @param subId
     * @return
     */
    DubboResult<Integer> updateSettleStatusWaitSettleBySubId(Long subId);

    /**
     * 根据subid查询子订单信息
     * @param subId
     * @return
     */
    DubboResult<AmbSubOrdersDto> findSubOrderById(Long subId);

    /**
     * 根据subid更新结算状态 结算中
     * @param subId
     * @return
     */
    DubboResult<Integer> updateSettleStatusSettleBySubId(Long subId);

    /**
     * 根据subid更新备注信息
     * @param subId
     * @param remark
     * @return
     */
    DubboResult<Integer> updateRemarkBySubId(Long subId, String remark);

    /**
     * 根据subid更新结算状态 不结算
     * @param subId
     * @return
     */
    DubboResult<Integer> updateSettleStatusNoneBySubId(Long subId, Long operatorId);

    /**
     * 更新子订单的发货状态，创建订单时不需要发货
     * @param subId
     * @return
     */
    DubboResult<Integer> updateShipStatus4ReceivedAtCreate(Long subId);

    /**
     * 更新子订单的发货状态，待发货
     * @param subId
     * @return
     */
    DubboResult<Integer> updateShipStatus4WaitShip(Long subId);

    /**
     * 更新子订单的发货状态，已发货
     * @param subId
     * @return
     */
    DubboResult<Integer> updateShipStatus4Shiped(Long subId);

    /**
     * C端用户确认收货
     * @param subId
     * @param consumerId  CID
     * @return
     */
    DubboResult<Void> consumerConfirmReceived(Long subId, Long consumerId);
    
    /**
     * 根据【订单id】查询待结算子订单列表
     * @param appId
     * @param orderId
     * @return
     */
    DubboResult<List<AmbSubOrdersDto>> findWaitSettleOrderList(Long appId, Long orderId, Long credits, Date startDay, Date endDay, Integer currentPage, Integer size);
    
    /**
     * 根据【订单id】查询待结算子订单数量
     * @param appId
     * @param orderId
     * @return
     */
    DubboResult<Long> findWaitSettleOrderCount(Long appId, Long orderId, Long credits, Date startDay, Date endDay);

    List<AmbSubOrdersDto> findWaitSettleOrderList4Mng(WaitSettleOrderQuery order);

    WaitSettleOrderCountDto findWaitSettleOrderCount4Mng(WaitSettleOrderQuery order);

    /**
     * 查询待结算的总金额
     * @param appId
     * @return
     */
    DubboResult<Long> findWaitSettleMoney(Long appId);

    /**
     * 根据多级订单orderId查询子订单
     * @param orderId
     * @return
     */
    DubboResult<AmbSubOrdersDto> findByOrderId(Long orderId);

    DubboResult<List<AmbSubOrdersDto>> findAllByIds(List<Long> ids);

    /**
     * 批量获取待结算款
     * @param appIds
     * @return
     */
    List<DevWaitSettleMoneyDto> batchFindWaitSettleMoney(List<Long> appIds);

    /**
     * 获取隔夜待结算款
     * @param appIds
     * @return
     */
    List<DevWaitSettleMoneyDto> findWaitSettleMoneyWithTime(Long appIds);

    /**
     * 根据旧订单id查询子单info
     * @param orderIds
     * @return
     */
    List<AmbSubOrdersDto> findByOrderIds(List<Long> orderIds);

    /**
     * 查询子订单列表(多级订单用)
     * @param startTime
     * @param endTime
     * @param appId
     * @param pageNo
     * @param pageSize
     * @return
     */
    List<AmbSubOrdersDto> findPageList(Date startTime, Date endTime, Long appId, Integer pageNo, Integer pageSize);

    /**
     * 查询子订单列表数量(多级订单用)
     * @param startTime
     * @param endTime
     * @param appId
     * @return
     */
    Long findPageCount(Date startTime, Date endTime, Long appId);
}

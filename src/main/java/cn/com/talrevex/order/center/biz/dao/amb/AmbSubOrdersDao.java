package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersViewDto;
import cn.com.talrevex.order.center.biz.entity.amb.AmbSubOrdersEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AmbSubOrdersDao {

    int createSubOrders(AmbSubOrdersEntity entity);

    AmbSubOrdersEntity findSubOrderById(Long id);

    int updatePayChannelIdBySubId(Long id, Long payChannelId);

    int updateSettleStatusNoneBySubId(Long wholeStatus, Long id);

    int updateSettleStatusSettleBySubId(Long id);

    int updateSettleStatusWaitSettleBySubId(Long id);

    int updateShipStatus4WaitShip(Long id);

    int updateShipStatus4Shiped(Long id);

    int updateShipStatus4Received(Long id);

    int updateShipStatus4ReceivedAtCreate(Long id);

    int updateRemarkBySubId(Long id, String consumerRemark);

    List<AmbSubOrdersEntity> findByIds(List<Long> ids);

    int updateAmbPostsaleOrderIdById(Long id, Long ambPostsaleOrderId);

    int updateConsumerPayBackPriceById(Long id, Long consumerPayBackPrice);

    /*
     * 查询待结算的订单
     * @param parmas 过滤条件
     * @return
     */
    List<AmbSubOrdersEntity> findWaitSettleOrderList(Map<String, Object> parmas);

    /**
     * 查询待结算的订单 总条数
     * @param parmas
     * @return
     */
    Long findWaitSettleOrderCount(Map<String, Object> parmas);

    /**
     * 查询本订单总价
     *
     * @param id
     * @return
     */
    Long findWaitSettleMoney(Long id);

    /**
     * 根据订单号查询
     * @param orderId
     * @return
     */
    AmbSubOrdersEntity findByOrderId(Long orderId);


    /**
     * 带分页的查询订单列表
     * @param start
     * @param end
     * @param appId
     * @param pageOffset
     * @param pageSize
     * @return
     */
    List<AmbSubOrdersViewDto> findPageList(Date start, Date end, Long appId, Integer pageOffset, Integer pageSize);

    /**
     * 查询订单数量
     * @param start
     * @param end
     * @param appId
     * @param pageOffset
     * @param pageSize
     * @return
     */
    Long findPageCount(Date start, Date end, Long appId, Integer pageOffset, Integer pageSize);

}

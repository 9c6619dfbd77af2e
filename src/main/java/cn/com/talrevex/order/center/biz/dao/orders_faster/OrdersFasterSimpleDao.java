package cn.com.talrevex.order.center.biz.dao.orders_faster;

import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrdersFasterSimpleDao {


    void insert(OrdersFasterEntity fasterEntity);
    /**
     * 更新快订单最后发送时间
     * @param orderId
     * @param lastSendTime
     */
    int updateLastSendTime(Long orderId, Date lastSendTime);

    /**
     * 查找startTime之前超时的待发货订单
     * @param startTime
     * @return
     */
    List<Map<String,Object>>  findTimeoutOrderMap(Date startTime);

    /**
     * 查找startTime之前超时的待发货订单 考虑活动申诉超时订单 活动筛选
     * @range 回城符、速度答
     * @param type
     * @return
     */
    List<OrdersFasterEntity> findHuiChangeAndSuDuDaTimeOutOrder(Integer type);

    void deleteOrderFast(Long orderId);

    /**
     * 根据订单Id和待发货压入类型删除快订单表数据
     *
     * @param orderId 订单id
     * @param fasterType 待发货压入表类型
     */
    Integer deleteOrderByOrderIdAndFasterType(Long orderId, Integer fasterType);

    List<OrdersFasterEntity> findByOrderId(Long orderId);

    /**
     * 根据订单id和待发货压入类型查询待发货压入表对应数据
     *
     * @param orderId 订单id
     * @param fasterType 待发货压入类型
     * @return
     */
    OrdersFasterEntity findByOrderIdAndFastertype(Long orderId, Integer fasterType);
}

package cn.com.talrevex.order.center.biz.service.orders.mirror;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.ItemAppStatDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * 订单表镜像表业务查询
 *
 */
public interface OrdersMirrorBussinessService {


    Integer doCountTodayOrderByAppId(Long appId, Date startTime, Date endTime);


    List<OrdersDto> doSelectOrdersByInfo(OrdersPageInfoDto ordersPageInfoDto);
    Long doCountOrderByInfo(OrdersPageInfoDto ordersPageInfoDto);


    List<ActivityOrdersDto> doSelectActivityOrdersPage(Map<String, Object> params);
    Long doActivityOrdersPageCount(Map<String, Object> params);

    /**
     * 查询某一个开发商活动下兑换的商品信息以及商品的数量
     * @param appId
     * @param relationId
     * @param type
     * @return
     */
    List<ItemAppStatDto> doSelectActivityItemApp(Long appId,Long relationId,Integer type);

    /**
     * 根据开发商Id和业务id确定订单是否存在
     * @param appId
     * @param developerBizId
     * @return
     */
    OrdersDto doSelectOrderByDeveloperBiz(Long appId, String developerBizId);

    /**
     * 查询某天某个开发商商品兑换的数量
     * @param date
     * @return
     */
    Integer doCountAppItemNum(Long appId, Long itemId, Date date);

    /**
     * 查询开发商指定类型商品的订单
     * @param appId
     * @param itemIds
     * @param itemType
     * @return
     */
    List<OrdersDto> doFindAppOrderRuning(Long appId,List<Long> itemIds,String itemType);

    List<OrdersDto> findOrdersByGmtCreate(OrdersPageInfoDto ordersPageInfoDto);
    Long countOrdersByGmtCreate(OrdersPageInfoDto ordersPageInfoDto);
    Long countOrdersByFinishTime(OrdersPageInfoDto ordersPageInfoDto);
    List<OrdersDto> findOrdersByFinishTime(OrdersPageInfoDto ordersPageInfoDto);


    Integer findOrderCountByAppIdAndDate(Long appId, Date startTime, Date endTime);

    List<OrdersDto> findOrdersByGmtCreate(Long appId, Date startTime, Date endTime, String itemType, String supplierBizId, Long consumerId, String orderId, String namelike, String exchangeStatus, Integer offset, Integer limited);

    Long countOrdersByGmtCreate(Long appId, Date startTime, Date endTime, String itemType, String supplierBizId, Long consumerId, String orderId, String namelike, String exchangeStatus);

    /**
     * 统计开发商完成时间内商家发货订单数
     * @param appId
     * @param startTime
     * @param endTime
     * @param itemType
     * @param supplierBizId
     * @param consumerId
     * @param orderId
     * @param namelike
     * @param exchangeStatus
     * @return
     */
    Long countOrdersByFinishTime(Long appId, Date startTime, Date endTime, String itemType, String supplierBizId, Long consumerId, String orderId, String namelike, String exchangeStatus);

    /**
     * 查询开发商完成时间内商家发货信息
     * @param appId
     * @param startTime
     * @param endTime
     * @param itemType
     * @param supplierBizId
     * @param consumerId
     * @param orderId
     * @param namelike
     * @param exchangeStatus
     * @param offset
     * @param limit
     * @return
     */
    List<OrdersDto> findOrdersByFinishTime(Long appId, Date startTime, Date endTime, String itemType, String supplierBizId, Long consumerId, String orderId, String namelike, String exchangeStatus, Integer offset, Integer limit);

    /**
     * 按照条件查询开发商实物商品兑换订单
     *
     * @param appId 开发商id
     * @param orderTimeType
     * @param startTime 下单起始时间
     * @param endTime 下单结束时间
     * @param itemType
     * @param supplierBizId 供应商订单
     * @param consumerId
     * @param exchangeStatus
     * @param offset
     * @param limited
     * @return
     */
    List<OrdersDto> findOrdersByInfo(Long appId, String orderTimeType, Date startTime, Date endTime, String itemType, String supplierBizId, Long consumerId, String exchangeStatus, Integer offset, Integer limited);

    /**
     * 按条件查询开发商实物商品兑换订单数
     *
     * @param appId 开发商id
     * @param orderTimeType
     * @param startTime 下单起始时间
     * @param endTime 下单结束时间
     * @param itemType
     * @param supplierBizId 供应商订单
     * @param consumerId
     * @param exchangeStatus
     * @return
     */
    Long countOrderByInfo(Long appId, String orderTimeType, Date startTime, Date endTime, String itemType, String supplierBizId, Long consumerId, String exchangeStatus);

    List<ActivityOrdersDto> findActivityOrdersPage(Long appId, Long relationId, Integer type, Integer offset, Integer pageSize);

    Long findActivityOrdersPageCount(Long appId, Long relationId, Integer type);

    List<ItemAppStatDto> findActivityItemApp(Long appId, Long relationId, Integer type);

    OrdersDto findByAppAndDeveloperBizId(Long appId, String developerBizId);

    Integer countAppItemNum(Long appId, Long itemId, Date date);

    List<OrdersDto> findAllByIdsAndIdsStr(Long appId, List<Long> ids, String idsStr);
}

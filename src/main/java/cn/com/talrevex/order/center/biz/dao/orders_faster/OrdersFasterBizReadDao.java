package cn.com.talrevex.order.center.biz.dao.orders_faster;

import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.dto.queryparam.AabnormalOrderQueryDto;
import cn.com.talrevex.order.center.biz.entity.orders_faster.OrdersFasterEntity;
import cn.com.talrevex.service.domain.dataobject.OrdersFasterDO;
import cn.com.talrevex.service.domain.vo.DevAbnormalOrderVO;
import cn.com.talrevex.service.domain.vo.OrderFasterVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface OrdersFasterBizReadDao {

    /**
     * 获取待生产、待发货、已取消、待创建活动、库存不足、部分发货、自动发货中订单的总数
     * @param userId    开发者ID
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return 计数
     */
    Integer getProcessingOrdersCount(Long userId, Date startTime, Date endTime);

    /**
     * 查询待复审的订单
     * @param userId    开发者ID
     * @return 计数
     */
    Integer getAuditOrdersCount(Long userId);
    /**
     * 查询虚拟订单超时订单数
     * @param userId 用户ID
     * @param startTime 开始时间
     * @return 计数
     */
    Integer getVirtualAbnormalOrdersCount(Long userId, Date startTime);
    /**
     * 获取待发货订单
     * @param userId 用户ID
     * @return 计数
     */
    Long getWaitOrdersCount(Long userId);

    /**
     * entity 取Timeout 特性
     */
    Map<String,Long> getTimeOutRowAndMax(Map<String, Object> params);
    /**
     * entity 取 TimeOut
     * @param params
     * @return
     */
    List<Long> findTimeOutExportOrderIds(Map<String, Object> params);
    /**
     * entity 待发货
     * @param params
     * @return
     */
    List<Long> findWaitExportOrderIds(Map<String, Object> params);
    /**
     * fetch 取待发货 特性值
     * @param params
     * @return
     */
    Map<String,Long> getWaitRowAndMax(Map<String, Object> params);


    /**
     * fetch 取虚拟抽奖超时订单
     * @param params
     * @return
     */
    List<DevAbnormalOrderDto> findVirtualAbnormalOrder(Map<String, Object> params);

    /**
     * fetch 计数 虚拟抽奖超时订单
     * @param params
     * @return
     */
    Long findVirtualAbnormalOrderCount(Map<String, Object> params);
    /**
     * fetch 查询开发者待发货订单
     * @param params
     * @return
     */
    List<OrderFasterViewDto> findDevWaitOrderFast(Map<String, Object> params);

    /**
     * fetch 计数待发货订单
     * @param params
     * @return
     */
    Long findDevWaitOrderFastCount(Map<String, Object> params);


    /**
     * fetch 待发货 秒杀超时订单
     * @param params
     * @return
     */
    List<OrdersFasterEntity> findSencodeKillOrder(Map<String, Object> params);

    /**
     * 待发货 秒杀超时订单 计数
     * @param params
     * @return
     */
    Long findSencodeKillOrderCount(Map<String, Object> params);

    /**
     * 待发货 超时订单
     * @param orderQuery
     * @return
     */
    List<OrdersFasterEntity> findTimeoutOrder(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 超时订单计数
     *
     * @param orderQuery
     * @return
     */
    Long findTimeoutOrderCount(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 抽奖超时订单
     * @param orderQuery
     * @return
     */
    List<OrdersFasterEntity> findLotteryTimeoutOrder(AabnormalOrderQueryDto orderQuery);

    /**
     * 待发货 抽奖超时订单 计数
     * @param orderQuery
     * @return
     */
    Long findLotteryTimeoutOrderCount(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 互动玩法受损订单
     * @param orderQuery
     * @return
     */
    List<OrdersFasterEntity> findHdToolTimeoutOrder(AabnormalOrderQueryDto orderQuery);
    /**
     * 待发货 互动玩法受损订单计数
     * @param orderQuery
     * @return
     */
    Long findHdToolTimeoutOrderCount(AabnormalOrderQueryDto orderQuery);

    /**
     * 查询代发货订单
     * @param devOrderQueryDto
     * @return
     */
    List<OrderFasterViewDto> findOrderFastShippNew(OrdersPageInfoDto devOrderQueryDto);

    /**
     * 计算查询代发货订单
     * @param devOrderQueryDto
     * @return
     */
    Long findOrderFastShippNewCount(OrdersPageInfoDto devOrderQueryDto);

    /**
     * 查询待复审
     * @param params
     * @return
     */
    List <OrderFasterViewDto> findAuditOrderFast (Map <String, Object> params);
    /**
     * 计算查询待复审
     * @param params
     * @return
     */
    Long findAuditOrderFastCount (Map <String, Object> params);

    /**
     * 兑吧代发货 导出
     * @param pageInfo
     * @return
     */
    List<Long> findExportShippTalrevexOrders (OrdersPageInfoDto pageInfo);
    /**
     * 兑吧代发货最大值计算
     * @param pageInfo
     * @return
     */
    Long getShippTalrevexMax (OrdersPageInfoDto pageInfo);

    /**
     * 兑吧代发货计算总数
     * @param pageInfo
     * @return
     */
    Long getShippTalrevexCount (OrdersPageInfoDto pageInfo);


    /**
     * 开发者按订单号查询待发货订单
     * @param params
     * @return
     */
    List<OrderFasterViewDto> findDevWaitOrderFastByOrderNum(Map <String, Object> params);

    /**
     * 按订单号查询秒杀订单
     * @param orderNums
     * @return
     */
    List<OrdersFasterEntity> findSencondKillOrderByOrderNum(List<String> orderNums);

    Map<String,Long> getTimeOutRowAndMax(Date dateTime,
                                         String uniqueKey,
                                         String outOrderNo);

    List<Long> findTimeOutExportOrderIds(Date dateTime,
                                         String uniqueKey,
                                         String outOrderNo,
                                         Long consumerId,
                                         Integer selectOffSet,
                                         Integer rows);

    List<Long> findWaitExportOrderIds(Long consumerId,
                                      String orderNum,
                                      String userNo,
                                      Long categoryId,
                                      String uniqueKey,
                                      Date beginTime,
                                      Date finishTime,
                                      Long third,
                                      String inOrderId,
                                      String outOrderId,
                                      Integer selectOffset,
                                      Integer rows);

    Map<String,Long> getWaitRowAndMax(Long consumerId, String orderNum, String userNo, Long categoryId, String uniqueKey, Date beginTime, Date finishTime, Long third, String inOrderId, String outOrderId, Integer selectOffSet, Integer rows);

    List<DevAbnormalOrderVO> findVirtualAbnormalOrder(Long consumerId, String orderNu, String userNo, Long categoryId, Date date, Integer selectOffset, Integer rows);

    Long findVirtualAbnormalOrderCount(Long consumerId, String orderNu, String userNo, Long categoryId, Date date);

    List<OrderFasterVO> findDevWaitOrderFast(Long consumerId, String orderNu, String userNo, Long categoryId, String uniqueKey, Date beginTime, Date endTime, String inOrderId, String outOrderId, Integer selectOffset, Integer rows);

    Long findDevWaitOrderFastCount(Long consumerId, String orderNu, String userNo, Long categoryId, String uniqueKey, Date beginTime, Date finishTime, String inOrderId, String outOrderId);

    List<OrderFasterVO> findDevWaitOrderFastByOrderNum(Long consumerId, String orderNu);

    List<OrdersFasterDO> findSencodeKillOrder(String orderNu, String userNo, Integer selectOffset, Integer rows);

    Long findSencodeKillOrderCount(String orderNu, String userNo);

    List<OrdersFasterDO> findTimeoutOrder(Date dateTime, String uniqueKey, String outOrderNo, Long consumerId, Integer selectOffSet, Integer rows);

    Long findTimeoutOrderCount(Date dateTime, String uniqueKey, String outOrderNo);

    List<OrdersFasterDO> findLotteryTimeoutOrder(Date dateTime, String uniqueKey, String outOrderNo, Long consumerId, Date overTimeBeginTime, Date overTimeFinishTime, Integer selectOffSet, Integer rows);

    Long findLotteryTimeoutOrderCount(Date dateTime, String uniqueKey, String outOrderNo, Long consumerId, Date overTimeBeginTime, Date overTimeFinishTime);

    List<OrdersFasterDO> findHdToolTimeoutOrder(Date dateTime, String uniqueKey, String outOrderNo, Long consumerId, Date overTimeBeginTime, Date overTimeFinishTime, Integer selectOffSet, Integer rows);

    Long findHdToolTimeoutOrderCount(Date dateTime, String uniqueKey, String outOrderNo, Long consumerId, Date overTimeBeginTime, Date overTimeFinishTime);

    List<OrderFasterVO> findOrderFastShippNew(String uniqueKey, String outOrderNo, String appName, String beginTime, String finishTime, String third, Integer selectOffSet, Integer rows);

    Long findOrderFastShippNewCount(String uniqueKey, String outOrderNo, String appName, String beginTime, String finishTime, String third);

    List<Long> findExportShippTalrevexOrders(String uniqueKey, String outOrderNo, String appName, String beginTime, String finishTime, String third, Long consumerId, Integer selectOffSet, Integer rows);

    Long getShippTalrevexMax(String uniqueKey, String outOrderNo, String appName, String beginTime, String finishTime, String third);

    Long getShippTalrevexCount(String uniqueKey, String outOrderNo, String appName, String beginTime, String finishTime, String third, Long consumerId);

}

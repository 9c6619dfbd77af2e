package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.DevAbnormalOrderDto;
import cn.com.talrevex.order.center.api.dto.OrderExportTotalDto;
import cn.com.talrevex.order.center.api.dto.orders_faster.OrderFasterViewDto;
import cn.com.talrevex.order.center.api.paramquery.AmbnormalOrderQuery;
import cn.com.talrevex.order.center.api.paramquery.OrderFastShipNewQuery;
import cn.com.talrevex.order.center.api.paramquery.OrdersWaitQuery;
import cn.com.talrevex.order.center.api.paramquery.WaitAuditQuery;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 极速到帐列表读服务
 */
@AdvancedFeignClient
public interface RemoteOrdersFasterReadService {

    /**
     * 查询极速到帐待发服务商订单数量
     * @param maxOrderId 最大订单ID
     * @param fastType 极速类型
     * @param packNo 包号
     * @param sellerId 商家id
     * @param orderNo 订单号
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param supplierName 商品
     * @return 订单数量
     */
    DubboResult<Long> findDevWaitOrderFastCount(Long maxOrderId, String fastType, String packNo, Long sellerId, String orderNo, Date startTime, Date endTime, String supplierName, String bizType);

    /**
     * 查询极速到账订单数量
     * @param maxOrderId 最大订单ID
     * @param fastType 极速类型
     * @param packNo 包号
     * @param sellerId 商家ID
     * @param orderNo 订单NO
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 订单数量
     */
    DubboResult<Long> findVirtualAbnormalOrderCountByTime(Long maxOrderId, String fastType, String packNo, Long sellerId, Date orderNo, Date startTime, Date endTime);

    /**
     * 查询数据
     * @param param 包括 startTime orderNo merchantId brandAmodel packNo assignCodeId maxOrderId orderId
     */
    DubboResult<Long> findAuditOrderFastCount(Map<String, Object> param);

    /**
     * 待审核订单数量
     */
    DubboResult<Integer> getAuditOrdersCount(Long merchantId);

    /**
     * 待发货订单数量
     */
    DubboResult<Long> getWaitOrdersCount(Long merchantId);

    /**
     * 处理中订单数量
     */
    DubboResult<Integer> getProcessingOrdersCount(Long merchantId, Date startTime, Date endTime);


    /**
     * 查询数据
     * @param param 包括 startTime orderNo merchantId brandAmodel packNo assignCodeId maxOrderId orderId
     */
    @Deprecated
    DubboResult<List<OrderFasterViewDto>> findAuditOrderFast(Map<String, Object> param);

    List<OrderFasterViewDto> selectAuditOrderFast(WaitAuditQuery waitAuditQuery);

    Long countAutditOrderFast(WaitAuditQuery waitAuditQuery);

    /**
     * 查询待发货 最大的订单ID
     */
    DubboResult<Map<String, Long>> getWaitRowAndMax(OrdersWaitQuery parameter);

    /**
     * 查询符合条件的数量和应发的总面额,待发货
     */
    OrderExportTotalDto getWaitTotalInfo(OrdersWaitQuery ordersWaitQuery) throws BizException;

    /**
     * 根据查询条件导出待发货的订单id
     */
    DubboResult<List<Long>> findWaitExportOrderIds(OrdersWaitQuery queryParam);

    /**
     * 分页查询要导出的订单
     */
    List<Long> findCurWaitOrderIds(OrdersWaitQuery queryMap) throws BizException;

    /**
     * 分页查询所有待发货的虚拟充值订单
     * @return List<OrderFasterViewDto>
     */
    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFast(OrdersWaitQuery queryMap);

    /**
     * 查询极速到账格式化类型订单
     * @return List<DevAbnormalOrderDto>
     */
    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrderByTime(Long packNo, String fastType, String awardType, Long sellerId, Date maxOrderId, Integer curBegin, Integer pageSize, Date orderNo, Date startTime);

    /**
     * 查询待发货虚拟订单
     * @return List<OrderFasterViewDto>
     */
    DubboResult<List<OrderFasterViewDto>> findDevWaitOrderFastByOrderNum(Long packNo, String orderNum);

    /**
     * 查询订单充值异常数量
     */
    DubboResult<Integer> getVirtualAbnormalOrdersCount(Long packNo, Date orderNum);

    /**
     * 查询充值异常数量
     * @param maxOrderId 最大订单ID
     * @param fastType 极速类型
     * @param packNo 包号
     * @param sellerId 商家ID
     * @param orderNo 订单NO
     */
    DubboResult<Long> findVirtualAbnormalOrderCount(Long maxOrderId, String fastType, String packNo, Long sellerId, Date orderNo);

    /**
     * 查询充值异常订单
     * @param maxOrderId 最大订单ID
     * @param fastType 极速类型
     * @param packNo 包号
     * @param sellerId 商家ID
     * @param orderNo 订单号
     * @param curBegin 起始值
     * @param pageSize 返回条数
     */
    DubboResult<List<DevAbnormalOrderDto>> findVirtualAbnormalOrder(Long maxOrderId, String fastType, String packNo, Long sellerId, Date orderNo, Integer curBegin, Integer pageSize);

    /**
     * 根据订单编号批量查待发货订单,用以回调。
     */
    List<OrderFasterViewDto> batchFindWaitOrdersByOrderNums(Long merchantId, List<String> orderNos);

    /**
     * 查询充值异常订单
     */
    List<OrderFasterViewDto> selectAbnormalOrder(AmbnormalOrderQuery ambnormalOrderQuery);

    /**
     * 查询充值异常订单数量
     */
    Integer countAbnormalOrder(AmbnormalOrderQuery ambnormalOrderQuery);

    Page<OrderFasterViewDto> findOrderFastShipNewPage(OrderFastShipNewQuery orderFasterViewDto);

    /**
     * 获取兑吧订单发货导出数据集合
     * “已导单”标记导出
     */
    List<OrderFasterViewDto> findExportShipTalreVexOrderIdsAndExportSign(OrderFastShipNewQuery orderFasterViewDto);

    /**
     * 获取兑吧订单最大的orderId
     */
    Long getShipTalreVexMax(OrderFastShipNewQuery orderFasterViewDto);

    /***
     * 获取兑吧订单发货数量
     */
    Long getShipTalreVexCount(OrderFastShipNewQuery orderFasterViewDto);
}

/*
 * Declares the remote contract for reading order data: lists and counts of orders filtered by a
 * page-info object, activity order pages driven by a loose parameter map, per-developer and
 * per-app lookups, and export row ranges. Several list methods pair with a count method that takes
 * the same parameter type, so a caller can fetch rows and a total from one filter.
 */
package cn.com.talrevex.order.center.api.remoteservice.orders;

import cn.com.talrevex.order.center.api.dto.orders.OrdersPageInfoDto;
import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.api.dto.orders.ItemAppStatDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.api.dto.queryparam.ExportQueryDto;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface RemoteOrdersMirrorBussinessService {

    /**
     * 获取当日开发者订单数量
     *
     * @param developerId
     * @param startDate
     * @param endDate
     * @return
     */
    public Integer doCountTodayOrderByAppId(Long developerId, Date startDate, Date endDate);

    /**
     * Takes the same filter type as doCountOrderByInfo, which reports the total for it.
     */
    List<OrdersDto> doSelectOrdersByInfo(OrdersPageInfoDto ordersPageInfoDto);

    /**
     * 获取订单总数
     *
     * @param ordersPageInfoDto
     * @return
     */
    public Long doCountOrderByInfo(OrdersPageInfoDto ordersPageInfoDto);

    /**
     * Parameter keys are untyped strings, and the same map type is accepted by
     * doActivityOrdersPageCount for the total.
     */
    List<ActivityOrdersDto> doSelectActivityOrdersPage(Map<String, Object> params);

    Long doActivityOrdersPageCount(Map<String, Object> params);

    /**
     * 查询发放活动权益的门店ID 返回
     *
     * @param developerActivitiesId
     * @param taskStatus            @code activities_task_status
     * @return
     */
    public List<ItemAppStatDto> doSelectActivityItemApp(Long developerActivitiesId, Long itemId, Integer taskStatus);

    public OrdersDto doSelectOrderByDeveloperBiz(Long developerId, String authToken);

    public Integer doCountAppItemNum(Long appId, Long itemId, Date deadline);


    /**
     * Filters by a list of item IDs plus a product type string, returning whole order records for
     * the app.
     */
    public List<OrdersDto> doFindAppOrderRuning(Long appId, List<Long> itemIds, String productType);

    /**
     * 开始行数，一共行数
     *
     * @param queryDto
     * @return map
     */
    public Map<String, Long> findRowAndMax(ExportQueryDto queryDto);

    /**
     * 根据订单时间（包括未完成的订单）
     * @param ordersPageInfoDto
     * @return
     */
    public List<OrdersDto> findOrdersByGmtCreate(OrdersPageInfoDto ordersPageInfoDto);

    /**
     * Count counterpart of findOrdersByGmtCreate, sharing its filter type; the two finish-time
     * methods below form the same pair.
     */
    public Long countOrdersByGmtCreate(OrdersPageInfoDto ordersPageInfoDto);

    public Long countOrdersByFinishTime(OrdersPageInfoDto ordersPageInfoDto);

    public List<OrdersDto> findOrdersByFinishTime(OrdersPageInfoDto ordersPageInfoDto);


}

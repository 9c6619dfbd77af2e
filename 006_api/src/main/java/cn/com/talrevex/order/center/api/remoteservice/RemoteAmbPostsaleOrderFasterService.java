/*
 * Declares the remote contract for reading after-sale records as AmbPostsaleOrderFasterDto. It
 * covers page counts and page lists driven by loosely typed parameter maps, and lookups by order,
 * order item, app, consumer id or id lists. Some results come inside a DubboResult and others as
 * bare values, so each method must be unwrapped according to its own return type.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteAmbPostsaleOrderFasterService {

    /**
     * 总的售后列表数据  页面paginate统计需要
     */
    @Deprecated
    Long findPageCountForDlp(Map<String, Object> map);

    /**
     * 总的售后列表数据  页面paginate统计需要   供应商平台
     */
    Long findPageCountForDlpForDeveloperSupplier(Map<String, Object> map);

    /**
     * 总的售后列表数据  页面paginate统计需要
     */
    DubboResult<Long> findPageCountForDlpNew(Map<String, Object> map);

    /**
     * 乐兔界面页面页码paginate统计使用
     */
    Long findPageCountForTalreVexNew(Map<String, Object> map);

    /**
     * mng     广泛在列表下方的分页、不分页列表，统计、列表的封装子
     */
    DubboResult<List<AmbPostsaleOrderFasterDto>> findPage(final Map<String, Object> map);

    /**
     * 乐兔界面页面使用
     */
    List<AmbPostsaleOrderFasterDto> findTalreVexPage(final Map<String, Object> map);

    /**
     * Deprecated single-record lookup by order id; listByOrderId below takes the same kind of id
     * and returns a list instead of one wrapped record.
     */
    @Deprecated
    DubboResult<AmbPostsaleOrderFasterDto> findByOrderId(Long id);

    /**
     * Narrows the lookup to one item within an order, so both the order id and the order item id
     * are passed together.
     */
    DubboResult<AmbPostsaleOrderFasterDto> findByOrdersItemId(Long orderId, Long orderItemId);

    List<AmbPostsaleOrderFasterDto> listByOrderId(Long id);

    List<AmbPostsaleOrderFasterDto> findByAppIdAndOrderIdsAndStatus(Long appId, List<Long> orderIds, String status);

    List<AmbPostsaleOrderFasterDto> findPostsalIngByCid(Long cid, Integer status);

    Boolean findOrderPostSaleStatus(Long orderId);

    /**
     * Takes a list of order item ids and returns a single status string, not one status per item.
     */
    String findLeastAfterSaleStatusByOrderItemIdList(List<Long> orderItemIdList);

    /**
     * 中央化售后服务方法
     */
    AmbPostsaleOrderFasterDto findBestNewByOrderId(final Long afterSaleId, final Long consumerId);

    List<AmbPostsaleOrderFasterDto> findByOrderIdList(List<Long> orderIdList);
}

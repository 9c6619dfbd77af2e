/*
 * Remote client for reading after-sale order records. Paged counts and pages both take a condition
 * map whose keys this interface does not fix. Other lookups go by order, by order and item, by app
 * with order ids and status, by consumer, or by a list of order ids. Some results come wrapped in
 * DubboResult and others come bare.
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
     *  page总数 (针对dlp)
     * @param map
     * @return
     */
    @Deprecated
    Long findPageCountForDlp(Map<String, Object> map);


    /**
     *  page总数 (针对dlp)
     * @param map
     * @return
     */
    DubboResult<Long> findPageCountForDlpNew(Map<String, Object> map);


    /**
     *  page总数 (针对兑吧)
     * @param map
     * @return
     */
    Long findPageCountForTalreVexNew(Map<String, Object> map);


    /**
     * Page results are wrapped in DubboResult, while findTalreVexPage returns the bare list for
     * the same kind of map argument.
     */
    DubboResult<List<AmbPostsaleOrderFasterDto>> findPage(Map<String, Object> map);

    List<AmbPostsaleOrderFasterDto> findTalreVexPage(Map<String, Object> map);

    /**
     * Deprecated single-record lookup by order id alone; listByOrderId returns every record for an
     * order instead.
     */
    @Deprecated
    DubboResult<AmbPostsaleOrderFasterDto> findByOrderId(Long orderId);

    /**
     * Adding the item id narrows the lookup to one record of the order.
     */
    DubboResult<AmbPostsaleOrderFasterDto> findByOrdersItemId(Long orderId, Long itemId);

    List<AmbPostsaleOrderFasterDto> listByOrderId(Long orderId);

    List<AmbPostsaleOrderFasterDto> findByAppIdAndOrderIdsAndStatus(Long appId, List<Long> orderIds, String status);

    List<AmbPostsaleOrderFasterDto> findPostsalIngByCid(Long consumerId, Integer isDoing);

    /**
     * Returns a boxed Boolean, so a caller that unboxes it must allow for null.
     */
    Boolean findOrderPostSaleStatus(Long orderId);

    /**
     * Takes the same order and item ids as findByOrdersItemId but returns the DTO unwrapped.
     */
    AmbPostsaleOrderFasterDto findBestNewByOrderId(Long orderId, Long itemId);

    /**
     * Batch form of listByOrderId, covering several orders in one call.
     */
    List<AmbPostsaleOrderFasterDto> findByOrderIdList(List<Long> orderIdList);
}

/*
 * Declares order lookups and small order updates: by id with or without a consumer filter, by id
 * lists against a named table or table suffix, by order number, a locking read, lookups by
 * external item and app ids, a sync, and an address and remark update. The two findById overloads
 * share a name, so the consumer-filtered one is given its own path /findByIdAndCid.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.MailaItemDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * 订单信息简单表服务接口
 * </p>
 *
 */
@AdvancedFeignClient
public interface RemoteConsumerOrderSimpleService  {

	/**
     * 根据ID查订单
     *
     * @param id
     * @param consumerId 消费者ID，如果传递了消费者ID，则仅仅查询该消费者的订单，如果为空，则不判断消费者信息，支付系统使用
     * @return
     */
	@RequestMapping("/findByIdAndCid")
	DubboResult<OrdersDto> findById(Long id, Long consumerId);

    DubboResult<List<OrdersDto>> findByIds(List<Long> ids,Long consumerId);

    /**
     * Takes a whole table name, whereas findByIdsInSequence and findByIdsAndSuffix take only a
     * suffix.
     */
    DubboResult<List<OrdersDto>> findByIdsWithTable(List<Long> ids,String ordersTable);

    DubboResult<List<OrdersDto>> findByIdsInSequence(List<Long> ids, String tableSuffix, Long consumerId);

    DubboResult<OrdersDto> findByOrderNum(String orderNum);
    /**
     * 更新锁
     * @param id
     * @param consumerId
     * @return
     */
    DubboResult<OrdersDto> select4updatelock(Long id, Long consumerId);

    /**
     * 根据ID查订单
     * 
     * @param id
     * @return
     */
    DubboResult<OrdersDto> findById(Long id);

    /**
     * 根据商品id(maila),appId(及支持商品,不支持商品)查询订单
     *
     * @param itemId 外部系统商品id
     * @param sendAappIds 支持商品的appid列表
     * @return
     */
    DubboResult<List<MailaItemDto>> findByItem(Long itemId, List<Long> sendAappIds);

    /**
     * 同步订单信息(payMoney、talrevexCommon)
     * @param creditsPayId
     * @param appId
     * @return
     */
    void syncOrder(Long creditsPayId, Long appId);

    List<OrdersDto> queryByOrderIds(List<Long> orderIds);

    List<OrdersDto> findByIdsAndSuffix(List<Long> orderIds,String suffix);

    /**
     * Returns an Integer and needs the consumer id alongside the order id.
     */
    Integer updateAddressAndMark(Long orderId,String address,String mark,Long consumerId);

}

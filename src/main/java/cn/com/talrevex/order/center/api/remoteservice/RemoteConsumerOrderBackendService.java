package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.OrdersDto;

import java.util.Date;
import java.util.List;

/**
 * 用户端订单相关提供服务
 */
@AdvancedFeignClient
public interface RemoteConsumerOrderBackendService {

    /**
     * 通过id查询订单
     *
     * @param id 订单id
     * @return 订单
     */
    OrdersDto find4BalanceCheckById(Long id);

    /**
     * 通过订单号查询订单
     * @param orderNum 订单号
     * @return 订单
     */
    OrdersDto findByOrderNumWithStage(String orderNum);

    /**
     * 通过多个订单号查询订单
     * @param orderNumList 订单号列表
     * @param stage 阶段
     * @return 订单列表
     */
    List<OrdersDto> findByOrderNumList(List<String> orderNumList, String stage);

    /**
     * 更新订单的信息
     * @param orderNum 订单号
     * @param costScore 花费的积分
     * @param payTime 支付时间
     * @return 更新结果
     */
    Integer updateOrderInfo(String orderNum, String costScore, Date payTime);



    /**
     *  通过订单Id列表查询订单
     * @param orderIdList 订单Id列表
     * @param stage 阶段
     * @return 订单列表
     */
    List<OrdersDto> findByIds(List<Long> orderIdList, String stage);
}

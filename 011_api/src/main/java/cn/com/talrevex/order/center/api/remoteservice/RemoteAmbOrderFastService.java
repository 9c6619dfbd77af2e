package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

/**
 * 待支付快速订单表
 */
@AdvancedFeignClient
public interface RemoteAmbOrderFastService {

    /**
     * 创建待支付快速订单
     *
     * @param appId
     * @param orderId
     * @param expireTime
     * @return 成功
     */
    DubboResult<AmbOrderFastDto> createOrderFastWaitPay(Long appId, Long orderId, Date expireTime);

    /**
     * 根据订单id删除快速订单
     *
     * @param orderId
     * @return
     */
    DubboResult<Integer> deleteByOrderId(Long orderId);

    /**
     * 创建待收货快速订单
     * @param appId
     * @param orderId
     * @return
     */
    DubboResult<AmbOrderFastDto> createOrderFastWaitReceive(Long appId, Long orderId);

    /**
     * 创建待收货快速订单
     * @param appId
     * @param orderId
     * @param days 发货的天数
     * @return
     */
    DubboResult<AmbOrderFastDto> createOrderFastWaitReceiveForDay(Long appId, Long orderId, Integer days);

    DubboResult<List<AmbOrderFastDto>> findExpiredByTypeAndCredits(String type);

    DubboResult<List<AmbOrderFastDto>> findExpiredByType(String type);

    DubboResult<AmbOrderFastDto> findByOrderIdAndType(Long orderId, String type);

    //根据类型和orderId删除快速订单
    DubboResult<Integer> deleteByTypeAndOrderId(Long orderId, String type);

}

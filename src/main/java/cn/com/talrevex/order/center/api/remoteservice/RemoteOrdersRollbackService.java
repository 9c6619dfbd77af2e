package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;

import java.util.List;

@AdvancedFeignClient
public interface RemoteOrdersRollbackService {

    /**
     * 半小时自动回滚等状态未知的订单，状态单一时回滚用户实付积分（部分成功）
     * @param orderId 订单Id
     * @param failAmount 失败返还积分
     * @throws BizException
     */
    void rollbackActualPrice(Long orderId, List<Long> orderItemIds, Integer failAmount) throws BizException;

    /**
     * 半小时自动回滚等状态未知的订单，状态单一时回滚用户抵扣积分
     * @param orderId 订单Id
     */
    void rollbackUserPrice(Long orderId, List<Long> orderItemIds,Long orderPrice) throws BizException;


    /**
     * 半小时自动回滚等状态未知的订单，状态单一时回滚用户集分宝积分
     * @param orderId 订单Id
     */
    void rollbackUserCredits(Long orderId, List<Long> orderItemIds) throws BizException;

    /**
     * 半小时订单取消，更新退款状态 全额退款
     * @param orderId
     */
    void updateRefundPriceStatus(Long orderId);
}

/*
 * Remote contract for third-party recharge records: fetch by id, record refunded amounts and
 * payment-channel numbers, create a record for an order's channel, and query or retag records by
 * sub channel. Most methods wrap results in DubboResult. The update methods name a status
 * condition and return affected row counts, so a zero tells the caller no row matched.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.constant.SubPaychannelType;
import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 第三方充值表RPC接口
 *
 */
@AdvancedFeignClient
public interface RemoteAmbPaychannelOrdersService {
    /**
     * 根据主键查询第三方充值单记录
     *
     * @param ordersId 主键
     * @return 充值记录
     */
    DubboResult<AmbPaychannelOrdersDto> findById(Long ordersId);

    /**
     * 根据主键更新第三方充值单记录
     * 确认退款
     *
     * @param ordersId     主键
     * @param payBackMoney 已经退款金额
     * @return 更新行数
     */
    DubboResult<Integer> updatePayBackMoneyByIdAndStatusSuccess(Long ordersId, Long payBackMoney);

    /**
     * 根据主键更新第三方充值单记录
     * 根据是否等待发送充值单 更新充值单状态 支付单号
     *
     * @param ordersId            主键
     * @param payChannel4OrdersId
     * @return 更新行数
     */
    DubboResult<Integer> updatePayChannel4SuccessByIdAndWaitPay(Long ordersId, String payChannel4OrdersId);

    /**
     * 根据主键更新第三方充值单记录
     * 根据是否等待发送充值单 更新 充值单 支付单号
     *
     * @param ordersId     主键
     * @param tradeNum 充值单 支付单号
     * @return 更新行数
     */
    DubboResult<Integer> updatePayChannelTradeNumByIdAndWaitPay(Long ordersId, String tradeNum);

    /**
     * 创建对应渠道的充值单
     *
     * @param orders
     * @param gmtCreate
     * @return 更新行数
     */
    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto orders, String gmtCreate);

    /**
     * Overload of createAmbPayChannelOrder that also takes the sub channel; the explicit mapping
     * gives it a request path distinct from the two-argument form.
     */
    @RequestMapping("/createAmbPayChannelOrderByHaidilao")
    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto orders, String gmtCreate, SubPaychannelType subPayChannelType);

    /**
     * Returns a bare list rather than a DubboResult, and takes the sub channel as a String while
     * the neighbouring methods take SubPaychannelType.
     */
    List<AmbPaychannelOrdersDto> findByParam(List<Long> idList, String subPayChannelType, Date endTime, Integer status);

    /**
     * Returns the affected row count as a plain int, not wrapped in DubboResult.
     */
    int updateSubPaychannelTypeById(Long ambPaychannelOrdersId, SubPaychannelType subPaychannelType);

}

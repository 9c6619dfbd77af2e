package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;

import java.util.List;

/**
 * 支付渠道订单service
 */
public interface AmbPaychannelOrdersService {

    /**
     * 创建一个支付渠道的订单
     * @param paychannelOrders
     * @return
     */
    int createAmbPayChannelOrder(AmbPaychannelOrdersDto paychannelOrders);

    /**
     * 处理绑定支付订单
     * @param id
     * @param payChannel
     * @return
     */
    int updatePayChannel4SuccessByIdAndWaitPay(Long id, String payChannel);

    /**
     * 处理第三方支付交易号
     * @param id
     * @param payChannelTradeNum
     * @return
     */
    int updatePayChannelTradeNumByIdAndWaitPay(Long id, String payChannelTradeNum);

    /**
     * 更新支付渠道返款金额
     * @param id
     * @param payBackMoney
     */
    int updatePayBackMoneyByIdAndStatusSuccess(Long id, Long payBackMoney);

    AmbPaychannelOrdersDto findById(Long id);

    List<AmbPaychannelOrdersDto> findAllByIds(List<Long> paychannelIds);

    Long findIdsByOrderNum(String dkId);

    int updateRefundStatusByIds(List<Long> ids, String status);

    int updateInitStatusByIds(List<Long> paychannelOrdersId);
}

/*
 * Remote contract, marked AdvancedFeignClient, for payment channel order records linked to orders.
 * A record is created from an OrdersDto plus a channel order number, optionally with a sub-channel
 * type. Later calls, keyed by the record id, set the trade number, success, sub-channel type,
 * refund amounts, refund status and refund time. Records can be looked up by record id, order id,
 * a list of order ids, a trade number or a filter set.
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

@AdvancedFeignClient
public interface RemoteAmbPaychannelOrdersService {
    boolean updateRefundStatusByOrderNum(String channelOrderNum, String sycnPayOrderNo);
    DubboResult<AmbPaychannelOrdersDto> findById(Long ambPaychannelOrderId);
    // 更新退款成功和退款的金额
    DubboResult<Integer> updatePayBackMoneyByIdAndStatusSuccess(Long ambPaychannelOrderId,Long orderId);
    DubboResult<Integer> updatePayChannel4SuccessByIdAndWaitPay(Long ambPaychannelOrderId,String tradeNum);
    DubboResult<Integer> updatePayChannelTradeNumByIdAndWaitPay(Long ambPaychannelOrderId,String tradeNum);
    DubboResult<Integer> updatePayChannel4PaychannelTypeById(Long ambPaychannelOrderId,String paychannelOrderCreditsNum,SubPaychannelType subPaychannelType);
    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto orders,String payChannelOrderNum);

    /**
     * The explicit mapping gives this three-argument overload a path of its own, apart from the
     * two-argument createAmbPayChannelOrder that shares its name.
     */
    @RequestMapping(value = "/createAmbPayChannelOrderByHaidilao")
    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto orders,String payChannelOrderNum,SubPaychannelType subPaychannelType);
    /**
     * The sub-channel type filter is a plain Integer here, while the update methods take the
     * SubPaychannelType enum.
     */
    List<AmbPaychannelOrdersDto> findByParam(List<Long> orderIds,String status,Date creatTime,Integer subPaychannelType);
    int updateSubPaychannelTypeById(Long id,SubPaychannelType teSubPaychannelType);

    List<AmbPaychannelOrdersDto> findByOrdersIds(List<Long> orderIds);

    /**
     * Returns a list, so a caller must handle more than one record per trade number. findByOrderId
     * returns a single record instead.
     */
    List<AmbPaychannelOrdersDto> findByTradeNum(String tradeNum);

    Boolean updateRefundSucceedTimeTypeById(Long ambPaychannelOrderId);

    AmbPaychannelOrdersDto findByOrderId(Long orderId);
}

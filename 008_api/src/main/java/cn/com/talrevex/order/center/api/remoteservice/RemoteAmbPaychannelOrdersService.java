/*
 * Declares remote calls on pay-channel order records through a Feign client: lookup by id, field
 * updates returning an Integer, and creation from an OrdersDto plus pay channel, each wrapped in a
 * DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.constant.SubPaychannelType;
import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.web.bind.annotation.RequestMapping;

@AdvancedFeignClient
public interface RemoteAmbPaychannelOrdersService {


    DubboResult<AmbPaychannelOrdersDto> findById(Long id);

    DubboResult<Integer> updatePayBackMoneyByIdAndStatusSuccess(Long id, Long payBackMoney);

    DubboResult<Integer> updatePayChannel4SuccessByIdAndWaitPay(Long id, String payChannel);

    DubboResult<Integer> updatePayChannelTradeNumByIdAndWaitPay(Long id, String payChannelTradeNum);


    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto ordersDto, String payChannel);

    /**
     * Of the two createAmbPayChannelOrder overloads, only this one, taking a SubPaychannelType,
     * has its own request path.
     */
    @RequestMapping("/createAmbPayChannelOrderByHaidilao")
    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto ordersDto, String payChannel, SubPaychannelType subPaychannelType);


}

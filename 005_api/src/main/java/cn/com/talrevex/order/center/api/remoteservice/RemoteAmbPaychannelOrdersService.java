/*
 * Declares the remote calls on pay-channel sub-orders. It covers lookups by id, order id, trade
 * number or filter, updates to status, channel and type, and creation from an OrdersDto. Most
 * calls wrap their answer in DubboResult, while some return a bare boolean, int, list or DTO, so
 * callers handle two result shapes.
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

    /**
     * Returns a plain boolean rather than a DubboResult, so the caller gets no wrapper to inspect.
     */
    boolean updateRefundStatusByOrderNum(String paychannelOrderNum, String status);

    DubboResult<AmbPaychannelOrdersDto> findById(Long id);

    DubboResult<Integer> updatePayBackMoneyByIdAndStatusSuccess(Long id, Long payBackMoney);

    DubboResult<Integer> updatePayChannel4SuccessByIdAndWaitPay(Long id, String payChannel);

    DubboResult<Integer> updatePayChannelTradeNumByIdAndWaitPay(Long id, String payChannel);

    DubboResult<Integer> updatePayChannel4PaychannelTypeById(Long id, String payChannel, SubPaychannelType paychannelType);

    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto order, String payChannel);

    /**
     * Gives this three-argument overload its own request path, apart from the two-argument
     * createAmbPayChannelOrder above.
     */
    @RequestMapping("/createAmbPayChannelOrderByHaidilao")
    DubboResult<Integer> createAmbPayChannelOrder(OrdersDto order, String payChannel, SubPaychannelType paychannelType);

    List<AmbPaychannelOrdersDto> findByParam(List<Long> ids, String paychannel, Date gmtCreate, Integer status);
    int updateSubPaychannelTypeById(Long id,SubPaychannelType subPaychannelType);

    /**
     * 根据主订单id，批量获取子订单列表
     *
     * @param orderIds
     * */
    List<AmbPaychannelOrdersDto> findByOrdersIds(List<Long> orderIds);

    /**
     * Returns a list, since one channel trade number may match several rows, while findByOrderId
     * below returns a single object.
     */
    List<AmbPaychannelOrdersDto> findByTradeNum(String payChannelTradeNum);

    AmbPaychannelOrdersDto findByOrderId(Long ordersId);


}

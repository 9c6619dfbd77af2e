/*
 * Pay channel order operations that return plain values: create, lookups by one id or many, an id
 * lookup by order number, and int-returning updates on single ids or id lists.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;

import java.util.List;

public interface RemoteAmbPaychannelOrdersService {

    AmbPaychannelOrdersDto createAmbPayChannelOrder(AmbPaychannelOrdersDto pay);

    int updatePayChannel4SuccessByIdAndWaitPay(Long id, String tradeNum);

    int updatePayChannelTradeNumByIdAndWaitPay(Long id, String tradeNum);

    int updatePayBackMoneyByIdAndStatusSuccess(Long id, Long money);

    AmbPaychannelOrdersDto findById(Long id);

    List<AmbPaychannelOrdersDto> findAllByIds(List<Long> ids);

    Long findIdsByOrderNum(String orderNum);

    /**
     * Takes a status string for the whole id list, while the next call takes ids alone.
     */
    int updateRefundStatusByIds(List<Long> ids, String status);

    int updateInitStatusByIds(List<Long> ids);
}

/*
 * Implements the remote pay-channel order interface as a Spring service whose every method
 * forwards unchanged to AmbPaychannelOrdersService. Creation returns the same instance that was
 * passed in, the update methods return the delegate's int result, and the rest return its lookups.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPaychannelOrdersService;
import cn.com.talrevex.order.center.biz.service.amb.AmbPaychannelOrdersService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付订单
 *
 */
@Service
public class RemoteAmbPaychannelOrdersServiceImpl implements RemoteAmbPaychannelOrdersService {

    @Autowired
    public AmbPaychannelOrdersService ambPaychannelOrdersService;

    @Override
    public AmbPaychannelOrdersDto createAmbPayChannelOrder(AmbPaychannelOrdersDto pay) {
        ambPaychannelOrdersService.createAmbPayChannelOrder(pay);
        return pay;
    }

    /**
     * The method names carry the status each update is keyed on (wait pay or success). Nothing
     * here checks state before forwarding, so any such status condition is applied by the
     * delegate.
     */
    @Override
    public int updatePayChannel4SuccessByIdAndWaitPay(Long id, String tradeNum) {
        return ambPaychannelOrdersService.updatePayChannel4SuccessByIdAndWaitPay(id, tradeNum);
    }

    @Override
    public int updatePayChannelTradeNumByIdAndWaitPay(Long id, String tradeNum) {
        return ambPaychannelOrdersService.updatePayChannelTradeNumByIdAndWaitPay(id, tradeNum);
    }

    @Override
    public int updatePayBackMoneyByIdAndStatusSuccess(Long id, Long money) {
        return ambPaychannelOrdersService.updatePayBackMoneyByIdAndStatusSuccess(id, money);
    }

    @Override
    public AmbPaychannelOrdersDto findById(Long id) {
        return ambPaychannelOrdersService.findById(id);
    }

    @Override
    public List<AmbPaychannelOrdersDto> findAllByIds(List<Long> ids) {
        return ambPaychannelOrdersService.findAllByIds(ids);
    }

    /**
     * A single orderNum yields one Long, which is returned as is.
     */
    @Override
    public Long findIdsByOrderNum(String orderNum) {
        return ambPaychannelOrdersService.findIdsByOrderNum(orderNum);
    }

    /**
     * Both bulk updates forward the id list as given, and updateInitStatusByIds passes no status
     * argument of its own.
     */
    @Override
    public int updateRefundStatusByIds(List<Long> ids, String status) {
        return ambPaychannelOrdersService.updateRefundStatusByIds(ids, status);
    }

    @Override
    public int updateInitStatusByIds(List<Long> ids) {
        return ambPaychannelOrdersService.updateInitStatusByIds(ids);
    }
}

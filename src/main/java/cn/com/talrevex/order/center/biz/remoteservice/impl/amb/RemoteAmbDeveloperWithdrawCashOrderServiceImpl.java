/*
 * Exposes developer cash-withdrawal orders to remote callers, forwarding every call unchanged to
 * the local cash-order service. Callers can create an order and query lists and counts with a
 * free-form parameter map. They can move an order from create to wait-pay, fail or success,
 * confirm or reject it, and fetch it by id. Order views can be paged through by developer and
 * status.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashOrderDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbDeveloperWithdrawCashOrderService;
import cn.com.talrevex.order.center.biz.service.amb.AmbDeveloperWithdrawCashOrderService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbDeveloperWithdrawCashOrderServiceImpl implements RemoteAmbDeveloperWithdrawCashOrderService {

    @Autowired
    public AmbDeveloperWithdrawCashOrderService ambDeveloperWithdrawCashOrderService;

    @Override
    public AmbDeveloperWithdrawCashOrderDto insert(AmbDeveloperWithdrawCashOrderDto ambDeveloperWithdrawCashOrderDO) {
        ambDeveloperWithdrawCashOrderService.insert(ambDeveloperWithdrawCashOrderDO);
        return ambDeveloperWithdrawCashOrderDO;
    }

    @Override
    public List<AmbDeveloperWithdrawCashOrderDto> findCashOrderList(Map<String, Object> queryPamas) {
        return ambDeveloperWithdrawCashOrderService.findCashOrderList(queryPamas);
    }

    @Override
    public Long findCashOrderCount(Map<String, Object> queryPamas) {
        return ambDeveloperWithdrawCashOrderService.findCashOrderCount(queryPamas);
    }

    @Override
    public int updateStatusCreateToWaitPay(Long cashOrderId) {
        return ambDeveloperWithdrawCashOrderService.updateStatusCreateToWaitPay(cashOrderId);
    }

    @Override
    public int updateStatusCreateToFail(Long cashOrderId) {
        return ambDeveloperWithdrawCashOrderService.updateStatusCreateToFail(cashOrderId);
    }

    @Override
    public int updateStatusCreateToSuccess(Long cashOrderId) {
        return ambDeveloperWithdrawCashOrderService.updateStatusCreateToSuccess(cashOrderId);
    }

    @Override
    public List<AmbDeveloperWithdrawCashOrderViewDto> findPageList(Long developerId, String status, Integer offset, Integer max) {
        return ambDeveloperWithdrawCashOrderService.findPageList(developerId, status, offset, max);
    }

    @Override
    public Long findPageCount(Long developerId, String status) {
        return ambDeveloperWithdrawCashOrderService.findPageCount(developerId, status);
    }

    @Override
    public int updateConfirmCash(Long id) {
        return ambDeveloperWithdrawCashOrderService.updateConfirmCash(id);
    }

    @Override
    public int updateRejectCash(Long id, String description) {
        return ambDeveloperWithdrawCashOrderService.updateRejectCash(id, description);
    }

    @Override
    public AmbDeveloperWithdrawCashOrderDto findById(Long id) {
        return ambDeveloperWithdrawCashOrderService.findById(id);
    }
}

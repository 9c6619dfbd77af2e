/*
 * Stores and reads developer withdrawal cash orders through the DAO, copying DTOs to entities on
 * write and entities to DTOs on read with BeanUtils. The status moves out of the created state (to
 * wait-pay, fail or success) and the confirm and reject calls return the DAO's int unchanged.
 * There are two query pairs: a free-form params map for findCashOrderList and findCashOrderCount,
 * and a developer id plus status for the paged view list and its count.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashOrderDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbDeveloperWithdrawCashOrderDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbDeveloperWithdrawCashOrderEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbDeveloperWithdrawCashOrderService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 开发者提现订单表 service
 */
@Service
public class AmbDeveloperWithdrawCashOrderServiceImpl implements AmbDeveloperWithdrawCashOrderService {

    @Autowired
    public AmbDeveloperWithdrawCashOrderDao ambDeveloperWithdrawCashOrderDao;

    @Override
    public void insert(AmbDeveloperWithdrawCashOrderDto cashOrder) {
        AmbDeveloperWithdrawCashOrderEntity entity = BeanUtils.copy(cashOrder, AmbDeveloperWithdrawCashOrderEntity.class);
        ambDeveloperWithdrawCashOrderDao.insert(entity);
        // Only the entity copy passes through the DAO insert, so its id is set on the caller's DTO
        // afterwards.
        cashOrder.setId(entity.getId());
    }

    @Override
    public List<AmbDeveloperWithdrawCashOrderDto> findCashOrderList(Map<String, Object> params) {
        // Takes the same params map as findCashOrderCount, so a single map yields both the rows
        // and their total.
        return BeanUtils.copyList(ambDeveloperWithdrawCashOrderDao.findCashOrderList(params), AmbDeveloperWithdrawCashOrderDto.class);
    }

    @Override
    public Long findCashOrderCount(Map<String, Object> params) {
        return ambDeveloperWithdrawCashOrderDao.findCashOrderCount(params);
    }

    @Override
    public int updateStatusCreateToWaitPay(Long id) {
        return ambDeveloperWithdrawCashOrderDao.updateStatusCreateToWaitPay(id);
    }

    @Override
    public int updateStatusCreateToFail(Long id) {
        return ambDeveloperWithdrawCashOrderDao.updateStatusCreateToFail(id);
    }

    @Override
    public int updateStatusCreateToSuccess(Long id) {
        return ambDeveloperWithdrawCashOrderDao.updateStatusCreateToSuccess(id);
    }

    @Override
    public List<AmbDeveloperWithdrawCashOrderViewDto> findPageList(Long developerId, String status, Integer startIndex, Integer amount) {
        // The view DTOs come straight from the DAO with no copy; startIndex and amount are passed
        // through for paging.
        return ambDeveloperWithdrawCashOrderDao.findPageList(developerId, status, startIndex, amount);
    }

    @Override
    public Long findPageCount(Long developerId, String status) {
        return ambDeveloperWithdrawCashOrderDao.findPageCount(developerId, status);
    }

    @Override
    public int updateConfirmCash(Long id) {
        return ambDeveloperWithdrawCashOrderDao.updateConfirmCash(id);
    }

    @Override
    public int updateRejectCash(Long id, String remark) {
        return ambDeveloperWithdrawCashOrderDao.updateRejectCash(id, remark);
    }

    @Override
    public AmbDeveloperWithdrawCashOrderDto findById(Long id) {
        return BeanUtils.copy(ambDeveloperWithdrawCashOrderDao.findById(id), AmbDeveloperWithdrawCashOrderDto.class);
    }
}

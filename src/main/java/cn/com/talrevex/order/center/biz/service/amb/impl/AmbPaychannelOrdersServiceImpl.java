/*
 * Wraps AmbPaychannelOrdersDao for payment channel order records. Creation converts the DTO to an
 * entity and copies the resulting id back to the caller. The status, trade-number, payback-money
 * and refund updates pass ids and values straight through and return the DAO's counts. Whatever
 * state conditions the method names mention are enforced by the DAO's statements, not here.
 * Lookups convert entities to DTOs with BeanUtils.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbPaychannelOrdersDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbPaychannelOrdersDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbPaychannelOrdersEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbPaychannelOrdersService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbPaychannelOrdersServiceImpl implements AmbPaychannelOrdersService{

    @Autowired
    public AmbPaychannelOrdersDao ambPaychannelOrdersDao;


    @Override
    public int createAmbPayChannelOrder(AmbPaychannelOrdersDto pay) {
        AmbPaychannelOrdersEntity entity = BeanUtils.copy(pay,AmbPaychannelOrdersEntity.class);
        int num = ambPaychannelOrdersDao.createAmbPayChannelOrder(entity);
        // The id is copied from the entity after the insert, so the caller's DTO gets the stored
        // id. The DAO's count is returned unchanged.
        pay.setId(entity.getId());
        return num;
    }

    @Override
    public int updatePayChannel4SuccessByIdAndWaitPay(Long id,String tradeNum) {
        // The int result is the DAO's count, so callers can see whether any row matched the id and
        // trade number.
        return ambPaychannelOrdersDao.updatePayChannel4SuccessByIdAndWaitPay(id,tradeNum);
    }

    @Override
    public int updatePayChannelTradeNumByIdAndWaitPay(Long id, String tradeNum) {
        return ambPaychannelOrdersDao.updatePayChannelTradeNumByIdAndWaitPay(id,tradeNum);
    }

    @Override
    public int updatePayBackMoneyByIdAndStatusSuccess(Long id, Long money) {
        // money is passed as a Long and goes to the DAO unchanged; no unit or range check happens
        // here.
        return ambPaychannelOrdersDao.updatePayBackMoneyByIdAndStatusSuccess(id,money);
    }

    @Override
    public AmbPaychannelOrdersDto findById(Long id) {
        return BeanUtils.copy(ambPaychannelOrdersDao.findById(id),AmbPaychannelOrdersDto.class);
    }

    @Override
    public List<AmbPaychannelOrdersDto> findAllByIds(List<Long> ids) {
        return BeanUtils.copyList(ambPaychannelOrdersDao.findAllByIds(ids),AmbPaychannelOrdersDto.class);
    }

    @Override
    public Long findIdsByOrderNum(String orderNum) {
        // The DAO returns a single Long for the order number, not a list, and it is passed back as
        // is.
        return ambPaychannelOrdersDao.findIdsByOrderNum(orderNum);
    }

    @Override
    public int updateRefundStatusByIds(List<Long> ids, String status) {
        // All ids in the list get the same status in one DAO call, and the count covers the whole
        // list.
        return ambPaychannelOrdersDao.updateRefundStatusByIds(ids,status);
    }

    @Override
    public int updateInitStatusByIds(List<Long> ids) {
        return ambPaychannelOrdersDao.updateInitStatusByIds(ids);
    }
}

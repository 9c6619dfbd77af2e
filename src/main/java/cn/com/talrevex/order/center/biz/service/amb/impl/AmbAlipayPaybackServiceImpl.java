/*
 * Exposes Alipay payback records to callers as DTOs by handing every call to the injected
 * AmbAlipayPaybackDao. Data is converted with BeanUtils: a DTO becomes an entity on the way in,
 * and entities become DTOs on the way out. Status filters, update lists and paging arguments reach
 * the DAO unchanged, so the DAO's queries decide limits, matching and ordering. The injected DAO
 * is the only state, and all methods share it.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbAlipayPaybackDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbAlipayPaybackEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbAlipayPaybackService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbAlipayPaybackServiceImpl implements AmbAlipayPaybackService{

    /**
     * This is the single dependency that every method delegates to. It is public and
     * field-injected, so it is only set when Spring creates the bean.
     */
    @Autowired
    public AmbAlipayPaybackDao ambAlipayPaybackDao;

    @Override
    public int createAlipayPayBackRecord(AmbAlipayPaybackDto payback) {
        // The DAO receives a converted entity rather than the caller's DTO, so anything the DAO
        // writes during the insert lands on the entity.
        AmbAlipayPaybackEntity entity = BeanUtils.copy(payback,AmbAlipayPaybackEntity.class);
        int num =  ambAlipayPaybackDao.createAlipayPayBackRecord(entity);
        // This runs after the insert so that the id the entity holds at that point is copied back
        // onto the caller's DTO. The returned count is the DAO's value, passed through.
        payback.setId(entity.getId());
        return num;
    }

    @Override
    public List<AmbAlipayPaybackDto> findAllByStatusLimit500(String status) {
        return BeanUtils.copyList(ambAlipayPaybackDao.findAllByStatusLimit500(status),AmbAlipayPaybackDto.class);
    }

    @Override
    public Long findAllByStatusCount(String status) {
        return ambAlipayPaybackDao.findAllByStatusCount(status);
    }

    @Override
    public int updateStatusPay(List<String> StrList, String status) {
        return ambAlipayPaybackDao.updateStatusPay(StrList,status);
    }

    @Override
    public int updateStatusSend(List<Long> ids) {
        return ambAlipayPaybackDao.updateStatusSend(ids);
    }

    @Override
    public int updateFailRemark(List<String> strList, String remarkStr) {
        return ambAlipayPaybackDao.updateFailRemark(strList,remarkStr);
    }

    @Override
    public List<AmbAlipayPaybackDto> findAllByTradeNo(List<String> strList) {
        return BeanUtils.copyList(ambAlipayPaybackDao.findAllByTradeNo(strList),AmbAlipayPaybackDto.class);
    }

    @Override
    public List<AmbAlipayPaybackDto> findAllByOrderIds(List<Long> orderIds) {
        return BeanUtils.copyList(ambAlipayPaybackDao.findAllByOrderIds(orderIds),AmbAlipayPaybackDto.class);
    }

    @Override
    public List<Long> findAllIdsByStatus(String status) {
        return ambAlipayPaybackDao.findAllIdsByStatus(status);
    }

    @Override
    public List<AmbAlipayPaybackDto> findPageList(String orderNum, Integer offset, Integer max) {
        return BeanUtils.copyList(ambAlipayPaybackDao.findPageList(orderNum,offset,max),AmbAlipayPaybackDto.class);
    }

    @Override
    public Long findPageCount(String orderNum) {
        return ambAlipayPaybackDao.findPageCount(orderNum);
    }
}

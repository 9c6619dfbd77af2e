/*
 * Maintains fast-lookup rows tied to orders, keyed by order id and a type string, through
 * AmbOrderFastDao. Inserts copy the stored id back onto the caller's DTO. Deletes and finds pass
 * order id and type straight to the DAO, and entities are converted to DTOs with BeanUtils on the
 * way out.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbOrderFastDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbOrderFastEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbOrderFastService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbOrderFastServiceImpl implements AmbOrderFastService{

    @Autowired
    public AmbOrderFastDao ambOrderFastDao;

    @Override
    public int insert(AmbOrderFastDto fastOrder){
        AmbOrderFastEntity entity = BeanUtils.copy(fastOrder,AmbOrderFastEntity.class);
        int num = ambOrderFastDao.insert(entity);
        // The id is read back after the insert so that the caller's DTO reflects the stored row.
        // The insert count is then returned unchanged.
        fastOrder.setId(entity.getId());
        return num;
    }

    @Override
    public int deleteByTypeAndOrderId(Long orderId, String orderFastType){
       // The argument order here (orderId, then type) matches the DAO call, and this order differs
       // from findByOrderIdAndType's name.
       return  ambOrderFastDao.deleteByTypeAndOrderId(orderId,orderFastType);
    }

    @Override
    public int deleteByOrderId(Long orderId){
        return ambOrderFastDao.deleteByOrderId(orderId);
    }

    @Override
    public AmbOrderFastDto findForUpdate(Long id) {
        return BeanUtils.copy(ambOrderFastDao.findForUpdate(id),AmbOrderFastDto.class);
    }

    @Override
    public AmbOrderFastDto findByOrderIdAndType(Long orderId, String orderFastType) {
        return  BeanUtils.copy(ambOrderFastDao.findByOrderIdAndType(orderId,orderFastType),AmbOrderFastDto.class);
    }

    @Override
    public List<AmbOrderFastDto> findByTypeAndScanTime(String orderFastType) {
        // Only the type is passed. Any time condition the method name implies is applied inside
        // the DAO query.
        return BeanUtils.copyList(ambOrderFastDao.findByTypeAndScanTime(orderFastType),AmbOrderFastDto.class);
    }

    @Override
    public List<AmbOrderFastDto> findExpiredByType(String orderFastType, int offset, int max) {
        // offset and max page through the expired rows of one type and go to the DAO as given.
        return BeanUtils.copyList(ambOrderFastDao.findExpiredByType(orderFastType, offset, max),AmbOrderFastDto.class);
    }
}

/*
 * Implements the Alipay batch log service by passing each call to the DAO and converting between
 * DTOs and entities with BeanUtils copies. Reads copy DAO entities into new DTOs; writes copy the
 * caller's DTO into a new entity first. Only insert copies anything back to the caller's object.
 */
package cn.com.talrevex.order.center.biz.service.log.impl;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.biz.dao.log.AlipayBatchLoggDao;
import cn.com.talrevex.order.center.biz.entity.log.AlipayBatchLogEntity;
import cn.com.talrevex.order.center.biz.service.log.AlipayBatchLoggService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlipayBatchLoggServiceImpl implements AlipayBatchLoggService {

    @Autowired
    private AlipayBatchLoggDao alipayBatchLoggDao;

    @Override
    public List<AlipayBatchLogDto> findAllAfterTime(Date gmtCreate) {
        // The list is copied element by element into DTOs, so callers never hold the DAO's entity
        // objects.
        return BeanUtils.copyList(alipayBatchLoggDao.findAllAfterTime(gmtCreate), AlipayBatchLogDto.class);
    }

    @Override
    public AlipayBatchLogDto findByBatchNo(String batchNo) {
        return (AlipayBatchLogDto) BeanUtils.copy(alipayBatchLoggDao.findByBatchNo(batchNo), AlipayBatchLogDto.class);
    }

    @Override
    public List<AlipayBatchLogDto> findAbnormalBatchByTime(Map<String, Object> queryMap) {
        return BeanUtils.copyList(alipayBatchLoggDao.findAbnormalBatchByTime(queryMap), AlipayBatchLogDto.class);
    }

    @Override
    public Long findAbnormalBatchByTimeCount(Map<String, Object> queryMap) {
        // A count needs no conversion, so the DAO's value is returned as is.
        return alipayBatchLoggDao.findAbnormalBatchByTimeCount(queryMap);
    }

    @Override
    public void insert(AlipayBatchLogDto alipayBatchLogDO) {
        // The DAO works on entities, so the DTO is copied into a fresh entity before inserting.
        AlipayBatchLogEntity alipayBatchLogEntity = BeanUtils.copy(alipayBatchLogDO, AlipayBatchLogEntity.class);
        alipayBatchLoggDao.insert(alipayBatchLogEntity);
        // The id the DAO leaves on the entity is written back to the caller's DTO; without this
        // the caller would not learn the new record's id.
        alipayBatchLogDO.setId(alipayBatchLogEntity.getId());

    }

    @Override
    public void update(AlipayBatchLogDto alipayBatchLogDO) {
        // Only a throwaway copy reaches the DAO, so any value the update sets on the entity never
        // reaches the caller's DTO.
        alipayBatchLoggDao.update( BeanUtils.copy(alipayBatchLogDO, AlipayBatchLogEntity.class));
    }

    @Override
    public AlipayBatchLogDto find(Long id) {
        return  BeanUtils.copy(alipayBatchLoggDao.find(id), AlipayBatchLogDto.class);
    }
}

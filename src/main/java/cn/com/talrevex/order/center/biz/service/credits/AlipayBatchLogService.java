/*
 * Persists and reads Alipay batch log records for callers that work with DTOs. Each DTO is
 * converted to an entity before a DAO write, and DAO results are converted back to DTOs on reads.
 */
package cn.com.talrevex.order.center.biz.service.credits;

import cn.com.talrevex.order.center.api.dto.log.AlipayBatchLogDto;
import cn.com.talrevex.order.center.biz.dao.credits.AlipayBatchLogDao;
import cn.com.talrevex.order.center.biz.entity.log.AlipayBatchLogEntity;
import cn.com.talrevex.wolf.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlipayBatchLogService {

    @Autowired
    private AlipayBatchLogDao alipayBatchLogDao;

    public AlipayBatchLogDto insert(AlipayBatchLogDto alipayBatchLogDto) {
        AlipayBatchLogEntity entity = BeanUtils.copy(alipayBatchLogDto, AlipayBatchLogEntity.class);
        alipayBatchLogDao.insert(entity);
        // The entity's id is copied back onto the caller's DTO after the insert, so the object the
        // caller passed in is modified and returned rather than a new one.
        alipayBatchLogDto.setId(entity.getId());
        return alipayBatchLogDto;
    }

    public AlipayBatchLogDto update(AlipayBatchLogDto alipayBatchLogDto) {
        AlipayBatchLogEntity entity = BeanUtils.copy(alipayBatchLogDto, AlipayBatchLogEntity.class);
        alipayBatchLogDao.update(entity);
        // Returns the argument as given, not a re-read row, so it reflects nothing the database
        // itself changed.
        return alipayBatchLogDto;
    }

    public AlipayBatchLogDto findByBatchNo(String batchNo) {
        // Looks up by batch number and converts the DAO result into a DTO.
        return BeanUtils.copy(alipayBatchLogDao.findByBatchNo(batchNo), AlipayBatchLogDto.class);
    }

}

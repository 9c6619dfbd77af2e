/*
 * Manages express template options as DTOs over AmbExpressTemplateOptionDao, converting between
 * DTOs and entities with BeanUtils in both directions. Options are looked up by their own id or by
 * one or several template ids, and they can be deleted per template. Single inserts write the
 * stored id back onto the caller's DTO. Batch inserts instead return fresh DTO copies of the
 * inserted entities.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateOptionDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbExpressTemplateOptionDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbExpressTemplateOptionEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbExpressTemplateOptionService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbExpressTemplateOptionServiceImpl implements AmbExpressTemplateOptionService {

    @Autowired
    public AmbExpressTemplateOptionDao ambExpressTemplateOptionDao;

    @Override
    public List<AmbExpressTemplateOptionDto> findByTemplateId(Long expressTemplateId) {
        return BeanUtils.copyList(ambExpressTemplateOptionDao.findByTemplateId(expressTemplateId),AmbExpressTemplateOptionDto.class);
    }

    @Override
    public AmbExpressTemplateOptionDto find(Long id) {
        return  BeanUtils.copy(ambExpressTemplateOptionDao.find(id), AmbExpressTemplateOptionDto.class);
    }

    @Override
    public void insert(AmbExpressTemplateOptionDto ambExpressTemplateOptionDto) {
        AmbExpressTemplateOptionEntity entity = BeanUtils.copy(ambExpressTemplateOptionDto,AmbExpressTemplateOptionEntity.class);
        ambExpressTemplateOptionDao.insert(entity);
        // The id is copied from the entity after the DAO insert, so the caller's DTO carries
        // whatever id the insert left on the entity.
        ambExpressTemplateOptionDto.setId(entity.getId());
    }

    @Override
    public int update(AmbExpressTemplateOptionDto entity) {

        // The DTO is converted to an entity just for this call. The int returned is the DAO's
        // count as is.
        return ambExpressTemplateOptionDao.update(BeanUtils.copy(entity,AmbExpressTemplateOptionEntity.class));
    }

    @Override
    public List<AmbExpressTemplateOptionDto> findByTemplateIds(List<Long> ids) {
        return BeanUtils.copyList(ambExpressTemplateOptionDao.findByTemplateIds(ids),AmbExpressTemplateOptionDto.class);
    }

    @Override
    public void deleteOptionByTemplateId(Long expressTemplateId) {
        // Removes options by template id only, with no per-option filter. The DAO's result is
        // discarded, so callers cannot tell how many rows went.
        ambExpressTemplateOptionDao.deleteOptionByTemplateId(expressTemplateId);
    }

    @Override
    public List<AmbExpressTemplateOptionDto> batchInsert(List<AmbExpressTemplateOptionDto> AmbExpressTemplateOptionDtos) {
        // The DTOs are converted to entities so the DAO can insert them together.
        List<AmbExpressTemplateOptionEntity> entity = BeanUtils.copyList(AmbExpressTemplateOptionDtos,AmbExpressTemplateOptionEntity.class);
        ambExpressTemplateOptionDao.batchInsert(entity);
        // The input DTOs are never updated here. Any ids the insert set are only visible in these
        // new copies made from the entities, so callers should use the returned list.
        return BeanUtils.copyList(entity,AmbExpressTemplateOptionDto.class);
    }
}

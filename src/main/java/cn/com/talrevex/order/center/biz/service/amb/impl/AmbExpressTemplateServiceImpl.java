/*
 * Serves express templates as DTOs by delegating to AmbExpressTemplateDao and converting with
 * BeanUtils. A template can be looked up by id, by app and type, by app and name, or by name
 * alone, and there is a separate query for the platform's own templates. findPageList and
 * findPageCount take the same params map, which is passed through unchanged, so a page and its
 * total stay consistent only when callers give both the same keys.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbExpressTemplateDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbExpressTemplateEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbExpressTemplateService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AmbExpressTemplateServiceImpl implements AmbExpressTemplateService {

    @Autowired
    public AmbExpressTemplateDao ambExpressTemplateDao;

    @Override
    public AmbExpressTemplateDto find(Long id) {
        // The entity returned by the DAO is converted to a DTO. Behaviour when no row matches
        // depends on what the DAO and BeanUtils do with that result.
        return  BeanUtils.copy(ambExpressTemplateDao.find(id),AmbExpressTemplateDto.class);
    }

    @Override
    public void insert(AmbExpressTemplateDto ambExpressTemplateDto) {
        AmbExpressTemplateEntity entity = BeanUtils.copy(ambExpressTemplateDto,AmbExpressTemplateEntity.class);
        ambExpressTemplateDao.insert(entity);
        // This runs after the insert, so the id left on the entity is what reaches the caller's
        // DTO.
        ambExpressTemplateDto.setId(entity.getId());
    }

    @Override
    public int update(AmbExpressTemplateDto entity) {
        // The parameter is a DTO despite its name. It is converted to an entity before the update,
        // and the DAO's count is returned.
        return ambExpressTemplateDao.update(BeanUtils.copy(entity,AmbExpressTemplateEntity.class));
    }

    @Override
    public List<AmbExpressTemplateDto> findPageList(Map<String, Object> params) {
        // The map's keys and values are interpreted only by the DAO query. Nothing here checks or
        // adds paging keys.
        return BeanUtils.copyList(ambExpressTemplateDao.findPageList(params),AmbExpressTemplateDto.class);
    }

    @Override
    public long findPageCount(Map<String, Object> params) {
        return ambExpressTemplateDao.findPageCount(params);
    }

    @Override
    public void deleteTemplateById(Long id) {

        // Deletes by id with no return value, so a missing id looks the same as a deleted one.
        ambExpressTemplateDao.deleteTemplateById(id);
    }

    @Override
    public List<AmbExpressTemplateDto> findByAppIdAndType(Long appId, String type) {
        return BeanUtils.copyList(ambExpressTemplateDao.findByAppIdAndType(appId,type),AmbExpressTemplateDto.class);

    }

    @Override
    public AmbExpressTemplateDto findByAppIdAndName(Long appId, String name) {
        // The DAO returns a single entity for the app and name pair, and it is converted to one
        // DTO.
        return BeanUtils.copy( ambExpressTemplateDao.findByAppIdAndName(appId,name),AmbExpressTemplateDto.class);
    }

    @Override
    public List<AmbExpressTemplateDto> findTalrevexExpressTemplate() {
        // This takes no arguments; which templates count as the platform's own is decided by the
        // DAO query.
        return BeanUtils.copyList(ambExpressTemplateDao.findTalrevexExpressTemplate(),AmbExpressTemplateDto.class);

    }

    @Override
    public AmbExpressTemplateDto findExpressTemplateByName(String name) {
        return BeanUtils.copy( ambExpressTemplateDao.findExpressTemplateByName(name),AmbExpressTemplateDto.class);
    }


}

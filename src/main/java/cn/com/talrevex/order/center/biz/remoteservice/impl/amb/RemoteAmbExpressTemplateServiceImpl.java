/*
 * Exposes express fee template operations as a Spring service that implements the remote
 * interface, with every method passing its arguments unchanged to one of two injected beans.
 * Template lookups, paging, insert, update and delete go to AmbExpressTemplateService, while both
 * price-matching overloads go to AmbExpressTemplateBo. No state is kept here beyond the two
 * injected references, so calls need no particular order.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbExpressTemplateService;
import cn.com.talrevex.order.center.biz.bo.amb.AmbExpressTemplateBo;
import cn.com.talrevex.order.center.biz.service.amb.AmbExpressTemplateService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 运费模板
 *
 */
@Service
public class RemoteAmbExpressTemplateServiceImpl implements RemoteAmbExpressTemplateService {

    /**
     * Target of every template read and write call in this class; it is injected by Spring, so it
     * stays null if the class is built outside the container.
     */
    @Autowired
    public AmbExpressTemplateService ambExpressTemplateService;
    @Autowired
    private AmbExpressTemplateBo ambExpressTemplateBo;

    @Override
    public AmbExpressTemplateDto find(Long id) {
        return ambExpressTemplateService.find(id);
    }

    /**
     * Returns the very object it was given rather than a copy read back from storage, so whatever
     * the insert call sets on it is what the caller receives.
     */
    @Override
    public AmbExpressTemplateDto insert(AmbExpressTemplateDto entity) {
        ambExpressTemplateService.insert(entity);
        return entity;
    }

    @Override
    public int update(AmbExpressTemplateDto entity) {
        return ambExpressTemplateService.update(entity);
    }

    /**
     * findPageList and findPageCount take the same params map, so a page and its total stay
     * consistent only when both are called with identical criteria.
     */
    @Override
    public List<AmbExpressTemplateDto> findPageList(Map<String, Object> params) {
        return ambExpressTemplateService.findPageList(params);
    }

    @Override
    public long findPageCount(Map<String, Object> params) {
        return ambExpressTemplateService.findPageCount(params);
    }

    @Override
    public void deleteTemplateById(Long id) {
        ambExpressTemplateService.deleteTemplateById(id);
    }

    @Override
    public List<AmbExpressTemplateDto> findByAppIdAndType(Long appId, String type) {
        return ambExpressTemplateService.findByAppIdAndType(appId, type);
    }

    @Override
    public AmbExpressTemplateDto findByAppIdAndName(Long appId, String name) {
        return ambExpressTemplateService.findByAppIdAndName(appId, name);
    }

    @Override
    public List<AmbExpressTemplateDto> findTalrevexExpressTemplate() {
        return ambExpressTemplateService.findTalrevexExpressTemplate();
    }

    @Override
    public AmbExpressTemplateDto findExpressTemplateByName(String name) {
        return ambExpressTemplateService.findExpressTemplateByName(name);
    }

    /**
     * Both overloads compute the price in the Bo, one from a consumer id and the other from
     * explicit province, city and area strings, and checked exceptions from the Bo reach the
     * caller unchanged.
     */
    @Override
    public Long matchExpressPrice(Long consumerId, Long expressTemplateId) throws Exception {
        return ambExpressTemplateBo.matchExpressPrice(consumerId, expressTemplateId);
    }

    @Override
    public Long matchExpressPrice(String addrProvince, String addrCity, String addrArea, Long expressTemplateId) throws Exception {
        return ambExpressTemplateBo.matchExpressPrice(addrProvince, addrCity, addrArea, expressTemplateId);
    }
}

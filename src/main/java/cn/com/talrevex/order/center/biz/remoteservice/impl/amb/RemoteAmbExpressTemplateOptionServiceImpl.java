/*
 * Exposes express template options to remote callers, forwarding each call unchanged to the local
 * option service. Options can be read by id or by one or several template ids. They can be
 * inserted singly or in a batch, updated, or removed for a whole template at once.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateOptionDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbExpressTemplateOptionService;
import cn.com.talrevex.order.center.biz.service.amb.AmbExpressTemplateOptionService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbExpressTemplateOptionServiceImpl implements RemoteAmbExpressTemplateOptionService {

    @Autowired
    public AmbExpressTemplateOptionService ambExpressTemplateOptionService;

    @Override
    public List<AmbExpressTemplateOptionDto> findByTemplateId(Long expressTemplateId) {
        return ambExpressTemplateOptionService.findByTemplateId(expressTemplateId);
    }

    @Override
    public AmbExpressTemplateOptionDto find(Long id) {
        return ambExpressTemplateOptionService.find(id);
    }

    @Override
    public AmbExpressTemplateOptionDto insert(AmbExpressTemplateOptionDto entity) {
        ambExpressTemplateOptionService.insert(entity);
        return entity;
    }

    @Override
    public int update(AmbExpressTemplateOptionDto entity) {
        return ambExpressTemplateOptionService.update(entity);
    }

    @Override
    public List<AmbExpressTemplateOptionDto> findByTemplateIds(List<Long> ids) {
        return ambExpressTemplateOptionService.findByTemplateIds(ids);
    }

    @Override
    public void deleteOptionByTemplateId(Long expressTemplateId) {
        ambExpressTemplateOptionService.deleteOptionByTemplateId(expressTemplateId);
    }

    @Override
    public void batchInsert(List<AmbExpressTemplateOptionDto> ambExpressTemplateOptionDtos) {
        ambExpressTemplateOptionService.batchInsert(ambExpressTemplateOptionDtos);
    }
}

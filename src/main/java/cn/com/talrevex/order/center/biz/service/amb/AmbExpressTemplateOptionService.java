/*
 * Declares the operations on freight template options, each tied to a template by id: look up one
 * option, the options of one template or of several, insert one or a batch, update one, and delete
 * the options of a template.
 */
package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateOptionDto;

import java.util.List;

/**
 * 运费模板选项表service
 */
public interface
AmbExpressTemplateOptionService {



    /**
     * 获取运费模板选项
     * @param templateId 模板id
     * @return  list[]
     */
    List<AmbExpressTemplateOptionDto> findByTemplateId(Long templateId);

    AmbExpressTemplateOptionDto find(Long id);

    void insert(AmbExpressTemplateOptionDto templateOption);

    int update(AmbExpressTemplateOptionDto templteOptioin);

    List<AmbExpressTemplateOptionDto> findByTemplateIds(List<Long> templateIds);

    void deleteOptionByTemplateId(Long templateId);

    /**
     * 批量插入运费模板选项
     * @param templateOptionList 模板选项对象list
     * @return 模板选项list
     */
    List<AmbExpressTemplateOptionDto> batchInsert(List<AmbExpressTemplateOptionDto> templateOptionList);
}

/*
 * Declares remote reads and writes of AmbExpressTemplateOptionDto records, fetched singly by id or
 * in bulk by one or several template ids, and deleted or inserted in bulk per template.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateOptionDto;

import java.util.List;

public interface RemoteAmbExpressTemplateOptionService {

    List<AmbExpressTemplateOptionDto> findByTemplateId(Long id);

    AmbExpressTemplateOptionDto find(Long id);

    AmbExpressTemplateOptionDto insert(AmbExpressTemplateOptionDto richTextDo);

    int update(AmbExpressTemplateOptionDto richTextDo);

    List<AmbExpressTemplateOptionDto> findByTemplateIds(List<Long> templateIds);

    void deleteOptionByTemplateId(Long templateId);

    void batchInsert(List<AmbExpressTemplateOptionDto> options);

}

/*
 * Declares remote access to AmbExpressTemplateDto records: lookups by id, name or app, paged
 * listing through a parameter map with a matching count, and price matching for a template.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateDto;

import java.util.List;
import java.util.Map;

public interface RemoteAmbExpressTemplateService {
    AmbExpressTemplateDto find(Long id);

    AmbExpressTemplateDto insert(AmbExpressTemplateDto richTextDo);

    int update(AmbExpressTemplateDto richTextDo);

    List<AmbExpressTemplateDto> findPageList(Map<String, Object> params);

    long findPageCount(Map<String, Object> params);

    void deleteTemplateById(Long id);

    List<AmbExpressTemplateDto> findByAppIdAndType(Long appId, String type);

    AmbExpressTemplateDto findByAppIdAndName(Long appId, String name);

    List<AmbExpressTemplateDto> findTalrevexExpressTemplate();

    AmbExpressTemplateDto findExpressTemplateByName(String name);

    /**
     * Both overloads return a Long price for a template, taking either a consumer id or a
     * province, city and area, and declare throws Exception, so callers must catch or rethrow.
     */
    Long matchExpressPrice(Long consumerId, Long expressTemplateId) throws Exception;

    Long matchExpressPrice(String provinceName, String cityName, String addrArea, Long expressTemplateId) throws Exception;
}

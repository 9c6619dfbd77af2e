package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbExpressTemplateDto;

import java.util.List;
import java.util.Map;

/**
 * 运费模板表service
 */
public interface AmbExpressTemplateService {


    /**
     * 根据id确到运费模板表一条数据
     * @param id 主键
     * @return  运费模板
     */
    AmbExpressTemplateDto find(Long id);

    void insert(AmbExpressTemplateDto Template);

    int update(AmbExpressTemplateDto Template);

    /**
     * 根据条件获取相关数据
     * @param params 查询条件
     * @return list
     */
    List<AmbExpressTemplateDto> findPageList(Map<String, Object> params);

    /**
     * 根据条件获取相关数据
     * @param params 查询条件
     * @return 数量
     */
    long findPageCount(Map<String, Object> params);

    /**
     * 根据ID删除对应的运费模板扥
     * @param id 主键
     */
    void deleteTemplateById(Long id);

    /**
     * 根据appId和模板类型查找模板数据
     * @param appId appId
     * @param type type
     * @return 运费模板数据
     */
    List<AmbExpressTemplateDto> findByAppIdAndType(Long appId, String type);

    /**
     * 根据appId和name查找Name数据
     * @param appId 开发者id
     * @param name 运费模板
     * @return 模板
     */
    AmbExpressTemplateDto findByAppIdAndName(Long appId,String name);

    /**
     * 查找顶顶运费模板
     * @return 顶顶模板
     */
    List<AmbExpressTemplateDto> findTalrevexExpressTemplate();

    /**
     * 根据模板名称查找相关模板
     * @param name 模板名称
     * @return 模板
     */
    AmbExpressTemplateDto findExpressTemplateByName(String name);
}

package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbExpressTemplateEntity;

import java.util.List;
import java.util.Map;

public interface AmbExpressTemplateDao {

    /**
     * 根据id查找实体
     * @param id
     * @return
     */
    AmbExpressTemplateEntity find(Long id);

    /**
     * 插入实体
     * @param ambExpressTemplateEntity
     */
    void insert(AmbExpressTemplateEntity ambExpressTemplateEntity);

    /**
     * 更新实体
     * @param ambExpressTemplateEntity
     */
    int update(AmbExpressTemplateEntity ambExpressTemplateEntity);

    /**
     * 带分页的查询实体列表
     * @param queryCondition
     * @return
     */
    List<AmbExpressTemplateEntity> findPageList(Map<String,Object> queryCondition);

    /**
     * 查询实体记录数量
     * @param queryCondition
     * @return
     */
    long findPageCount(Map<String,Object> queryCondition);

    /**
     * 根据 id 删除模板
     * @param id
     */
    void deleteTemplateById(Long id);

    /**
     * 根据开发者所属应用和模板类型查找模板
     * @param appId
     * @param type
     * @return
     */
    List<AmbExpressTemplateEntity> findByAppIdAndType(Long appId, String type);

    /**
     * 根据开发者和模板名称查找模板
     * @param appId
     * @param name
     * @return
     */
    AmbExpressTemplateEntity findByAppIdAndName(Long appId, String name);

    /**
     * 查找客服后台系统配置的运费模版
     * @return
     */
    List<AmbExpressTemplateEntity> findTalrevexExpressTemplate();

    /**
     * 根据名称获取运费模版
     * @return
     */
    AmbExpressTemplateEntity findExpressTemplateByName(String templateName);
}

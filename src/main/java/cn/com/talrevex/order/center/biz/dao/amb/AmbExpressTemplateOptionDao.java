package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbExpressTemplateOptionEntity;

import java.util.List;

public interface AmbExpressTemplateOptionDao {

    /**
     * 根据模板id获取子项列表
     * @param templateId
     * @return
     */
    List<AmbExpressTemplateOptionEntity> findByTemplateId(Long templateId);

    /**
     * 根据id查找实体
     * @param id
     * @return
     */
    AmbExpressTemplateOptionEntity find(Long id);

    /**
     * 保存实体
     * @param ambExpressTemplateOptionEntity
     */
    void insert(AmbExpressTemplateOptionEntity ambExpressTemplateOptionEntity);

    /**
     * 更新实体
     * @param ambExpressTemplateOptionEntity
     */
    int update(AmbExpressTemplateOptionEntity ambExpressTemplateOptionEntity);

    /**
     * 根据模板id列表获取子项列表
     * @param templateId
     * @return
     */
    List<AmbExpressTemplateOptionEntity> findByTemplateIds(List<Long> templateId);

    /**
     * 根据模板id 删除子项
     * @param templateId
     */
    void deleteOptionByTemplateId(Long templateId);

    /**
     * 批量保存实体
     * @param ambExpressTemplateOptionEntitys
     */
    void batchInsert(List<AmbExpressTemplateOptionEntity> ambExpressTemplateOptionEntitys);
}

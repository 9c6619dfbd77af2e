/*
 * Stores and looks up express templates in the CREDITS schema through the inherited TradeBaseDao
 * helpers, each call naming a statement after its method. Single lookups pass the id directly or a
 * small map of appId, type or name, while findPageList and findPageCount take a map built by the
 * caller, so both need the same filter keys for the count to match the page.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbExpressTemplateDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbExpressTemplateEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class AmbExpressTemplateDaoImpl extends TradeBaseDao implements AmbExpressTemplateDao {


    @Override
    public AmbExpressTemplateEntity find(Long id) {
        return this.selectOne("find",id);
    }


    @Override
    public void insert(AmbExpressTemplateEntity entity) {
        this.insert("insert",entity);
    }

    @Override
    public int update(AmbExpressTemplateEntity entity) {
        return this.update("update", entity);
    }

    @Override
    public List<AmbExpressTemplateEntity> findPageList(Map<String, Object> params) {
        return this.selectList("findPageList", params);
    }

    @Override
    public long findPageCount(Map<String, Object> params) {
        // The result is unboxed to a primitive long, so a null from the helper throws
        // NullPointerException here.
        return this.selectOne("findPageCount", params);
    }

    @Override
    public void deleteTemplateById(Long id) {
       // Runs through the update helper rather than a delete, and the affected-row count is
       // discarded.
       this.update("deleteTemplateById", id);
    }

    @Override
    public List<AmbExpressTemplateEntity> findByAppIdAndType(Long appId, String type) {
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("appId",appId);
        params.put("type",type);
        return  this.selectList("findByAppIdAndType",params);
    }


    @Override
    public AmbExpressTemplateEntity findByAppIdAndName(Long appId, String name) {
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("appId",appId);
        params.put("name",name);
        return this.selectOne("findByAppIdAndName",params);
    }

    @Override
    public List<AmbExpressTemplateEntity> findTalrevexExpressTemplate() {
        // Called with no parameter object, so the statement gets no caller input to filter on.
        return this.selectList("findTalrevexExpressTemplate");
    }

    @Override
    public AmbExpressTemplateEntity findExpressTemplateByName(String name) {
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("name",name);
        return this.selectOne("findExpressTemplateByName",params);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

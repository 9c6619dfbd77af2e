/*
 * Handles express template option rows in the CREDITS schema, found mainly by the id of their
 * parent template. Single ids and whole lists are passed straight to the inherited helpers as the
 * parameter, so the named statements see the raw Long or List rather than a map.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbExpressTemplateOptionDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbExpressTemplateOptionEntity;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class AmbExpressTemplateOptionDaoImpl extends TradeBaseDao implements AmbExpressTemplateOptionDao {

    @Override
    public List<AmbExpressTemplateOptionEntity> findByTemplateId(Long expressTemplateId) {

        return this.selectList("findByTemplateId", expressTemplateId);
    }

    @Override
    public AmbExpressTemplateOptionEntity find(Long id) {
        return this.selectOne("find",id);
    }

    @Override
    public void insert(AmbExpressTemplateOptionEntity entity) {
        this.insert("insert",entity);
    }

    @Override
    public int update(AmbExpressTemplateOptionEntity entity) {
       return  this.update("update",entity);
    }

    @Override
    public List<AmbExpressTemplateOptionEntity> findByTemplateIds(List<Long> ids) {
        // The id list itself is the parameter object, with no wrapping map, so the statement must
        // read it as a bare list.
        return this.selectList("findByTemplateIds",ids);
    }

    @Override
    public void deleteOptionByTemplateId(Long expressTemplateId) {
        this.update("deleteOptionByTemplateId", expressTemplateId);
    }

    @Override
    public void batchInsert(List<AmbExpressTemplateOptionEntity> AmbExpressTemplateOptionEntitys) {
        // The whole list goes to one insert helper call, and its returned count is not passed on.
        this.insert("batchInsert",AmbExpressTemplateOptionEntitys);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

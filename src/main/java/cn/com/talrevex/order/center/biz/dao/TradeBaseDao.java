/*
 * Each DAO subclass names a schema, and getSqlSession maps that schema to the SqlSessionTemplate
 * bean named after it. The helper methods put the subclass's class name in front of a short
 * statement id and delegate to MyBatis. Subclasses therefore pass only a short id and a parameter
 * object or map.
 */
package cn.com.talrevex.order.center.biz.dao;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ClassUtils;

import java.util.List;
import java.util.Map;

/**
 * Base of the DAO implementations: runs a statement on the database of {@link #chooseSchema()} (credits when it
 * returns null); statement ids are prefixed with the implementation's class name, the namespace of its mapper XML.
 */
public abstract class TradeBaseDao {

    public static final DatabaseSchema DEFAULT_SCHEMA = DatabaseSchema.CREDITS;

    /**
     * Spring fills this map with every SqlSessionTemplate bean, keyed by bean name.
     */
    @Autowired
    private Map<String, SqlSessionTemplate> sqlSessionTemplates;

    protected abstract DatabaseSchema chooseSchema();

    protected SqlSessionTemplate getSqlSession() {
        DatabaseSchema schema = chooseSchema();
        // The key is the schema's getName() followed by "SqlSessionTemplate". If no bean has that
        // name, get returns null and the caller's next call fails with a NullPointerException.
        return sqlSessionTemplates.get((schema == null ? DEFAULT_SCHEMA : schema).getName() + "SqlSessionTemplate");
    }

    protected String getStatementId(String id) {
        // getUserClass removes a CGLIB proxy subclass, so the prefix is always the real class. For
        // example, in AmbSubOrdersDaoImpl "findByIds" becomes
        // cn.com.talrevex.order.center.biz.dao.amb.impl.AmbSubOrdersDaoImpl.findByIds.
        return ClassUtils.getUserClass(getClass()).getName() + "." + id;
    }

    /**
     * MyBatis selectOne returns null when no row matches and throws TooManyResultsException when
     * the statement yields more than one.
     */
    protected <T> T selectOne(String id) {
        return getSqlSession().selectOne(getStatementId(id));
    }

    protected <T> T selectOne(String id, Object param) {
        return getSqlSession().selectOne(getStatementId(id), param);
    }

    protected <E> List<E> selectList(String id) {
        return getSqlSession().selectList(getStatementId(id));
    }

    protected <E> List<E> selectList(String id, Object param) {
        return getSqlSession().selectList(getStatementId(id), param);
    }

    /**
     * insert, update and delete return the affected row count that MyBatis reports.
     */
    protected int insert(String id, Object param) {
        return getSqlSession().insert(getStatementId(id), param);
    }

    protected int update(String id, Object param) {
        return getSqlSession().update(getStatementId(id), param);
    }

    protected int delete(String id, Object param) {
        return getSqlSession().delete(getStatementId(id), param);
    }
}

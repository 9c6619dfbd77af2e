/*
 * Reads and writes withdraw-cash audit records in the credits database. Each method wraps its
 * arguments in a fresh map whose keys must match the mapper's parameter names; insert instead
 * passes the entity itself. The lookups by developer and type share developerAndType, so
 * findValidPassAudit, findAuditing and disableValidPassAudit bind the same two keys. Status
 * changes return row counts, so a caller can see whether the targeted row changed.
 */
package cn.com.talrevex.order.center.biz.dao.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashAuditViewDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.amb.AmbDeveloperWithdrawCashAuditDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbDeveloperWithdrawCashAuditEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 开发者提现审核记录
 * 状态：create -> wait_to_audit -> audited / audit_failed；valid 标记通过的审核是否仍有效
 */
@Repository
public class AmbDeveloperWithdrawCashAuditDaoImpl extends TradeBaseDao implements AmbDeveloperWithdrawCashAuditDao {

    @Override
    public void insert(AmbDeveloperWithdrawCashAuditEntity entity) {
        // A string id as the first argument resolves to the inherited two-argument helper, not to
        // this method, so this is not recursion.
        this.insert("insert", entity);
    }

    @Override
    public AmbDeveloperWithdrawCashAuditEntity findById(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // If the id is missing, selectOne yields null.
        return this.selectOne("findById", paramMap);
    }

    @Override
    public AmbDeveloperWithdrawCashAuditEntity findValidPassAudit(Long developerId, String type) {
        // If more than one row matches, selectOne throws rather than picking one.
        return this.selectOne("findValidPassAudit", developerAndType(developerId, type));
    }

    @Override
    public AmbDeveloperWithdrawCashAuditEntity findAuditing(Long developerId, String type) {
        return this.selectOne("findAuditing", developerAndType(developerId, type));
    }

    @Override
    public void disableValidPassAudit(Long developerId, String type) {
        // The row count is discarded, so a caller cannot tell whether any audit was disabled.
        this.update("disableValidPassAudit", developerAndType(developerId, type));
    }

    @Override
    public int updateStatusCreateToWait(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // A result of 0 means the statement changed no row.
        return this.update("updateStatusCreateToWait", paramMap);
    }

    @Override
    public List<AmbDeveloperWithdrawCashAuditEntity> findByIds(List<Long> ids) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ids", ids);
        return this.selectList("findByIds", paramMap);
    }

    @Override
    public List<AmbDeveloperWithdrawCashAuditViewDto> findPageList(String developerName, String status, Integer start, Integer limit) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerName", developerName);
        paramMap.put("status", status);
        // start and limit are passed through unchanged. No defaults are applied, so null values
        // reach the statement as null.
        paramMap.put("start", start);
        paramMap.put("limit", limit);
        return this.selectList("findPageList", paramMap);
    }

    @Override
    public Long findPageCount(String developerName, String status) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerName", developerName);
        paramMap.put("status", status);
        // Binds the same filter keys as findPageList but no paging keys, so the count covers all
        // rows the filter matches.
        return this.selectOne("findPageCount", paramMap);
    }

    @Override
    public int updateConfirmAudit(Long id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return this.update("updateConfirmAudit", paramMap);
    }

    @Override
    public int updateRejectAudit(Long id, String remark) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("remark", remark);
        return this.update("updateRejectAudit", paramMap);
    }

    /**
     * Builds a fresh map on each call and checks neither argument for null.
     */
    private Map<String, Object> developerAndType(Long developerId, String type) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("developerId", developerId);
        paramMap.put("type", type);
        return paramMap;
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

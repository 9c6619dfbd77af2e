/*
 * Declares the data operations for developer cash-withdrawal audit records. They cover inserting
 * one, reading by id or id list, finding a valid passed audit or a pending one per developer and
 * withdrawal type, and disabling passed audits. Paged listing returns view DTOs with a matching
 * count, and confirm and reject update a record by id.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashAuditViewDto;
import cn.com.talrevex.order.center.biz.entity.amb.AmbDeveloperWithdrawCashAuditEntity;

import java.util.List;

public interface AmbDeveloperWithdrawCashAuditDao {
    void insert(AmbDeveloperWithdrawCashAuditEntity ambDeveloperWithdrawCashAuditEntity);

    AmbDeveloperWithdrawCashAuditEntity findById(Long id);

    /**
     * Keyed by the same developerId and type pair as findAuditing and disableValidPassAudit, so
     * these three calls address the same set of audits.
     */
    AmbDeveloperWithdrawCashAuditEntity findValidPassAudit(Long developerId, String type);

    /**
     * 查找未审核的针对此提现类型的审核
     * @param developerId
     * @param type
     * @return
     */
    AmbDeveloperWithdrawCashAuditEntity findAuditing(Long developerId, String type);

    /**
     * 设置有效的通过的审核单为不可用状态
     * @param developerId
     * @param type   审核类型
     */
    void disableValidPassAudit(Long developerId, String type);

    /**
     * Unlike insert, this returns an int, while the confirm and reject updates below also return
     * int.
     */
    int updateStatusCreateToWait(Long id);

    /**
     * 根据id列表查询
     * @param ids
     * @return
     */
    List<AmbDeveloperWithdrawCashAuditEntity> findByIds(List<Long> ids);

    /**
     * 带分页的查询开发者提现审核记录列表
     */
    List<AmbDeveloperWithdrawCashAuditViewDto> findPageList(String developerName, String status, Integer start, Integer limit);

    /**
     * 查询开发者提现审核记录数量
     */
    Long findPageCount(String developerName, String status);

    /**
     * 确认审核（审核单状态wait_to_audit->audited）
     */
    int updateConfirmAudit(Long id);

    /**
     * 驳回审核（审核单状态wait_to_audit->audit_failed）
     */
    int updateRejectAudit(Long id, String remark);
}

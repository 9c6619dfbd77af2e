/*
 * Exposes developer cash-withdrawal audits to remote callers, forwarding each call unchanged to
 * the local audit service. The calls create an audit and look audits up by id, by ids, or by
 * developer and cash type. They also move an audit from create to wait, confirm it or reject it
 * with a description, and disable a developer's valid passed audit. Audit views can be paged
 * through, filtered by email and status. Nothing here validates input or converts types; every
 * result is the service's own.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashAuditViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashAuditDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbDeveloperWithdrawCashAuditService;
import cn.com.talrevex.order.center.biz.service.amb.AmbDeveloperWithdrawCashAuditService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbDeveloperWithdrawCashAuditServiceImpl implements RemoteAmbDeveloperWithdrawCashAuditService {

    @Autowired
    public AmbDeveloperWithdrawCashAuditService ambDeveloperWithdrawCashAuditService;

    @Override
    public AmbDeveloperWithdrawCashAuditDto insert(AmbDeveloperWithdrawCashAuditDto ambDeveloperWithdrawCashAuditDO) {
        ambDeveloperWithdrawCashAuditService.insert(ambDeveloperWithdrawCashAuditDO);
        return ambDeveloperWithdrawCashAuditDO;
    }

    @Override
    public AmbDeveloperWithdrawCashAuditDto findById(Long id) {
        return ambDeveloperWithdrawCashAuditService.findById(id);
    }

    @Override
    public AmbDeveloperWithdrawCashAuditDto findValidPassAudit(Long developerId, String cashType) {
        return ambDeveloperWithdrawCashAuditService.findValidPassAudit(developerId, cashType);
    }

    @Override
    public AmbDeveloperWithdrawCashAuditDto findAuditing(Long developerId, String cashType) {
        return ambDeveloperWithdrawCashAuditService.findAuditing(developerId, cashType);
    }

    @Override
    public void disableValidPassAudit(Long developerId, String cashType) {
        ambDeveloperWithdrawCashAuditService.disableValidPassAudit(developerId, cashType);
    }

    @Override
    public int updateStatusCreateToWait(Long auditId) {
        return ambDeveloperWithdrawCashAuditService.updateStatusCreateToWait(auditId);
    }

    @Override
    public List<AmbDeveloperWithdrawCashAuditDto> findByIds(List<Long> auditIds) {
        return ambDeveloperWithdrawCashAuditService.findByIds(auditIds);
    }

    @Override
    public List<AmbDeveloperWithdrawCashAuditViewDto> findPageList(String email, String status, Integer offset, Integer max) {
        return ambDeveloperWithdrawCashAuditService.findPageList(email, status, offset, max);
    }

    @Override
    public Long findPageCount(String email, String status) {
        return ambDeveloperWithdrawCashAuditService.findPageCount(email, status);
    }

    @Override
    public int updateConfirmAudit(Long id) {
        return ambDeveloperWithdrawCashAuditService.updateConfirmAudit(id);
    }

    @Override
    public int updateRejectAudit(Long id, String description) {
        return ambDeveloperWithdrawCashAuditService.updateRejectAudit(id, description);
    }
}

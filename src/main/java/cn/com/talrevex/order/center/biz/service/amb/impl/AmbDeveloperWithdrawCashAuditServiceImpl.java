/*
 * Maps withdrawal audit records between DTOs and DAO entities. Writes copy the DTO into a new
 * entity, and reads copy the entity back into a DTO through BeanUtils. Status changes (create to
 * wait, confirm, and reject with a remark) and the valid-pass disable go straight to the DAO,
 * whose int result is returned unchanged. The paged view list and its count take the same
 * developer name and status filters, so a caller can pair one page with the total.
 */
package cn.com.talrevex.order.center.biz.service.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashAuditViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashAuditDto;
import cn.com.talrevex.order.center.biz.dao.amb.AmbDeveloperWithdrawCashAuditDao;
import cn.com.talrevex.order.center.biz.entity.amb.AmbDeveloperWithdrawCashAuditEntity;
import cn.com.talrevex.order.center.biz.service.amb.AmbDeveloperWithdrawCashAuditService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 提现审核记录表 service；第二个 String 参数（iface 中名为 appId）是提现类型
 */
@Service
public class AmbDeveloperWithdrawCashAuditServiceImpl implements AmbDeveloperWithdrawCashAuditService {

    @Autowired
    public AmbDeveloperWithdrawCashAuditDao ambDeveloperWithdrawCashAuditDao;

    @Override
    public void insert(AmbDeveloperWithdrawCashAuditDto audit) {
        AmbDeveloperWithdrawCashAuditEntity entity = BeanUtils.copy(audit, AmbDeveloperWithdrawCashAuditEntity.class);
        ambDeveloperWithdrawCashAuditDao.insert(entity);
        // The DAO saves the entity copy, not audit itself, so the id held by the entity after the
        // insert is copied back onto the caller's DTO.
        audit.setId(entity.getId());
    }

    @Override
    public AmbDeveloperWithdrawCashAuditDto findById(Long id) {
        return BeanUtils.copy(ambDeveloperWithdrawCashAuditDao.findById(id), AmbDeveloperWithdrawCashAuditDto.class);
    }

    @Override
    public AmbDeveloperWithdrawCashAuditDto findValidPassAudit(Long developerId, String type) {
        return BeanUtils.copy(ambDeveloperWithdrawCashAuditDao.findValidPassAudit(developerId, type), AmbDeveloperWithdrawCashAuditDto.class);
    }

    @Override
    public AmbDeveloperWithdrawCashAuditDto findAuditing(Long developerId, String type) {
        return BeanUtils.copy(ambDeveloperWithdrawCashAuditDao.findAuditing(developerId, type), AmbDeveloperWithdrawCashAuditDto.class);
    }

    @Override
    public void disableValidPassAudit(Long developerId, String type) {
        ambDeveloperWithdrawCashAuditDao.disableValidPassAudit(developerId, type);
    }

    @Override
    public int updateStatusCreateToWait(Long id) {
        return ambDeveloperWithdrawCashAuditDao.updateStatusCreateToWait(id);
    }

    @Override
    public List<AmbDeveloperWithdrawCashAuditDto> findByIds(List<Long> identities) {
        // copyList converts the DAO's entity list for these ids element by element into DTOs.
        return BeanUtils.copyList(ambDeveloperWithdrawCashAuditDao.findByIds(identities), AmbDeveloperWithdrawCashAuditDto.class);
    }

    @Override
    public List<AmbDeveloperWithdrawCashAuditViewDto> findPageList(String developerName, String status, Integer startIndex, Integer amount) {
        // The view rows already come from the DAO as DTOs, so no copy is made; startIndex and
        // amount are passed through for paging.
        return ambDeveloperWithdrawCashAuditDao.findPageList(developerName, status, startIndex, amount);
    }

    @Override
    public Long findPageCount(String developerName, String status) {
        // Takes the same two filters as findPageList, so the total counts the same rows that
        // paging walks through.
        return ambDeveloperWithdrawCashAuditDao.findPageCount(developerName, status);
    }

    @Override
    public int updateConfirmAudit(Long id) {
        return ambDeveloperWithdrawCashAuditDao.updateConfirmAudit(id);
    }

    @Override
    public int updateRejectAudit(Long id, String failRemark) {
        return ambDeveloperWithdrawCashAuditDao.updateRejectAudit(id, failRemark);
    }
}

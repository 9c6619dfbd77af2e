package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashAuditViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashAuditDto;

import java.util.List;

/**
 * 提现审核记录表 service
 */
public interface AmbDeveloperWithdrawCashAuditService {

    /**
     * 创建提现审核
     * @param audit 审核
     */
    void insert(AmbDeveloperWithdrawCashAuditDto audit);

    /**
     * 根据主键查询审核信息
     * @param id 主键
     * @return AmbDeveloperWithdrawCashAudit
     */
    AmbDeveloperWithdrawCashAuditDto findById(Long id);

    /**
     * 查找有效的通过的审核信息
     * @param appId 应用Id
     * @param developerId 开发者ID
     * @return AmbDeveloperWithdrawCashAudit
     */
    AmbDeveloperWithdrawCashAuditDto findValidPassAudit(Long developerId, String appId);

    /**
     * 获取审核中的审核信息
     * @param appId 应用Id
     * @param developerId 开发者ID
     * @return AmbDeveloperWithdrawCashAudit
     */
    AmbDeveloperWithdrawCashAuditDto findAuditing(Long developerId, String appId);

    /**
     * 禁用有效的审核通过信息
     * @param developerId  开发者ID
     * @param appId 应用appId
     */
    void disableValidPassAudit(Long developerId, String appId);

    /**
     * 修改审核数据状态
     * @param id 主信息
     * @return  修改数量
     */
    int updateStatusCreateToWait(Long id);

    /**
     * 根据根据主键查询
     * @param identities 主键
     * @return 审核list
     */
    List<AmbDeveloperWithdrawCashAuditDto> findByIds(List<Long> identities);

    /**
     * 根据时间范围分页查询审核信息
     * @param from  搜索起始时间
     * @param to   搜索结束时间
     * */
    List<AmbDeveloperWithdrawCashAuditViewDto> findPageList(String from, String to, Integer startIndex, Integer amount);

    Long findPageCount(String from, String to);

    /**
     * 根据ID确认数据信息
     * @param id id
     * @return  修改数量
     */
    int updateConfirmAudit(Long id);

    /**
     * 驳回数据
     * @param id 主键
     * @param failRemark 驳回原因
     * @return 修改数量
     */
    int updateRejectAudit(Long id, String failRemark);

}

package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashAuditViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashAuditDto;

import java.util.List;

public interface RemoteAmbDeveloperWithdrawCashAuditService {

    /**
     * 插入
     *
     * @param dto
     * @return
     */
    AmbDeveloperWithdrawCashAuditDto insert(AmbDeveloperWithdrawCashAuditDto dto);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    AmbDeveloperWithdrawCashAuditDto findById(Long id);

    /**
     * 查询当前开发者某类型提现通过的记录
     *
     * @param appId
     * @param bizType
     * @return
     */
    AmbDeveloperWithdrawCashAuditDto findValidPassAudit(Long appId, String bizType);

    /**
     * 查询appId 相同bizType 的的提现记录
     *
     * @param appId
     * @param bizType
     * @return
     */
    AmbDeveloperWithdrawCashAuditDto findAuditing(Long appId, String bizType);

    /**
     * 失效开发者一种类型提现的通过记录
     *
     * @param appId
     * @param bizType
     */
    void disableValidPassAudit(Long appId, String bizType);

    /**
     * Update status from Create to Wait.
     *
     * @param id
     * @return
     */
    int updateStatusCreateToWait(Long id);

    /**
     * 根据ids批量查询
     *
     * @param ids
     * @return
     */
    List<AmbDeveloperWithdrawCashAuditDto> findByIds(List<Long> ids);

    /**
     * 提现审核（运营管理端）查询
     *
     * @param appId
     * @param orderId
     * @param offset
     * @param max
     * @return
     */
    List<AmbDeveloperWithdrawCashAuditViewDto> findPageList(String appId, String orderId, Integer offset, Integer max);

    /**
     * 统计
     *
     * @param appId
     * @param orderId
     * @return
     */
    Long findPageCount(String appId, String orderId);

    /**
     * 审核通过（并发更新状态）
     *
     * @param id
     * @return
     */
    int updateConfirmAudit(Long id);

    /**
     * 审核驳回
     *
     * @param id
     * @param rejectReason
     * @return
     */
    int updateRejectAudit(Long id, String rejectReason);

}

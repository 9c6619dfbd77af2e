/*
 * Declares the data operations for developer cash-withdrawal orders. They cover insert,
 * map-filtered lists and counts, paging by developer and status, confirm and reject actions,
 * lookup by id, and status updates that each take only an id.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderViewDto;
import cn.com.talrevex.order.center.biz.entity.amb.AmbDeveloperWithdrawCashOrderEntity;

import java.util.List;
import java.util.Map;

public interface AmbDeveloperWithdrawCashOrderDao {
    void insert(AmbDeveloperWithdrawCashOrderEntity ambDeveloperWithdrawCashOrderEntity);

    /**
     * Filtered by a loosely typed map, and findCashOrderCount takes the same kind of map, so a
     * list and its total can share one set of conditions.
     */
    List<AmbDeveloperWithdrawCashOrderEntity> findCashOrderList(Map<String,Object> queryMap);

    Long findCashOrderCount(Map<String,Object> queryMap);

    /**
     * These three updates take only the id; which target state applies is fixed by the method
     * chosen.
     */
    int updateStatusCreateToWaitPay(Long id);

    int updateStatusCreateToFail(Long id);

    int updateStatusCreateToSuccess(Long id);

    /**
     * 带分页的查询提现列表
     */
    List<AmbDeveloperWithdrawCashOrderViewDto> findPageList(Long developerId, String status, Integer start, Integer limit);

    /**
     * 查询提现列表数量
     */
    Long findPageCount(Long developerId, String status);

    /**
     * 确认提现（状态从待审核变为待支付）
     */
    int updateConfirmCash(Long id);

    /**
     * 拒绝提现（状态从待审核变为审核失败）
     */
    int updateRejectCash(Long id, String remark);

    /**
     * 根据id查找提现订单
     */
    AmbDeveloperWithdrawCashOrderEntity findById(Long id);
}

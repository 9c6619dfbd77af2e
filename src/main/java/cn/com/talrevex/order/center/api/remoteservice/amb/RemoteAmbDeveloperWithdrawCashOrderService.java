package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashOrderDto;

import java.util.List;
import java.util.Map;

public interface RemoteAmbDeveloperWithdrawCashOrderService {


    /**
     * 插入
     *
     * @param dto
     * @return
     */
    AmbDeveloperWithdrawCashOrderDto insert(AmbDeveloperWithdrawCashOrderDto dto);

    /**
     * 根据条件查询
     *
     * @param params
     * @return
     */
    List<AmbDeveloperWithdrawCashOrderDto> findCashOrderList(Map<String, Object> params);

    /**
     * 查询统计
     *
     * @param params
     * @return
     */
    Long findCashOrderCount(Map<String, Object> params);

    /**
     * Update status from Create to WaitPay.
     *
     * @param id
     * @return
     */
    int updateStatusCreateToWaitPay(Long id);

    /**
     * Update status from Create to Fail.
     *
     * @param id
     * @return
     */
    int updateStatusCreateToFail(Long id);

    /**
     * Update status from Create to Success.
     *
     * @param id
     * @return
     */
    int updateStatusCreateToSuccess(Long id);

    /**
     * 查询列表（运营管理端）
     *
     * @param appId
     * @param orderId
     * @param offset
     * @param max
     * @return
     */
    List<AmbDeveloperWithdrawCashOrderViewDto> findPageList(Long appId, String orderId, Integer offset, Integer max);

    /**
     * 查询统计
     *
     * @param appId
     * @param orderId
     * @return
     */
    Long findPageCount(Long appId, String orderId);

    /**
     * 确认提现
     *
     * @param id
     * @return
     */
    int updateConfirmCash(Long id);

    /**
     * 驳回提现
     *
     * @param id
     * @param rejectReason
     * @return
     */
    int updateRejectCash(Long id, String rejectReason);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    AmbDeveloperWithdrawCashOrderDto findById(Long id);

}

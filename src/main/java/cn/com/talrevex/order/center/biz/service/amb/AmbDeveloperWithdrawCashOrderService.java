package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.AmbDeveloperWithdrawCashOrderViewDto;
import cn.com.talrevex.order.center.api.dto.amb.AmbDeveloperWithdrawCashOrderDto;

import java.util.List;
import java.util.Map;

/**
 * 开发者提现订单表 service
 */
public interface AmbDeveloperWithdrawCashOrderService {

    /**
     * 插入开发者提现订单表
     *
     * @param cashOrder 开发者提现订单
     */
    void insert(AmbDeveloperWithdrawCashOrderDto cashOrder);


    /**
     * 查询开发者提现订单
     *
     * @param params 查询参数 required developerId required status
     * @return 开发者提现订单列表
     */
    List<AmbDeveloperWithdrawCashOrderDto> findCashOrderList(Map<String, Object> params);

    /**
     * 查询开发者提现订单数量
     *
     * @param params 查询参数 required developerId required status
     * @return 开发者提现订单数量
     */
    Long findCashOrderCount(Map<String, Object> params);

    /**
     * 更新订单状态由建立到等待支付，通过Id
     *
     * @param id 主键Id
     * @return 更新数量
     */
    int updateStatusCreateToWaitPay(Long id);

    /**
     * 更新订单状态创建到失败
     *
     * @param id ID
     * @return 更新数量
     */
    int updateStatusCreateToFail(Long id);

    /**
     * 更新订单状态创建到成功
     *
     * @param id ID
     * @return 更新数量
     */
    int updateStatusCreateToSuccess(Long id);

    /**
     * 查询开发者提现订单
     *
     * @param developerId 开发者Id
     * @param cashTime    提现时间
     * @param startIndex  起始位置
     * @param amount      数量
     * @return 订单list
     */
    List<AmbDeveloperWithdrawCashOrderViewDto> findPageList(Long developerId, String cashTime, Integer startIndex, Integer amount);

    /**
     * 查询开发者提现订单总数
     *
     * @param developerId 开发者Id
     * @param cashTime    提现时间
     */
    Long findPageCount(Long developerId, String cashTime);

    /**
     * 根据id确认账户提现
     *
     * @param id 开发者提现记录id
     */
    int updateConfirmCash(Long id);

    /**
     * 根据ID驳回提现信息
     *
     * @param id     记录ID
     * @param remark 驳回原因
     */
    int updateRejectCash(Long id, String remark);


    AmbDeveloperWithdrawCashOrderDto findById(Long id);
}

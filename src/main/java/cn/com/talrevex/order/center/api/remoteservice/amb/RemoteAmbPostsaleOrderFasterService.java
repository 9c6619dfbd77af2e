package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbPostsaleOrderFasterDto;

import java.util.List;
import java.util.Map;

public interface RemoteAmbPostsaleOrderFasterService {
    /**
     * 保存
     * @param ambPostsaleOrderFaster 售后工单
     */
    AmbPostsaleOrderFasterDto insert(AmbPostsaleOrderFasterDto ambPostsaleOrderFaster);

    /**
     * 根据id查询数据
     *
     * @param id 售后工单id
     */
    AmbPostsaleOrderFasterDto find(Long id);

    /**
     * 根据原始订单id查询售后工单
     *
     * @param orderId 原始订单id
     */
    AmbPostsaleOrderFasterDto findByOrderId(Long orderId);

    /**
     * 根据急速审核id更新售后状态status
     * @param postsaleOrderId 急速审核id
     * @param status          售后状态
     */
    void updatePostsaleStatusByPostsaleOrderId(Long postsaleOrderId, String status);

    /**
     * 通过原始订单id，修改售后工单中的一些信息
     *
     * @param orderId       原始订单id
     * @param postsaleOrderId 新的postsaleId
     */
    void updatePostsaleById(Long orderId, Long postsaleOrderId);

    /**
     * 急速审核列表
     */
    List<AmbPostsaleOrderFasterDto> findPage(Map<String, Object> map);

    /**
     * 急速审核列表数量
     */
    Long findPageCount(Map<String, Object> map);

    /**
     * 急速审核同意退款
     */
    void addOrUpdateOrderInfoFaster(Long id, Long consumerId) throws Exception;

    /**
     * 修改实际退款金额和实际退款时间
     * @param id 急速审核工单id
     */
    void doRefunding(Long id);

    /**
     * 驳回急速审核，并且添加跟进记录
     * @param id 急速审核工单id
     */
    void doReject(Long id);

    /**
     * 取消急速审核
     * @param id 急速审核工单id
     */
    void doCancel(Long id);

    /**
     * 待处理转处理中
     *
     * @param id 工单Id
     */
    void doAgree(Long id);

    /**
     * 处理中转已完成
     *
     * @param id 工单Id
     */
    void doSuccess(Long id);
}

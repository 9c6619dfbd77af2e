package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;

import java.util.List;

public interface RemoteAmbPostsaleOrdersService {
/**
     * 根据id查询数据
     *
     * @param id
*/
    AmbPostsaleOrdersDto find(Long id);


/**
     * 根据id查询数据加行锁for update
     *
     * @param id
*/
    AmbPostsaleOrdersDto findForUpdate(Long id);
    
    
    /**
     * 根据orderId查询数据
     *
     * @param orderId
     */
    AmbPostsaleOrdersDto findByOrderId(Long orderId);


/**
     * 插入
     *
     * @param proAmbPostsaleOrdersDO
*/
    AmbPostsaleOrdersDto insert(AmbPostsaleOrdersDto proAmbPostsaleOrdersDO);

/**
     * 更新
     *
     * @param proAmbPostsaleOrdersDO
*/
    void update(AmbPostsaleOrdersDto proAmbPostsaleOrdersDO);


    /**
     * 根据id，查询多条信息
     *
     * @param ids
     * @return
     */
    List<AmbPostsaleOrdersDto> findAllByIds(List<Long> ids);

    /**
     * 查询订单对应的售后单
     *
     * @param orderId 原始订单号
     * @return 有效的售后单（待处理、已同意、已完成）
     */
    List<AmbPostsaleOrdersDto> findAllByOrderId(Long orderId);

    /**
     * 查询售后工单列表
     *
     * @param appId
     * @param ids
     * @param offset
     * @param max
     * @return
     */
    List<AmbPostsaleOrdersViewDto> findPageList(Long appId, List<Long> ids, Integer offset, Integer max);

    /**
     * 查询售后工单列表统计数据
     *
     * @param appId
     * @param ids
     * @return
     */
    Long findPageCount(Long appId, List<Long> ids);

    /**
     * 统计处理中记录数
     *
     * @return
     */
    Long findDealingCount();

    /**
     * 待处理转处理中
     *
     * @param id
     */
    void agree(Long id, String validateField);

    /**
     * 驳回工单
     *
     * @param id
     */
    void reject(Long id, String rejectReason);

    /**
     * 取消工单
     *
     * @param id
     */
    void cancel(Long id);

    /**
     * 完成工单并退款到账
     * @param id 工单id
     * @param consumerId 消费者id
     */
    void complete(Long id, Long consumerId) throws Exception;

    /**
     * 更可消费消费结算信息和售后
     *
     * @param orderId 售后工单id
     */
    void doSuccess(Long orderId);

}

/*
 * Declares after-sale order access: lookups by id, parent order or id list, a locking read, insert
 * and update, and the agree, reject, cancel, complete and success transitions, plus a
 * developer-scoped page with its count.
 */
package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersViewDto;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;

import java.util.Date;
import java.util.List;

public interface AmbPostsaleOrdersService {
    /**
     * 查找
     */
    AmbPostsaleOrdersDto find(Long id);

    /**
     * 查找&锁定
     */
    AmbPostsaleOrdersDto findForUpdate(Long id);

    /**
     * 根据父订单id查找
     *
     * @param orderId
     * @return
     */
    AmbPostsaleOrdersDto findByOrderId(Long orderId);

    /**
     * 插入售后单
     */
    void insert(AmbPostsaleOrdersDto postsaleOrders);

    /**
     * 更新售后单
     */
    void update(AmbPostsaleOrdersDto postsaleOrders);

    /**
     * 开发着同意处理
     */
    void doAgree(Long postsaleOrderId, String optName, Date agreeTime);

    /**
     * 开发者驳回处理
     */
    void doReject(Long postsaleOrderId, String rejectReason, Date updateTime, Date rejectTime);

    /**
     * c端用户售后取消处理
     *
     * @param postsaleOrderId
     * @param modifyTime
     */
    void doCancel(Long postsaleOrderId, Date modifyTime);

    /**
     * 售后单处理完成
     */
    void doComplete(Long id);

    /**
     * Takes only the id, like doComplete, with no caller-supplied time, unlike doAgree, doReject
     * and doCancel.
     */
    void doSuccess(Long id);

    /**
     * 根据售后单id获取
     */
    List<AmbPostsaleOrdersDto> findAllByIds(List<Long> postsaleOrderIds);

    /**
     * Returns a list, unlike findByOrderId, which returns one record for the same parent order id.
     */
    List<AmbPostsaleOrdersDto> findAllByOrderId(Long orderId);

    /**
     * 根据开发者Id查找售后订单
     */
    List<AmbPostsaleOrdersViewDto> findPageList(Long developerId, List<Long> includeConsumerIds, Integer startIndex, Integer amount);

    /**
     * Takes the same developerId and includeConsumerIds filter as findPageList, so the total
     * matches the rows being paged.
     */
    Long findPageCount(Long developerId, List<Long> includeConsumerIds);

    /**
     * 获取处理中的售后单数量
     *
     * @return
     */
    Long findDealingCount();
}

/*
 * Declares writes to the fast-audit list: an add-or-update keyed by order and consumer id, then
 * five state actions.
 */
package cn.com.talrevex.order.center.biz.bo.amb;

/**
 * 加钱购 售后急速审核列表；do* 以售后单 id 定位
 */
public interface AmbPostsaleOrderFasterBo {

    void addOrUpdateOrderInfoFaster(Long orderId, Long consumerId) throws Exception;

    void doRefunding(Long postsaleOrderId);

    void doReject(Long postsaleOrderId);

    void doCancel(Long postsaleOrderId);

    void doAgree(Long postsaleOrderId);

    void doSuccess(Long postsaleOrderId);
}

/*
 * Declares checks and actions on a user's postsale for an add-money-buy order: two submit checks,
 * submit, cancel, and two boolean queries.
 */
package cn.com.talrevex.order.center.biz.bo.amb;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;

/**
 * 加钱购 用户售后
 */
public interface AmbPostsaleBo {

    void canSubmitPostsaleBeforeFill(Long orderId, Long consumerId) throws Exception;

    /**
     * Unlike the before-fill check, this one also receives the requested postsaleMoney.
     */
    void canSubmitPostsaleAfterFill(Long orderId, Long consumerId, Long postsaleMoney) throws Exception;

    void submit(AmbPostsaleOrdersDto ambPostsaleOrdersDto, Long consumerId) throws Exception;

    void cancel(Long orderId, Long consumerId) throws Exception;

    /**
     * These two queries declare only RuntimeException, so callers need no checked-exception
     * handling.
     */
    boolean isSubmittedPostsale(Long orderId, Long consumerId) throws RuntimeException;

    boolean canSubmitPostsale4Page(Long orderId, Long consumerId) throws RuntimeException;
}

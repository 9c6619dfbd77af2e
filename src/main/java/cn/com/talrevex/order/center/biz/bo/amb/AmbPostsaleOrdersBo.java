/*
 * Declares approval steps on a postsale order: agree or reject with a remark, cancel, complete for
 * a consumer, and mark success.
 */
package cn.com.talrevex.order.center.biz.bo.amb;

/**
 * 加钱购 售后单审批
 */
public interface AmbPostsaleOrdersBo {

    void agree(Long postsaleOrderId, String remark);

    void reject(Long postsaleOrderId, String remark);

    void cancel(Long postsaleOrderId);

    void complete(Long postsaleOrderId, Long consumerId) throws Exception;

    void doSuccess(Long postsaleOrderId);
}

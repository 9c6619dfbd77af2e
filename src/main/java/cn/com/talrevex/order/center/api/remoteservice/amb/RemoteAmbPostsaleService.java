/*
 * Checks and actions on an order identified by orderId and consumerId; the void checks declare
 * Exception, so a refusal can only surface as a throw, while the two boolean checks answer
 * directly.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;

public interface RemoteAmbPostsaleService {

    void canSubmitPostsaleBeforeFill(Long orderId, Long consumerId) throws Exception;

    void canSubmitPostsaleAfterFill(Long orderId, Long consumerId, Long postsaleMoney) throws Exception;

    void submit(AmbPostsaleOrdersDto postsaleOrder, Long consumerId) throws Exception;

    void cancel(Long orderId, Long consumerId) throws Exception;

    boolean isSubmittedPostsale(Long orderId, Long consumerId) throws RuntimeException;

    boolean canSubmitPostsale4Page(Long orderId, Long consumerId) throws RuntimeException;
}

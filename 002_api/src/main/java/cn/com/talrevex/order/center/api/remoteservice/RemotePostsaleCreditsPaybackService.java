/*
 * Remote contract for the post-sale credits refund record. It covers inserting the record, moving
 * it from refunding to send, fail or exception, then from send to success or fail, and reading it
 * by item, by order or by a list of orders. Every update answers with a boolean rather than a
 * count.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.PostsaleCreditsDto;

import java.util.List;

@AdvancedFeignClient
public interface RemotePostsaleCreditsPaybackService {

    boolean updateSend2Success(Long id, String remark);

    boolean updateSend2Fail(Long id, String remark);

    boolean insert(PostsaleCreditsDto postsaleCreditsDto);

    /**
     * The refunding updates take the whole DTO, while the send updates take only a record id and a
     * remark.
     */
    boolean updateRefunding2Send(PostsaleCreditsDto creditsPaybackParam);

    boolean updateRefunding2Fail(PostsaleCreditsDto creditsPaybackParam);

    boolean updateRefunding2Exception(PostsaleCreditsDto creditsPaybackParam);

    /**
     * Lookup by item id returns one record, while lookup by order id returns a list.
     */
    PostsaleCreditsDto findByOrderItemId(Long orderItemId);

    List<PostsaleCreditsDto> findByOrderId(Long orderId);

    List<PostsaleCreditsDto> findListByOrderIds(List<Long> orderIdList);
}

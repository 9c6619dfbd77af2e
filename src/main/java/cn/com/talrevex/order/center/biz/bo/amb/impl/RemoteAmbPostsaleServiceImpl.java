/*
 * Spring service that implements the remote postsale interface by forwarding every call, with the
 * same arguments, to the injected AmbPostsaleService and returning its result unchanged. It keeps
 * no state of its own, so all checking, submitting and cancelling logic lives in that delegate.
 */
package cn.com.talrevex.order.center.biz.bo.amb.impl;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleService;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbPostsaleServiceImpl implements RemoteAmbPostsaleService {

    /**
     * Injected by Spring; every method dereferences it, so it must be set before any call.
     */
    @Autowired
    private AmbPostsaleService ambPostsaleService;

    @Override
    public void canSubmitPostsaleBeforeFill(Long orderId, Long consumerId) throws Exception {
        // Returns nothing, so a failed check can reach the caller only as an exception thrown by
        // the delegate.
        ambPostsaleService.canSubmitPostsaleBeforeFill(orderId, consumerId);
    }

    @Override
    public void canSubmitPostsaleAfterFill(Long orderId, Long consumerId, Long postsaleMoney) throws Exception {
        ambPostsaleService.canSubmitPostsaleAfterFill(orderId, consumerId, postsaleMoney);
    }

    @Override
    public void submit(AmbPostsaleOrdersDto postsaleOrder, Long consumerId) throws Exception {
        ambPostsaleService.submit(postsaleOrder, consumerId);
    }

    @Override
    public void cancel(Long orderId, Long consumerId) throws Exception {
        ambPostsaleService.cancel(orderId, consumerId);
    }

    @Override
    public boolean isSubmittedPostsale(Long orderId, Long consumerId) throws RuntimeException {
        return ambPostsaleService.isSubmittedPostsale(orderId, consumerId);
    }

    @Override
    public boolean canSubmitPostsale4Page(Long orderId, Long consumerId) throws RuntimeException {
        return ambPostsaleService.canSubmitPostsale4Page(orderId, consumerId);
    }
}

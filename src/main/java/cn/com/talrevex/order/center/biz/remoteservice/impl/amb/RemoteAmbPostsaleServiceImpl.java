/*
 * Spring service implementing the remote postsale interface by forwarding every call to
 * AmbPostsaleBo. The two void canSubmit checks, one before and one after the postsale form is
 * filled, can signal refusal only through a thrown exception. The boolean variants report their
 * answer as a return value for page display.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbPostsaleService;
import cn.com.talrevex.order.center.biz.bo.amb.AmbPostsaleBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 售后
 */
@Service
public class RemoteAmbPostsaleServiceImpl implements RemoteAmbPostsaleService {

    @Autowired
    private AmbPostsaleBo ambPostsaleBo;

    @Override
    public void canSubmitPostsaleBeforeFill(Long orderId, Long consumerId) throws Exception {
        ambPostsaleBo.canSubmitPostsaleBeforeFill(orderId, consumerId);
    }

    /**
     * The after-fill check also passes the requested postsale money along with the order and
     * consumer ids.
     */
    @Override
    public void canSubmitPostsaleAfterFill(Long orderId, Long consumerId, Long postsaleMoney) throws Exception {
        ambPostsaleBo.canSubmitPostsaleAfterFill(orderId, consumerId, postsaleMoney);
    }

    @Override
    public void submit(AmbPostsaleOrdersDto postsaleOrder, Long consumerId) throws Exception {
        ambPostsaleBo.submit(postsaleOrder, consumerId);
    }

    @Override
    public void cancel(Long orderId, Long consumerId) throws Exception {
        ambPostsaleBo.cancel(orderId, consumerId);
    }

    @Override
    public boolean isSubmittedPostsale(Long orderId, Long consumerId) throws RuntimeException {
        return ambPostsaleBo.isSubmittedPostsale(orderId, consumerId);
    }

    @Override
    public boolean canSubmitPostsale4Page(Long orderId, Long consumerId) throws RuntimeException {
        return ambPostsaleBo.canSubmitPostsale4Page(orderId, consumerId);
    }

}

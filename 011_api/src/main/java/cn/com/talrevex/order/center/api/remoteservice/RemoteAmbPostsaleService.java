/*
 * Declares the steps of an after-sale request: a submit check and submission, consumer cancel,
 * then agree, reject and complete, each in one variant carrying a dlpId and one without, plus a
 * batch success call and an equity refund. Every call returns DubboResult<Void>, so success or
 * failure is read only from the wrapper.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbPostsaleService {

    DubboResult<Void> checkSubmitPostsale(Long orderId, Long subOrderId, Long consumerId);

    DubboResult<Void> submit(AmbPostsaleOrdersDto ambPostsaleOrdersDto, Long overrideUserType);

    DubboResult<Void> cancel(Long postsaleId, Long consumerId);

    DubboResult<Void> dlpAgree(Long postsaleId, String refuseRemark, Long dlpId);

    DubboResult<Void> mngAgree(Long postsaleId, String refuseRemark);

    DubboResult<Void> dlpReject(Long postsaleId, String refuseRemark, Long dlpId);

    DubboResult<Void> mngReject(Long postsaleId, String refuseRemark);

    DubboResult<Void> dlpComplete(Long postsaleId, Long dlpId);

    DubboResult<Void> mngComplete(Long postsaleId);

    DubboResult<Void> mngDoSuccessPostsales(List<Long> postsaleIds);

    /**
     * The only call here that also declares BizException.
     */
    DubboResult<Void> equityRefund(AmbPostsaleOrdersDto postsaleRequest, Long cid) throws BizException;

}

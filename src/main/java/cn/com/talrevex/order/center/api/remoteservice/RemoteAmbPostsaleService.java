package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.order.center.api.dto.PostsaleExpressDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * 阿比如订单售后 服务
 */
@AdvancedFeignClient
public interface RemoteAmbPostsaleService {

    /**
     * 售后提交前校验
     * @param itemId
     * @param orderId
     * @param appId
     * @return
     */
    DubboResult<Void> checkSubmitPostsale(Long orderId, Long itemId, Long appId);


    DubboResult<Void> checkSubmitPostsaleNew(Long orderId, Long itemId, Long appId, Long subItemId, Long purchaseQuantity);


    /**
     * 售后提交
     * @param ordersDto
     * @return
     */
    DubboResult<Void> submit(AmbPostsaleOrdersDto ordersDto, Long orderId);


    /**
     * 售后提交
     * @param ordersDto
     * @return
     */
    DubboResult<Long> submitNew(AmbPostsaleOrdersDto ordersDto, Long consumerId);


    /**
     * 提交返回物流信息
     * 出异常会向ctx抛异常
     * @param expressDto
     */
    void userSendBack(PostsaleExpressDto expressDto, Long postsalesId, Long consumerId) throws BizException;

    /**
     * 用户撤销售后申请
     * @param postsalesId
     * @return
     */
    @Deprecated
    DubboResult<Void> cancel(Long postsalesId, Long userId);


    /**
     * 用户撤销售后申请
     * @param orderId
     * @param orderItemId
     * @param consumerId
     */
    void cancelByOrderItemId(Long orderId, Long orderItemId, Long consumerId) throws BizException;

    /**
     * dlp 同意 售后申请
     * @return
     */
    DubboResult<Void> dlpAgree(Long postsalesId, String remark, Long consumerId);

    /**
     * 管理后台 同意 售后申请
     * @return
     */
    DubboResult<Void> mngAgree(Long postsalesId, String remark);

    /**
     * dlp 拒绝 售后申请
     * @return
     */
    DubboResult<Void> dlpReject(Long postsalesId, String remark, Long consumerId);

    /**
     * 管理后台 拒绝 售后申请
     * @return
     */
    DubboResult<Void> mngReject(Long postsalesId, String remark);

    /**
     * dlp 完成 售后申请(即成功)
     * @return
     */
    DubboResult<Void> dlpComplete(Long postsalesId, Long consumerId);

    /**
     * 管理后台 完成 售后申请(即成功)
     * @return
     */
    DubboResult<Void> mngComplete(Long postsalesId);

    /**
     * 管理后台 处理成功售后单 售后回交积分
     * @param postsalesIds
     * @return
     */
    DubboResult<Void> mngDoSuccessPostsales(List<Long> postsalesIds);

    /**
     * 权益实物退款
     *
     * @param ordersDto
     * @return
     */
    DubboResult<Void> equityRefund(AmbPostsaleOrdersDto ordersDto, Long consumerId) throws BizException;
}

package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

public interface RemoteAmbPostsaleFlowworkService {

    /**
     * dlp后台同意售后申请
     * @param postsaleOrderId 售后单id
     * @param remark 备注
     * @param operateAppId 操作人appId
     * @return 处理结果
     */
    DubboResult<Boolean> dlpAgreePostsale(Long postsaleOrderId, String remark, Long operateAppId);

    /**
     * dlp后台拒绝售后申请
     * @param postsaleOrderId 售后单id
     * @param remark 备注
     * @param operateAppId 操作人appId
     * @return 处理结果
     */
    DubboResult<Boolean> dlpRejectPostsale(Long postsaleOrderId, String remark, Long operateAppId);

    /**
     * dlp后台完成售后
     * @param postsaleOrderId 售后单id
     * @param operateAppId 操作人appId
     * @return 处理结果
     */
    DubboResult<Boolean> dlpCompletePostsale(Long postsaleOrderId, Long operateAppId);

    /**
     * mng后台同意售后申请
     * @param postsaleOrderId 售后单id
     * @param remark 备注
     * @return 处理结果
     */
    DubboResult<Boolean> mngAgreePostsale(Long postsaleOrderId, String remark);

    /**
     * mng后台拒绝售后申请
     * @param postsaleOrderId 售后单id
     * @param remark 备注
     * @return 处理结果
     */
    DubboResult<Boolean> mngRejectPostsale(Long postsaleOrderId, String remark);

    /**
     * mng后台完成售后
     * @param postsaleOrderId 售后单id
     * @return 处理结果
     */
    DubboResult<Boolean> mngCompletePostsale(Long postsaleOrderId);

    /**
     * mng后台批量完成售后
     * @param postsaleOrderIds 售后单id集合
     * @return 处理结果
     */
    DubboResult<Boolean> mngDoSuccessPostsales(List<Long> postsaleOrderIds);

}

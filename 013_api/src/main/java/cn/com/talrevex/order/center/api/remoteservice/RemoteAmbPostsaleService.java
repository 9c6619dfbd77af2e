package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbPostsaleOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

public interface RemoteAmbPostsaleService {

    /**
     * 校验售后
     * @return
     */
    DubboResult<Void> checkSubmitPostsale(Long ordersId,Long money,Long appId);

    /**
     * 提交售后订单
     * @return
     */
    DubboResult<Void> submit(AmbPostsaleOrdersDto postsaleOrders,Long appId);

    /**
     * 取消售后
     * @return
     */
    DubboResult<Void> cancel(Long postsaleOrdersId,Long appId);

    /**
     * 售后管理员同意
     * @param postsaleOrdersId
     * @param operator
     * @return
     */
    DubboResult<Void> dlpAgree(Long postsaleOrdersId,String operator,Long appId);

    /**
     * 售后供应商同意
     * @param postsaleOrdersId
     * @param operator
     * @return
     */
    DubboResult<Void> mngAgree(Long postsaleOrdersId,String operator);

    /**
     * 售后管理员拒绝
     * @param postsaleOrdersId
     * @param operator
     * @return
     */
    DubboResult<Void> dlpReject(Long postsaleOrdersId,String operator,Long appId);

    /**
     * 售后供应商拒绝
     * @param postsaleOrdersId
     * @param operator
     * @return
     */
    DubboResult<Void> mngReject(Long postsaleOrdersId,String operator);

    /**
     * 管理员完成
     * @param postsaleOrdersId
     * @return
     */
    DubboResult<Void> dlpComplete(Long postsaleOrdersId,Long appId);

    /**
     * 管理员完成
     * @param postsaleOrdersId
     * @return
     */
    DubboResult<Void> mngComplete(Long postsaleOrdersId);

    /**
     * 供应商同意定时任务
     * @param postsaleOrderIds
     * @return
     */
    DubboResult<Void> mngDoSuccessPostsales(List<Long> postsaleOrderIds);
}

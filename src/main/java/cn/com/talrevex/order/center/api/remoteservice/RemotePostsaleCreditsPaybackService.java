package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.PostsaleCreditsDto;

import java.util.List;

@AdvancedFeignClient
public interface RemotePostsaleCreditsPaybackService {

    // 发送消息修改积分信息状态
    boolean updateSend2Success(Long orderItemId, String bizParams);

    boolean updateSend2Fail(Long orderItemId, String bizParams);

    /**
     * 新增积分行为记录
     * @param postsaleCreditsDto
     * @return
     */
    boolean insert(PostsaleCreditsDto postsaleCreditsDto);
    /**
     * 新增积分行为记录
     * @param postsaleCreditsDtoList
     * @return
     */
    boolean batchInsert(List<PostsaleCreditsDto> postsaleCreditsDtoList);

    /**
     * 退单消息发出 将积分退还状态更新为退还中
     * @param postsaleCreditsDto
     * @return
     */
    boolean updateRefunding2Send(PostsaleCreditsDto postsaleCreditsDto);
    /**
     * 退单消息发出 将积分退还状态更新为退还中
     * @param postsaleCreditsDtoList
     * @return
     */
    boolean updateRefunding2SendList(List<PostsaleCreditsDto> postsaleCreditsDtoList);

    /**
     * 积分退还失败处理方法
     * @param postsaleCreditsDto
     * @return
     */
    boolean updateRefunding2Fail(PostsaleCreditsDto postsaleCreditsDto);
    /**
     * 积分退还失败处理方法
     * @param postsaleCreditsDtoList
     * @return
     */
    boolean updateRefunding2FailList(List<PostsaleCreditsDto> postsaleCreditsDtoList);

    /**
     * 积分退还异常处理方法
     * @param postsaleCreditsDto
     * @return
     */
    boolean updateRefunding2Exception(PostsaleCreditsDto postsaleCreditsDto);
    /**
     * 积分退还异常处理方法
     * @param postsaleCreditsDtoList
     * @return
     */
    boolean updateRefunding2ExceptionList(List<PostsaleCreditsDto> postsaleCreditsDtoList);

    /**
     * 根据orderItemId查询积分退还记录
     * @param orderItemId
     * @return
     */
    PostsaleCreditsDto findByOrderItemId(Long orderItemId);

    /**
     * 根据orderId查询积分退还记录
     * @param orderId
     * @return
     */
    List<PostsaleCreditsDto> findByOrderId(Long orderId);

    /**
     * 根据orderId列表查询积分退还记录
     * @param orderIdList
     * @return
     */
    List<PostsaleCreditsDto> findListByOrderIds(List<Long> orderIdList);

    /**
     * 依据orderId和订单详情ID查询积分退还记录 并置为退还成功状态
     *
     * @param orderId
     * @param orderItemIds
     * @return
     */
    boolean updateSend2SuccessList(Long orderId, List<Long> orderItemIds, String remark);

    /**
     * 依据orderId和订单详情ID查询积分退还记录 并置为退还失败状态
     *
     * @param orderId
     * @param orderItemIds
     * @return
     */
    boolean updateSend2FailList(Long orderId, List<Long> orderItemIds, String remark);

}

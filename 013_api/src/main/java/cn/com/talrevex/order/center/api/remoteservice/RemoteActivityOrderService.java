/*
 * Declares the remote contract for activity orders: creating one, looking it up by order number or
 * by app and developer business id, recording whether a credits deduction or credits addition
 * succeeded or failed, moving the exchange status to wait, success, fail or overdue, and attaching
 * business ids or a main order number. Every call returns its outcome wrapped in a DubboResult.
 * The credits callbacks come in success and fail pairs, and each fail variant takes the same ten
 * arguments as its success partner plus three error fields.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.ActivityOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

public interface RemoteActivityOrderService {

    DubboResult<String> createOrder(ActivityOrderDto dto);

    DubboResult<ActivityOrderDto> findByOrderNum(String orderNum);

    /**
     * Identifies the order twice, by orderNum with appId and by activityOrderNum with
     * activityAppId, and also carries the developer business id, consumer id, amb order id,
     * credits and a reserve string.
     */
    DubboResult<Boolean> consumeCreditsSuccess(String orderNum, Long appId, String developerBizId,
                                                 String consumerId, String activityOrderNum, Long activityAppId,
                                                 Long ambOrderId, Long credits, String ambReserve1, Long ambConsumeSuccessTime);

    /**
     * Same ten arguments as consumeCreditsSuccess, followed by error code, error message and fail
     * type, all as Strings.
     */
    DubboResult<Boolean> consumeCreditsFail(String orderNum, Long appId, String developerBizId,
                                              String consumerId, String activityOrderNum, Long activityAppId,
                                              Long ambOrderId, Long credits, String ambReserve1, Long ambConsumeSuccessTime,
                                              String ambErrorCode, String ambErrorMessage, String ambFailType);

    /**
     * Counterpart of consumeCreditsSuccess for adding credits; the time argument keeps the name
     * ambConsumeSuccessTime here as well.
     */
    DubboResult<Boolean> addCreditsSuccess(String orderNum, Long appId, String developerBizId,
                                             String consumerId, String activityOrderNum, Long activityAppId,
                                             Long ambOrderId, Long credits, String ambReserve1, Long ambConsumeSuccessTime);

    /**
     * Failure counterpart of addCreditsSuccess, with the same three trailing error fields as
     * consumeCreditsFail.
     */
    DubboResult<Boolean> addCreditsFail(String orderNum, Long appId, String developerBizId,
                                          String consumerId, String activityOrderNum, Long activityAppId,
                                          Long ambOrderId, Long credits, String ambReserve1, Long ambConsumeSuccessTime,
                                          String ambErrorCode, String ambErrorMessage, String ambFailType);

    /**
     * Unlike the three status changes below, this one is keyed by activityOrderNum rather than
     * orderNum.
     */
    DubboResult<Boolean> exchangeStatusToWait(String activityOrderNum);

    /**
     * 修改兑换状态为成功
     * @param orderNum
     */
    DubboResult<Boolean> exchangeStatusToSuccess(String orderNum);

    /**
     * 修改兑换状态为失败
     * @param orderNum
     */
    DubboResult<Boolean> exchangeStatusToFail(String orderNum);

    DubboResult<Boolean> exchangeStatusToOverdue(String orderNum);

    /**
     * There are two setters for the developer business id: this one names its key queryOrderNum,
     * while updateAddDeveloperBizId takes orderNum.
     */
    DubboResult<Boolean> updateDeveloperBizId(String queryOrderNum, String developerBizId);

    DubboResult<Boolean> updateAddDeveloperBizId(String orderNum, String developerBizId);

    /**
     * The business id is paired with appId in this lookup.
     */
    DubboResult<ActivityOrderDto> findByDeveloperBizId(Long appId, String developerBizId);

    /**
     * Links an activity order, given by its activity order number, to a main order number.
     */
    DubboResult<Boolean> updateMainOrderNum(String activityOrderNum, String mainOrderNum);

    /**
     * Returns an Integer for one consumer uid and one activity, filtered by consumerBizType; uid
     * and activityId are primitive longs, so null ids cannot be passed.
     */
    DubboResult<Integer> findConsumerTalrevexActivityNum(long uid, long activityId, String consumerBizType);

    /**
     * List variant: takes several activity ids and returns order DTOs instead of an Integer.
     */
    DubboResult<List<ActivityOrderDto>> findConsumerTalrevexActivityNumList(long uid, List<Long> activityId, String consumerBizType);

    /**
     * 批量获取订单信息
     * @param appId 创建订单时用的app_id
     * @param activityOrderNums
     * @return
     */
    public DubboResult<List<ActivityOrderDto>> findByInOrderNums(long appId, List<String> activityOrderNums);

    /**
     * 查询过期的订单号
     * @return
     */
    public DubboResult<List<String>> findByExpirationTime(String fromStatus, String toStatus);

    /**
     * 对外并发控制接口
     * @param appId
     * @param gameFlowId 共享库存ID 是区服的概念，表示共享一个库存
     * @param owner 参与方的ID
     * @return
     */
    public DubboResult<List<Long>> findOptionIds(Long appId, Long gameFlowId, String owner);
}

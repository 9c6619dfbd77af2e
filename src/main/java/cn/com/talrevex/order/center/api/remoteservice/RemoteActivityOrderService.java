package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.ActivityOrderDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;
import java.util.Map;

/**
 * Dubbo service for activity orders, keyed by orderNum. Each method returns its result wrapped in
 * a DubboResult.
 */
public interface RemoteActivityOrderService {

	/**
	 * 创建新的活动订单
	 * @param activityOrder
	 * @return
	 */
	public DubboResult<String> createOrder(ActivityOrderDto activityOrder);

	/**
	 * 订单查询
	 * @param orderNum
	 * @return
	 */
	public DubboResult<ActivityOrderDto> findByOrderNum(String orderNum);

	/**
	 * 扣积分成功
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> consumeCreditsSuccess(String orderNum, Long consumerId, String ip, String mainOrderNum, String couponId, Long appId, Long talrevexActivityId, Long appActivityId, String activityType, Long optionId);

	/**
	 * 扣降级积分成功
	 * @param orderNum
	 * @param consumerId
	 * @param appId
	 * @param talrevexActivityId
	 * @param appActivityId
	 * @param activityType
	 * @param optionId
	 * @return
	 */
	public DubboResult<Boolean> consumeCreditsSuccessDowngrade(String orderNum, Long consumerId, String ip, String mainOrderNum, String couponId, Long appId, Long talrevexActivityId, Long appActivityId, String activityType, Long optionId);

	/**
	 * 扣积分失败
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> consumeCreditsFail(String orderNum, Long consumerId, String ip, String mainOrderNum, String couponId, Long appId, Long talrevexActivityId,
												   Long appActivityId, String activityType, Long optionId, String error4admin, String error4consumer, String error4developer);

	/**
	 * 加积分成功
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> addCreditsSuccess(String orderNum, Long consumerId, String ip, String mainOrderNum, String couponId, Long appId, Long talrevexActivityId,
												  Long appActivityId, String activityType, Long optionId);

	/**
	 * 加积分失败
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> addCreditsFail(String orderNum, Long consumerId, String ip, String mainOrderNum, String couponId, Long appId, Long talrevexActivityId, Long appActivityId,
											   String activityType, Long optionId, String error4admin, String error4consumer, String error4developer);

	/**
	 * 加积分状态为处理中
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> addCreditsStatusToProcessing(String orderNum);

	/**
	 * 设置待兑换状态
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> exchangeStatusToWait(String orderNum);

	/**
	 * 兑换成功
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> exchangeStatusToSuccess(String orderNum);

	/**
	 * 兑换失败
	 * @param orderNum
	 * @return
	 */
	public DubboResult<Boolean> exchangeStatusToFail(String orderNum);

	/**
	 * Sets exchangeStatus to ExchangeOverdue.
	 */
	public DubboResult<Boolean> exchangeStatusToOverdue(String orderNum);

	/**
	 * Stores the developer business id for the consume-credits step.
	 */
	public DubboResult<Boolean> updateDeveloperBizId(String orderNum, String developerBizId);

	/**
	 * Stores the business id for the add-credits step, which goes into addCreditsDevBizId.
	 */
	public DubboResult<Boolean> updateAddDeveloperBizId(String orderNum, String addCreditsDevBizId);

	/**
	 * Looks up by developer business id within one app, so the same id in two apps does not clash.
	 */
	public DubboResult<ActivityOrderDto> findByDeveloperBizId(Long appId,String developerBizId);

	/**
	 * Links this activity order to a main order number.
	 */
	public DubboResult<Boolean> updateMainOrderNum(String orderNum, String mainOrderNum);


	/**
	 * 查询用户在1个多多活动兑换数量
	 * @param consumerId
	 * @param talrevexActivityId
	 * @param activityType
	 * @return
	 */
	public DubboResult<Integer> findConsumerTalrevexActivityNum(long consumerId, long talrevexActivityId, String activityType);


	/**
	 * List form of findConsumerTalrevexActivityNum that covers several activity ids in one call.
	 */
	public DubboResult<List<ActivityOrderDto>> findConsumerTalrevexActivityNumList(final long consumerId, final List<Long> talrevexActivityIds, final String activityType );

	/**
	 * Looks up one order of a consumer for an activity, filtered by the given credit status types
	 * and activity type.
	 */
	public DubboResult<ActivityOrderDto> findConsumerTalrevexActivity4day(long consumerId, Long talrevexActivityId, String consumeCreditsType, String addCreditsType,
                                                                       String activityType);

    /**
     * Looks up several orders by number, limited to one app.
     */
    public DubboResult<List<ActivityOrderDto>> findByInOrderNums(long appId, List<String> orderNums);

    /**
     * Both time bounds are passed as Strings, so their format is set by the provider.
     */
    public DubboResult<List<String>> findByExpirationTime(String time1,String time2);

	/**
	 * Returns the option ids used by an app activity of the given type.
	 */
	public DubboResult<List<Long>> findOptionIds(Long appId, Long activityId, String activityType);

	/**
	 * 根据条件拉去记录
	 * @param params
	 * @return
	 */
	public DubboResult<List<ActivityOrderDto>> findByAppIdWithPage(Map<String,Object> params);

	/**
	 * 根据条件获取拉去数量
	 * @param params
	 * @return
	 */
	public DubboResult<Integer> getCountByAppId(Map<String,Object> params);

	/**
	 * 统计活动加积分失败的数量 - 兑吧用
	 * @param talrevexActivityIds
	 * @param consumeType
	 * @return
	 */
	public DubboResult<List<Map<String,Long>>> findFailByActivity4App(List<Long> talrevexActivityIds, Long consumeType);

    /**
     * Updates the addCredits amount of an order, given by creditPrice.
     */
    public DubboResult<Boolean> updateAddCredits(String orderNum, Long creditPrice);
}

/*
 * Declares consumer-scoped reads, counts and updates of hdtool orders. Counts are by operating
 * activity, with variants for free orders and for a time window between startTime and endTime. The
 * updates cover moving a status to fail or overdue, marking a prize as being taken or rolling that
 * back, recording lottery results, and setting developer or main order ids. Every call returns its
 * data wrapped in a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.HdtoolOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;

public interface RemoteCreditsHdtoolOrdersService {

    /**
     * The consumer id is passed alongside the order id in lookups here, unlike the unscoped
     * findById of RemoteHdtoolOrdersService.
     */
    DubboResult<HdtoolOrdersDto> findById(Long consumerId, Long id);

    DubboResult<Integer> countByConsumerIdAndOperatingActivityId(Long consumerId, Long operatingActivityId);

    DubboResult<Integer> countByConsumerIdAndOperatingActivityIdAndDate(Long consumerId, Long operatingActivityId, Date startTime, Date endTime);

    /**
     * The free-order counts take the same parameters as the two counts above.
     */
    DubboResult<Integer> countFreeByConsumerIdAndOperatingActivityId(Long consumerId, Long operatingActivityId);

    DubboResult<Integer> countFreeByConsumerIdAndOperatingActivityIdAndDate(Long consumerId, Long operatingActivityId, Date startTime, Date endTime);

    /**
     * Takes the operating activity id as well as the prize id.
     */
    DubboResult<Integer> countByConsumerIdAndPrizeId(Long consumerId, Long operatingActivityId, Long prizeId);

    DubboResult<List<HdtoolOrdersDto>> findByIds(Long consumerId, List<Long> orderIds);

    /**
     * 商家结果回调
     */
    DubboResult<HdtoolOrdersDto> findByAppAndDeveloperBizId(Long appId, Long consumerId, String developerBizId);

    /**
     * 修改兑换完成状态为兑换不成功
     */
    DubboResult<Integer> updateExchangeStatusToFail(Long consumerId, long id, String lotteryResultCode,
                                                    String lotteryResult, String lotteryRemark);

    /**
     * 修改兑换完成状态为过期
     */
    DubboResult<Integer> updateExchangeStatusToOverdue(Long consumerId, long id, String lotteryResultCode,
                                                       String lotteryResult, String lotteryRemark);

    /**
     * 修改抽奖状态为兑换不成功
     */
    DubboResult<Integer> updateStatusToFail(Long consumerId, long id, String lotteryResultCode, String lotteryResult,
                                            String lotteryRemark);

    /**
     * 奖品领取中状态
     */
    DubboResult<Integer> doTakePrize(Long consumerId, Long id);

    /**
     * 回滚领取中的状态
     */
    DubboResult<Integer> rollbackTakePrize(Long consumerId, Long id);

    /**
     * 抽奖结果回调
     */
    DubboResult<Integer> updateLotteryResult(Long id, Long consumerId, Long prizeId, Long goodsId, Long appId,
                                             String lotteryResult, String lotteryResultCode, String lotteryRemark,
                                             Long appItemId);

    /**
     * 抽奖回调成功后修改状态
     */
    DubboResult<Integer> updateLotteryLuckyResult(Long id, Long consumerId, Long prizeId, Long goodsId, Long appId, String lotteryResult, String lotteryResultCode, String lotteryRemark, Long appItemId);

    /**
     * consumerId is a primitive long here, so passing a null Long would throw NullPointerException
     * while unboxing on the caller's side.
     */
    DubboResult<Integer> updateDeveloperBizId(Long id, long consumerId, String developerBizId);

    DubboResult<Integer> updateMainOrderId(Long id, long consumerId, Long tyId, String mainOrderId);

    /**
     * insert returns an HdtoolOrdersDto rather than a count.
     */
    DubboResult<HdtoolOrdersDto> insert(HdtoolOrdersDto insertDto);

}

/*
 * Declares order correction calls: insert, collected summaries for a date, lookup by order id,
 * type and notify flag, a conditional list and count, and three deletes keyed by order number with
 * type, order number alone, or order id.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.ABCOrderCorrectionDto;
import cn.com.talrevex.order.center.api.dto.CorrectCollectDto;

import java.util.Date;
import java.util.List;

@AdvancedFeignClient
public interface RemoteOrderCorrectionService {

    int insertOrderCorrection(ABCOrderCorrectionDto orderCorrectionDto);

    List<CorrectCollectDto> getOrderCorrectCollect(Date correctDate);

    ABCOrderCorrectionDto findOrderCorrectByOrderId(Long OrderId, int type, boolean notifyFlag);

    int deleteOrderCorrect(String orderNum, int orderCorrectionType);

    List<ABCOrderCorrectionDto> batchGetCollectsByConditions(Long appId, int type, Date startTime, Date endTime, int status) throws BizException;

    /**
     * Filters only by type and time range, without the appId and status that the list query takes.
     */
    int countByConditons(int type, Date startTime, Date endTime) throws BizException;

    int deleteOrderCorrectByNum(String orderNum);

    int deleteOrderCorrectById(Long orderId);
}

/*
 * Declares calls on payback records: create one, update its status, look one up by order id, and
 * list them by app and time window with a separate count.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAmbAlipayPaybackService {

    DubboResult<AmbAlipayPaybackDto> createAlipayPayBackRecord(AmbAlipayPaybackDto ambAlipayPaybackDto);


    /**
     * Both keys are Strings, refund batch number first, so swapped arguments still compile without
     * warning.
     */
    boolean updateStatus(String refundBatchNo, String paybackNo);

    AmbAlipayPaybackDto findByOrderId(Long orderId);

    /**
     * 支付宝退款接口
     *
     * @param appId
     * @param pageNo
     * @param pageSize
     * @param startTime
     * @param endTime
     * @return
     */
    List<AmbAlipayPaybackDto> findPageList(String appId, Integer pageNo, Integer pageSize, String startTime, String endTime);

    Long findPageCount(String appId, String startTime, String endTime);
}

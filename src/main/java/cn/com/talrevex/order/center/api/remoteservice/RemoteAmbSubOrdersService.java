/*
 * Remote contract over sub-orders addressed by subId: five calls answer an Integer and one returns
 * the sub-order dto, each wrapped in a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice;

import cn.com.talrevex.order.center.api.dto.AmbSubOrdersDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 *
 * 代付子订单（AMB是代付中心的缩写）  操作
 *
 */
public interface RemoteAmbSubOrdersService {

    DubboResult<Integer> updateSettleStatusWaitSettleBySubId(Long subId);

    DubboResult<AmbSubOrdersDto> findSubOrderById(Long subId);

    DubboResult<Integer> updateSettleStatusSettleBySubId(Long subId);

    DubboResult<Integer> updateRemarkBySubId(Long subId, String remark);

    /**
     * The only call here that takes an amount, consumerPayBackPrice, alongside subId.
     */
    DubboResult<Integer> updateSettleStatusNoneBySubId(Long subId, Long consumerPayBackPrice);

    DubboResult<Integer> updateShipStatus4ReceivedAtCreate(Long subId);

}

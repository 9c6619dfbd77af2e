/*
 * Two void forced transitions by orderId and consumerId, plus getOpTypeItem, which returns an
 * Integer for an ItemKey.
 */
package cn.com.talrevex.order.center.api.remoteservice.flowwork;

import cn.com.talrevex.service.domain.vo.ItemKey;

public interface RemoteConsumeCreditsFlowWorkerService {

    void forceKillOrderComplete(Long orderId, Long consumerId) throws Exception;

    void forceMakeTofail(Long orderId, Long consumerId) throws Exception;

    Integer getOpTypeItem(ItemKey key);
}

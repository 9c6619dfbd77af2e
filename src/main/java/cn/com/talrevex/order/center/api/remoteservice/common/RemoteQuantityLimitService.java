/*
 * Quantity limit checks and counters keyed by ItemKey, plus prize locking in which lockPrize
 * returns a MemLockDto and unlockPrize takes the same ids with a ticket string.
 */
package cn.com.talrevex.order.center.api.remoteservice.common;

import cn.com.talrevex.order.center.api.dto.MemLockDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

public interface RemoteQuantityLimitService {

    Integer getQuantityLimitItemRemaining(ItemKey itemKey);

    Boolean deleteCounterByItemkey(ItemKey itemKey) throws Exception;

    Boolean addCounter(ItemKey itemKey);

    boolean chargeMode(String chargeMode);

    Boolean subtractCounter(ItemKey itemKey) throws Exception;

    Boolean isQuantityLimitItem(ItemKey itemKey);

    Boolean isLimit(ItemKey itemKey);

    String getKey(ItemKey itemKey) throws Exception;

    Integer countOrder(ItemKey itemKey) throws Exception;

    Integer getLimit(ItemKey itemKey);

    /**
     * Takes the activity and prize ids that unlockPrize later receives along with the ticket.
     */
    MemLockDto lockPrize(Long operatingActivityId, Long prizeId);

    void unlockPrize(Long operatingActivityId, Long prizeId, String ticket);
}

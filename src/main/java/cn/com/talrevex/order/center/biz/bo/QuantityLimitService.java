/*
 * Enforces per-item quantity limits keyed by ItemKey: checking whether an item is limited, and
 * reading its limit, order count and remaining amount. It can also add to, subtract from or delete
 * an item's counter, and lock or unlock a prize for a consumer's order.
 */
package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.MemLockDto;
import cn.com.talrevex.service.domain.vo.ItemKey;

public interface QuantityLimitService{

    Integer getQuantityLimitItemRemaining(ItemKey itemKey);

    Boolean deleteCounterByItemkey(ItemKey itemKey) throws Exception;

    Boolean addCounter(ItemKey itemKey);

    /**
     * 队列是否开启判定
     *
     * @param chargeMode chargeMode
     * @return boolean boolean
     */
    boolean chargeMode(String chargeMode);

    Boolean subtractCounter(ItemKey itemKey) throws Exception;

    Boolean isQuantityLimitItem(ItemKey itemKey);

    Boolean isLimit(ItemKey itemKey);

    String getKey(ItemKey itemKey) throws Exception;

    Integer countOrder(ItemKey itemKey)throws Exception;

    Integer getLimit(ItemKey itemKey);

    MemLockDto lockPrize(Long operatingActivityId,Long prizeId);

    /**
     * Unlocking takes the redis key of the remaining count alongside the consumer and order ids.
     */
    void unlockPrize(Long operatingActivityId,Long prizeId,String ticket);

}

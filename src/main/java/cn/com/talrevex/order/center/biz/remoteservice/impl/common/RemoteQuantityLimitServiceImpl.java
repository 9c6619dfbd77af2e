/*
 * Spring service that exposes quantity-limit checks and counters for items, plus prize locking, by
 * forwarding each call to the injected QuantityLimitService. Most methods take an ItemKey and
 * return the delegate's result unchanged, including null Boolean or Integer values, which are
 * never unboxed here.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.common;

import cn.com.talrevex.order.center.api.dto.MemLockDto;
import cn.com.talrevex.order.center.api.remoteservice.common.RemoteQuantityLimitService;
import cn.com.talrevex.order.center.biz.bo.QuantityLimitService;
import cn.com.talrevex.service.domain.vo.ItemKey;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteQuantityLimitServiceImpl implements RemoteQuantityLimitService{

	@Autowired
	private QuantityLimitService quantityLimitService;

	@Override
	public Integer getQuantityLimitItemRemaining(ItemKey itemKey){
		return quantityLimitService.getQuantityLimitItemRemaining(itemKey);
	}

	/**
	 * Counter deletion and subtraction declare throws Exception, so delegate failures reach the
	 * caller; addCounter declares none.
	 */
	@Override
	public Boolean deleteCounterByItemkey(ItemKey itemKey) throws Exception{
		return quantityLimitService.deleteCounterByItemkey(itemKey);
	}

	@Override
	public Boolean addCounter(ItemKey itemKey){
		return quantityLimitService.addCounter(itemKey);
	}

	/**
	 * The only method here keyed by a charge mode string rather than an ItemKey, and it returns a
	 * primitive boolean.
	 */
	@Override
	public boolean chargeMode(String chargeMode){
		return quantityLimitService.chargeMode(chargeMode);
	}

	@Override
	public Boolean subtractCounter(ItemKey itemKey) throws Exception{
		return quantityLimitService.subtractCounter(itemKey);
	}

	@Override
	public Boolean isQuantityLimitItem(ItemKey itemKey){
		return quantityLimitService.isQuantityLimitItem(itemKey);
	}

	@Override
	public Boolean isLimit(ItemKey itemKey){
		return quantityLimitService.isLimit(itemKey);
	}

	@Override
	public String getKey(ItemKey itemKey) throws Exception{
		return quantityLimitService.getKey(itemKey);
	}

	@Override
	public Integer countOrder(ItemKey itemKey) throws Exception{
		return quantityLimitService.countOrder(itemKey);
	}

	@Override
	public Integer getLimit(ItemKey itemKey){
		return quantityLimitService.getLimit(itemKey);
	}

	/**
	 * lockPrize returns the delegate's MemLockDto as is; unlockPrize takes the same activity and
	 * prize ids plus a ticket string.
	 */
	@Override
	public MemLockDto lockPrize(Long operatingActivityId, Long prizeId) {
		return quantityLimitService.lockPrize(operatingActivityId,prizeId);
	}

	@Override
	public void unlockPrize(Long operatingActivityId, Long prizeId, String ticket) {
		quantityLimitService.unlockPrize(operatingActivityId,prizeId,ticket);
	}
}

/*
 * Spring service that exposes an app's daily trading counter through three calls, read, reset and
 * increment, each forwarded to the injected AppTradingLimit with the app id.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.common;

import cn.com.talrevex.order.center.api.remoteservice.common.RemoteAppTradingLimitService;
import cn.com.talrevex.order.center.biz.bo.AppTradingLimit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAppTradingLimitServiceImpl implements RemoteAppTradingLimitService {

	@Autowired
	private AppTradingLimit appTradingLimit;
	@Override
	public Integer getTodayTradingCount(Long appId) {
		return appTradingLimit.getTodayTradingCount(appId);
	}

	/**
	 * Reset and increment return nothing, so callers learn the new count only by calling
	 * getTodayTradingCount afterwards.
	 */
	@Override
	public void resetTodayTradingCount(Long appId) {
		appTradingLimit.resetTodayTradingCount(appId);
	}

	@Override
	public void addTrading(Long appId) {
		appTradingLimit.addTrading(appId);
	}

}

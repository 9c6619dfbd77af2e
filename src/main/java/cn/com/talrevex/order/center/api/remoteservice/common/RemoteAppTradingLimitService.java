/*
 * Reads, resets and adds to a trading count, each call keyed only by appId.
 */
package cn.com.talrevex.order.center.api.remoteservice.common;

public interface RemoteAppTradingLimitService {

    Integer getTodayTradingCount(Long appId);

    void resetTodayTradingCount(Long appId);

    void addTrading(Long appId);
}

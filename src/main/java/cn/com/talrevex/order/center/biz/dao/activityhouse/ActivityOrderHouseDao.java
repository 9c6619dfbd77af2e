/*
 * Queries that take no table suffix: order numbers matching an expiration time (passed as a
 * String) for an activity type, and a consumer's option ids per app and activity type.
 */
package cn.com.talrevex.order.center.biz.dao.activityhouse;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ActivityOrderHouseDao {

    List<String> findByExpirationTime(@Param("expirationTime") String expirationTime, @Param("activityType") String activityType);

    List<Long> findOptionIds(@Param("consumerId") Long consumerId, @Param("appId") Long appId, @Param("activityType") String activityType);
}

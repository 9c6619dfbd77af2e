/*
 * MyBatis mapper for activity orders stored across suffixed tables, where every method except
 * insert takes a suffix that picks the table. Orders are inserted, read back by order number, and
 * then moved through states by the update methods. These updates record the result of deducting
 * credits and of adding credits, the exchange status, developer bizIds and a main order number.
 * Count and list queries report one consumer's joins per activity and the option ids that consumer
 * picked.
 */
package cn.com.talrevex.order.center.biz.dao.activity;

import cn.com.talrevex.order.center.biz.entity.ActivityOrderEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ActivityOrderDao {

    void insert(ActivityOrderEntity activityOrderEntity);

    ActivityOrderEntity find(@Param("suffix") String suffix, @Param("orderNum") String orderNum);

    /**
     * Records a successful credit deduction: it writes the chosen option's fields (id, name, type,
     * face price, app item, item, gid, gtype, coupon) and the new consumeCreditsStatus to the row
     * matched by suffix and orderNum.
     */
    int updateCreditsSuccess(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("activityOptionId") Long activityOptionId,
                             @Param("activityOptionName") String activityOptionName, @Param("activityOptionType") String activityOptionType,
                             @Param("facePrice") String facePrice, @Param("appItemId") Long appItemId, @Param("itemId") Long itemId,
                             @Param("gid") Long gid, @Param("gtype") String gtype, @Param("couponId") Long couponId,
                             @Param("consumeCreditsStatus") int consumeCreditsStatus);

    /**
     * Failure form of updateCreditsSuccess: it takes the same option fields plus the three error
     * texts error4admin, error4developer and error4consumer.
     */
    int updateCreditsFail(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("activityOptionId") Long activityOptionId,
                          @Param("activityOptionName") String activityOptionName, @Param("activityOptionType") String activityOptionType,
                          @Param("facePrice") String facePrice, @Param("appItemId") Long appItemId, @Param("itemId") Long itemId,
                          @Param("gid") Long gid, @Param("gtype") String gtype, @Param("couponId") Long couponId,
                          @Param("error4admin") String error4admin, @Param("error4developer") String error4developer,
                          @Param("error4consumer") String error4consumer, @Param("consumeCreditsStatus") int consumeCreditsStatus);

    /**
     * Same shape as updateCreditsSuccess, but it writes addCreditsStatus instead of
     * consumeCreditsStatus.
     */
    int updateAddCreditsSuccess(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("activityOptionId") Long activityOptionId,
                                @Param("activityOptionName") String activityOptionName, @Param("activityOptionType") String activityOptionType,
                                @Param("facePrice") String facePrice, @Param("appItemId") Long appItemId, @Param("itemId") Long itemId,
                                @Param("gid") Long gid, @Param("gtype") String gtype, @Param("couponId") Long couponId,
                                @Param("addCreditsStatus") int addCreditsStatus);

    /**
     * Failure form of updateAddCreditsSuccess, taking the three error texts alongside
     * addCreditsStatus.
     */
    int updateAddCreditsFail(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("activityOptionId") Long activityOptionId,
                             @Param("activityOptionName") String activityOptionName, @Param("activityOptionType") String activityOptionType,
                             @Param("facePrice") String facePrice, @Param("appItemId") Long appItemId, @Param("itemId") Long itemId,
                             @Param("gid") Long gid, @Param("gtype") String gtype, @Param("couponId") Long couponId,
                             @Param("error4admin") String error4admin, @Param("error4developer") String error4developer,
                             @Param("error4consumer") String error4consumer, @Param("addCreditsStatus") int addCreditsStatus);

    /**
     * Changes only exchangeStatus on the row matched by suffix and orderNum.
     */
    int updateExchangeStatus(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("exchangeStatus") int exchangeStatus);

    /**
     * Stores a bizId on the order; updateAddDeveloperBizId below is a separate setter that is
     * paired by name with the updateAdd methods.
     */
    int updateDeveloperBizId(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("bizId") String bizId);

    int updateAddDeveloperBizId(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("bizId") String bizId);

    /**
     * Links this activity order to a main order number.
     */
    int updateMainOrderNum(@Param("suffix") String suffix, @Param("orderNum") String orderNum, @Param("mainOrderNum") String mainOrderNum);

    /**
     * Counts one consumer's orders in the suffix table for a single activity id and activity type.
     */
    int countConsumerJoinNum(@Param("suffix") String suffix, @Param("consumerId") long consumerId, @Param("talrevexActivityId") long talrevexActivityId, @Param("activityType") String activityType);

    /**
     * List form of the count above, matching any of several activity ids.
     */
    List<ActivityOrderEntity> findConsumerJoinList(@Param("suffix") String suffix, @Param("consumerId") long consumerId, @Param("talrevexActivityIds") List<Long> talrevexActivityIds, @Param("activityType") String activityType);

    /**
     * Batch lookup that searches only the one suffix table, so order numbers stored in other
     * tables are not returned.
     */
    List<ActivityOrderEntity> findByOrderNums(@Param("suffix") String suffix, @Param("orderNums") List<String> orderNums);

    /**
     * Unlike the other methods, the suffix comes last; the query returns option ids for a consumer
     * within one app and activity type.
     */
    List<Long> findOptionIds(@Param("consumerId") Long consumerId, @Param("appId") Long appId, @Param("activityType") String activityType, @Param("suffix") String suffix);

}

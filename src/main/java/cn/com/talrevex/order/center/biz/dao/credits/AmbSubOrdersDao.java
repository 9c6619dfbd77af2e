/*
 * Creates sub-orders and then changes one sub-order, keyed by subId, through separate update
 * methods for the wait-settle, settle and none settlement states. Only the none update also
 * records a consumer payback price. The remaining updates set a remark or mark shipping received
 * at create.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.amb.AmbSubOrdersEntity;

import org.apache.ibatis.annotations.Param;

public interface AmbSubOrdersDao {

	int createSubOrders(AmbSubOrdersEntity ambSubOrdersEntity);

	int updateSettleStatusWaitSettleBySubId(@Param("subId") Long subId);

	AmbSubOrdersEntity findSubOrderById(@Param("subId") Long subId);

	int updateSettleStatusSettleBySubId(@Param("subId") Long subId);

	int updateRemarkBySubId(@Param("subId") Long subId, @Param("remark") String remark);

	int updateSettleStatusNoneBySubId(@Param("subId") Long subId, @Param("consumerPayBackPrice") Long consumerPayBackPrice);

	int updateShipStatus4ReceivedAtCreate(@Param("subId") Long subId);
}

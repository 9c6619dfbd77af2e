/*
 * Creates pay-channel order records, reads one back by its id, and sets a payback amount, given as
 * Long money, on the record with that id.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.amb.AmbPaychannelOrdersEntity;

import org.apache.ibatis.annotations.Param;

public interface AmbPaychannelOrdersDao {

	int createAmbPayChannelOrder(AmbPaychannelOrdersEntity ambPaychannelOrdersEntity);

	AmbPaychannelOrdersEntity findById(@Param("id") Long id);

	int updatePayBackMoneyByIdAndStatusSuccess(@Param("id") Long id, @Param("money") Long money);
	
}

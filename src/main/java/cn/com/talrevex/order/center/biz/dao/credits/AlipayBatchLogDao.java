/*
 * Inserts Alipay batch log entities, updates them from a whole entity, and finds one by its
 * batchNo.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.log.AlipayBatchLogEntity;

import org.apache.ibatis.annotations.Param;

public interface AlipayBatchLogDao {

	void insert(AlipayBatchLogEntity alipayBatchLogEntity);

	void update(AlipayBatchLogEntity alipayBatchLogEntity);
	
	AlipayBatchLogEntity findByBatchNo(@Param("batchNo") String batchNo);

}

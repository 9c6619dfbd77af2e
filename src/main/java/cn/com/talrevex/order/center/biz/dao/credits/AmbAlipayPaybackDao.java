/*
 * Writes one Alipay payback record per call from the given entity.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.amb.AmbAlipayPaybackEntity;

public interface AmbAlipayPaybackDao {

	void createAlipayPayBackRecord(AmbAlipayPaybackEntity ambalipaypayback);
	
}

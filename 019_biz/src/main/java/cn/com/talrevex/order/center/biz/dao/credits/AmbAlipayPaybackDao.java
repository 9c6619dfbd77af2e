package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.AmbAlipayPaybackEntity;

public interface AmbAlipayPaybackDao {

	void createAlipayPayBackRecord(AmbAlipayPaybackEntity ambalipaypayback);
	
}

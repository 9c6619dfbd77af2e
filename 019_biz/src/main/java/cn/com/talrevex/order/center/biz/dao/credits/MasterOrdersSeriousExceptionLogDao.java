package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.OrdersSeriousExcetpionEntity;

public interface MasterOrdersSeriousExceptionLogDao {

	void insert(OrdersSeriousExcetpionEntity ordersSeriousExcetpion);
}

/*
 * MyBatis mapper for guess orders: each read or insert takes a tbSuffix naming the table the row
 * lives in.
 */
package cn.com.talrevex.order.center.biz.dao.guess;

import cn.com.talrevex.order.center.biz.entity.temp.GuessOrdersEntity;

import org.apache.ibatis.annotations.Param;

public interface GuessOrdersDao {

	GuessOrdersEntity findById(@Param("id") Long id, @Param("tbSuffix") String tbSuffix);

	void insert(GuessOrdersEntity guessOrders, @Param("tbSuffix") String tbSuffix);

}

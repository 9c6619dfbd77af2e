/*
 * MyBatis mapper that inserts a game order entity and finds one by its id.
 */
package cn.com.talrevex.order.center.biz.dao.game;

import cn.com.talrevex.order.center.biz.entity.temp.GameOrdersEntity;

import org.apache.ibatis.annotations.Param;

public interface GameOrdersDao {

	void insert(GameOrdersEntity gameOrders);

	GameOrdersEntity findById(@Param("id") Long id);

}

/*
 * Serves order read queries from the ORDER_HOUSE schema. Each method calls an inherited select
 * helper with a statement id equal to its own name. Lists come back unchanged, while single counts
 * arrive as Object and are converted by rendering them as text and parsing that as Long or
 * Integer. Map-driven queries pass the caller's map straight through.
 */
package cn.com.talrevex.order.center.biz.dao.orders.bigtable.impl;

import cn.com.talrevex.order.center.api.dto.orders.ActivityOrdersDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.bigtable.OrdersReadDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrdersReadDaoImpl extends TradeBaseDao implements OrdersReadDao {

	@Override
	public List<OrdersEntity> findPageByDeveloperBizId(int offset, int max, String developerBizId) {
		Map<String,Object> paramMap = new HashMap<>();
		paramMap.put("offset", offset);
		paramMap.put("max", max);
		paramMap.put("developerBizId", developerBizId);
		return this.selectList("findPageByDeveloperBizId",paramMap);
	}

	@Override
	public Long getCountByDeveloperBizId(String developerBizId) {
		// developerBizId is passed bare, not in a map. Converting through toString lets any
		// numeric type the statement returns become a Long; a result of 12 gives Long 12.
		Object obj = this.selectOne("getCountByDeveloperBizId",developerBizId);
		return Long.valueOf(obj.toString());
	}

	@Override
	public List<ActivityOrdersDto> findActivityOrdersPageForAdmin(Map<String, Object> queryMap) {
		return this.selectList("findActivityOrdersPageForAdmin",queryMap);
	}

	@Override
	public Integer findActivityOrdersPageCountForAdmin(Map<String, Object> queryMap) {
		Object obj = this.selectOne("findActivityOrdersPageCountForAdmin",queryMap);
		// The count text is parsed as an Integer rather than a Long, matching the Integer return
		// type of the interface.
		return Integer.valueOf(obj.toString());
	}

    @Override
    public Integer countItemNum(long itemId, Date startTime) {
        Map<String, Object> paramMap = new HashMap<>();
        // itemId is autoboxed to Long in the map, and startTime goes through unchanged.
        paramMap.put("itemId", itemId);
        paramMap.put("startTime", startTime);
        Object obj = this.selectOne("countItemNum", paramMap);
        // Parsing as Integer means a count above Integer.MAX_VALUE throws NumberFormatException
        // instead of being returned.
        return Integer.valueOf(obj.toString());
    }

    /**
     * The status queries return order ids only. The caller's map is passed as it is, so every key
     * the caller adds reaches the statement.
     */
    @Override
    public List<Long> findWaitAuditOrders(Map<String, Object> queryMap) {
        return this.selectList("findWaitAuditOrders",  queryMap);
    }

    @Override
    public List<Long> findWaitShippOrders(Map<String, Object> queryMap) {
        return this.selectList("findWaitShippOrders",  queryMap);
    }

    @Override
    public List<Long> findTimeoutOrders(Map<String, Object> queryMap) {
        return this.selectList("findTimeoutOrders",  queryMap);
    }

    @Override
    public List<Long> findLotteryTimeoutOrders(Map<String, Object> queryMap) {
        return this.selectList("findLotteryTimeoutOrders",  queryMap);
    }

    @Override
    public List<Long> findVirtualOrders(Map<String, Object> queryMap) {
        return this.selectList("findVirtualOrders",  queryMap);
    }

    @Override
    public List<Long> findKillOrders(Map<String, Object> queryMap) {
        return this.selectList("findKillOrders",  queryMap);
    }

    @Override
	protected DatabaseSchema chooseSchema() {
		return DatabaseSchema.ORDER_HOUSE;
	}

}

/*
 * Reads consumer order rows from sharded order tables in the ORDERS_CONSUMER schema. Most lookups
 * pass consumerId to the inherited getTableName, which returns a parameter map that already holds
 * that consumer's shard table name. They then add the key values and run one named statement.
 * findByOrderNum recovers the shard from four characters inside the order number instead, and
 * findAllByOrderNums routes by appId through TableHelper.
 */
package cn.com.talrevex.order.center.biz.dao.orders.consumer.impl;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.ConsumerOrderBaseDao;
import cn.com.talrevex.order.center.biz.dao.orders.consumer.OrdersSimpleDao;
import cn.com.talrevex.order.center.biz.entity.orders.OrdersEntity;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrdersSimpleDaoImpl extends ConsumerOrderBaseDao implements OrdersSimpleDao {
    @Override
    public OrdersEntity find(Long id, Long consumerId) {
        //得到分表名
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("id", id);
        return this.selectOne("find", paramMap);
    }

    @Override
    public OrdersEntity findByOrderNum(String orderNum) {
        // An order number without "C" carries no shard suffix, so it is rejected before any query
        // runs. A null orderNum fails here with a NullPointerException.
        if (!orderNum.contains("C")){
            throw new RuntimeException("此订单号不能查询此库");
        }
        // 订单号中"C"之后的4位为分表后缀
        int cindex = orderNum.indexOf("C");
        // Only the first "C" counts. For "AB12C0007XY", cindex is 4 and substring(5, 9) gives the
        // suffix "0007". Fewer than four characters after the "C" makes substring throw
        // StringIndexOutOfBoundsException.
        String tableSuffix = orderNum.substring(cindex + 1, cindex + 5);
        Map<String, Object> paramMap = new HashMap<String,Object>();
        paramMap.put("orderNum", orderNum);
        // This map is built by hand with only orderNum and the table name, because no consumerId
        // is available to seed it.
        paramMap.put("tableName", getTableNameBySuffix(tableSuffix));
        return this.selectOne("findByOrderNum", paramMap);
    }

    @Override
    public List<OrdersEntity> findAllByIds(List<Long> ids, Long consumerId) {
        //得到分表名
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("ids", ids);
        // consumerId is both the routing key for the table and a parameter of the statement
        // itself.
        paramMap.put("consumerId", consumerId);
        return this.selectList("findAllByIds", paramMap);
    }

    @Override
    public OrdersEntity select4updatelock(Long orderId, Long consumerId) {
        Map<String, Object> paramMap = this.getTableName(consumerId);
        paramMap.put("orderId", orderId);
        return this.selectOne("select4updatelock", paramMap);
    }

    public List<OrdersDto> findAllByOrderNums(Long appId,List<String> orderNums){
        // The suffix map here is derived from appId, not from a consumer, so this lookup reaches
        // its table by a different route than the other methods.
        Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(appId);
        paramMap.put("orderNums", orderNums);
        return this.selectList("findAllByOrderNums", paramMap);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        // Tells the inherited base DAO which schema these statements run against.
        return DatabaseSchema.ORDERS_CONSUMER;
    }
}

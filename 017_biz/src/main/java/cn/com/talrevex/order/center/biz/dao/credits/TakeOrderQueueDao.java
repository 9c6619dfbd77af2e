/*
 * MyBatis mapper for take-order queue rows: inserts one entity and counts rows that share a batch
 * id.
 */
package cn.com.talrevex.order.center.biz.dao.credits;

import cn.com.talrevex.order.center.biz.entity.TakeOrderQueueEntity;

import org.apache.ibatis.annotations.Param;

public interface TakeOrderQueueDao {

    int insert(TakeOrderQueueEntity takeOrderQueueEntity);

    int countByBatchId(@Param("batchId") String batchId);

}

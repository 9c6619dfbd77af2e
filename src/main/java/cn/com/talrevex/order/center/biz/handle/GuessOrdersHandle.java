/*
 * Finds a guess order by id in the shard table chosen from the consumer id by
 * BaseOrderTool.getTableSuffix.
 */
package cn.com.talrevex.order.center.biz.handle;

import cn.com.talrevex.order.center.biz.dao.BaseOrderTool;
import cn.com.talrevex.order.center.biz.dao.guess.GuessOrdersDao;
import cn.com.talrevex.order.center.biz.entity.temp.GuessOrdersEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** Guess orders, sharded by consumer into guess_orders_XXXX (suffix = consumer id % 1024, four digits). */
@Component
public class GuessOrdersHandle {

    @Autowired
    private GuessOrdersDao guessOrdersDao;

    /**
     * Argument order differs from the DAO: the consumer id comes first here, the order id first
     * there.
     */
    public GuessOrdersEntity findById(Long consumerId, Long id) {
        return guessOrdersDao.findById(id, BaseOrderTool.getTableSuffix(consumerId));
    }
}

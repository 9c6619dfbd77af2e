/*
 * Writes notify queue records through the inherited insert helper under the statement id insert.
 * chooseSchema always reports the CREDITS schema, and Spring registers the class as the bean
 * notifyQueueDAO.
 */
package cn.com.talrevex.order.center.biz.dao.notify.impl;

import cn.com.talrevex.order.center.biz.dao.DatabaseSchema;
import cn.com.talrevex.order.center.biz.dao.TradeBaseDao;
import cn.com.talrevex.order.center.biz.dao.notify.NotifyQueueDao;
import cn.com.talrevex.order.center.biz.entity.consumer.NotifyQueueEntity;

import org.springframework.stereotype.Repository;

@Repository("notifyQueueDAO")
public class NotifyQueueDaoImpl extends TradeBaseDao implements NotifyQueueDao {

    @Override
    public void insert(NotifyQueueEntity nq) {
        this.insert("insert", nq);
    }


    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}

/*
 * Checks that exchange records are written into the consumer's shard table and that each insert or
 * update publishes a message on the crecord topic. The test starts a message consumer before any
 * write, so that no message is missed. It writes through the remote service, then checks the rows
 * directly in the shard with JDBC and through the service's finders. Finally it waits for the
 * messages and stops the consumer in finally.
 */
package cn.com.talrevex.order.center.it;

import cn.com.talrevex.order.center.api.dto.crecord.ConsumerExchangeRecordDto;
import cn.com.talrevex.order.center.api.remoteservice.crecord.RemoteConsumerExchangeRecordService;
import cn.com.talrevex.order.center.biz.service.message.MessageConsumer;
import cn.com.talrevex.order.center.biz.service.message.MessageService;
import cn.com.talrevex.order.center.biz.support.TopicConstant;
import cn.com.talrevex.trade.center.common.util.TableHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jdbc.core.JdbcTemplate;

import javax.sql.DataSource;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job O17: a consumer's exchange records in consumer_exchange_record_<consumer id % 1024>; each write sends the crecord sync message. */
class ConsumerExchangeRecordTest extends RemoteServiceTestBase {

    @Autowired
    @Qualifier("crecordDataSource")
    private DataSource crecord;
    @Autowired
    private MessageService messageService;
    @Autowired
    private TopicConstant topicConstant;

    /**
     * Inserts a record of app 1 with fixed type 1 and relation type 2; a null overDue leaves it
     * without expiry.
     */
    private ConsumerExchangeRecordDto insert(long consumerId, long relationId, Date overDue) {
        ConsumerExchangeRecordDto record = new ConsumerExchangeRecordDto();
        record.setConsumerId(consumerId);
        record.setAppId(1L);
        record.setType(1);
        record.setRelationId(relationId);
        record.setRelationType(2);
        record.setOverDue(overDue);
        return call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class, "insert", record);
    }

    @Test
    void recordsAreKeptInTheConsumerShardAndEachWriteIsAnnounced() throws Exception {
        long consumerId = newConsumerId();
        // A copy-on-write list is used, since the message consumer adds to it on its own thread
        // while the test reads it.
        List<String> messages = new CopyOnWriteArrayList<>();
        // A group name unique to the consumer id keeps this subscription separate from other runs.
        MessageConsumer consumer = messageService.consumer("i3-test-" + consumerId, topicConstant.getTopicCrecord(), messages::add);
        consumer.start();
        try {
            ConsumerExchangeRecordDto valid = insert(consumerId, 7L, null);
            // Expired one minute ago, so this is the invalid record below.
            ConsumerExchangeRecordDto expired = insert(consumerId, 8L, new Date(System.currentTimeMillis() - 60_000L));
            assertTrue(expired.getId() > valid.getId(), "ids come from the sequence");
            // Sets order id 99 on the valid record; this is the third write and so the third
            // message.
            assertEquals(1, call(Integer.class, RemoteConsumerExchangeRecordService.class, "updateOrderId", valid.getId(), 99L, consumerId));

            // The table suffix comes from TableHelper for this consumer id, so both rows are in
            // the same shard.
            Long rows = new JdbcTemplate(crecord).queryForObject("select count(*) from consumer_exchange_record_"
                    + TableHelper.getTableSuffix(consumerId) + " where consumer_id = ?", Long.class, consumerId);
            assertEquals(2, rows);
            assertEquals(valid.getId(), call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class, "findByOrderId", 99L, consumerId).getId());
            assertEquals(expired.getId(), call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class,
                    "findByRelationIdAndType", 8L, 2, consumerId).getId());

            // Only the record without expiry is valid; the expired one is what
            // findOneRecordInvalid returns.
            List<ConsumerExchangeRecordDto> validOnes = call(new TypeReference<List<ConsumerExchangeRecordDto>>() {},
                    RemoteConsumerExchangeRecordService.class, "findConsumerExchangeRecordValid", Collections.singletonMap("consumerId", consumerId), consumerId);
            assertEquals(1, validOnes.size());
            assertEquals(valid.getId(), validOnes.get(0).getId());
            assertEquals(expired.getId(), call(ConsumerExchangeRecordDto.class, RemoteConsumerExchangeRecordService.class,
                    "findOneRecordInvalid", consumerId).getId());

            // Messages arrive asynchronously, so the test polls every 200 ms for up to 30 seconds
            // before asserting the count.
            long deadline = System.currentTimeMillis() + 30_000L;
            while (countFor(messages, consumerId) < 3 && System.currentTimeMillis() < deadline) {
                Thread.sleep(200);
            }
            assertEquals(3, countFor(messages, consumerId), "two inserts and one update are announced");
        } finally {
            consumer.stop();
        }
    }

    /**
     * Parses each message as JSON and counts those for this consumer, since the topic may carry
     * other consumers' messages.
     */
    private static long countFor(List<String> messages, long consumerId) {
        return messages.stream().map(JSON::parseObject).filter(m -> m.getLongValue("consumerId") == consumerId).count();
    }
}

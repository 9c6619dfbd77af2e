// Stand-in for the maker's consumer service of the main service centre (not on any registry): consumers from the mall data, with their credits.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.ConsumerDO;
import cn.com.talrevex.service.exception.StatusException;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteConsumerService")
public class RemoteConsumerService {

    private final Map<Long, ConsumerDO> consumers = new ConcurrentHashMap<>();

    public RemoteConsumerService(MallData mallData) {
        for (ConsumerDO consumer : mallData.section("consumers", ConsumerDO.class)) {
            save(consumer);
        }
    }

    public void save(ConsumerDO consumer) {
        consumers.put(consumer.getId(), MallData.copy(consumer));
    }

    public ConsumerDO find(Long id) {
        return id == null ? null : MallData.copy(consumers.get(id));
    }

    /** Takes credits from the consumer; refused when the consumer has fewer. */
    public synchronized void decrementCredits(long consumerId, long credits) {
        ConsumerDO consumer = existing(consumerId);
        long balance = consumer.getCredits() == null ? 0L : consumer.getCredits();
        if (balance < credits) {
            throw new StatusException(0, "consumer " + consumerId + " has " + balance + " credits, less than " + credits);
        }
        setCredits(consumer, balance - credits);
    }

    /** Gives credits back to the consumer. */
    public synchronized void increaseCredits(Long consumerId, Long credits) {
        ConsumerDO consumer = existing(consumerId);
        long balance = consumer.getCredits() == null ? 0L : consumer.getCredits();
        setCredits(consumer, balance + (credits == null ? 0L : credits));
    }

    /** Sets the consumer's credits to the balance the developer reported. */
    public synchronized void updateCredits(Long consumerId, Long credits) {
        setCredits(existing(consumerId), credits);
    }

    private ConsumerDO existing(Long consumerId) {
        ConsumerDO consumer = consumerId == null ? null : consumers.get(consumerId);
        if (consumer == null) {
            throw new IllegalArgumentException("no consumer " + consumerId);
        }
        return consumer;
    }

    private void setCredits(ConsumerDO consumer, Long credits) {
        ConsumerDO changed = MallData.copy(consumer);
        changed.setCredits(credits);
        consumers.put(changed.getId(), changed);
    }
}

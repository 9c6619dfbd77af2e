/*
 * Owns one KafkaProducer that all callers share for the life of the Spring context and sends each
 * body synchronously. It also creates MessageConsumer objects that reuse its bootstrap servers and
 * group prefix. destroy closes only the producer; this class does not track the consumers it
 * makes, so whoever holds them starts and stops them.
 */
package cn.com.talrevex.order.center.biz.service.message;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerConfig;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

/** Publishes a message body on a Kafka topic (the order-create, supplier-request, event and sync topics). */
@Service
public class MessageService implements DisposableBean {

    private static final Logger log = LoggerFactory.getLogger(MessageService.class);

    private final KafkaProducer<String, String> producer;
    private final String bootstrapServers;
    private final String groupPrefix;

    public MessageService(@Value("${kafka.bootstrap.servers}") String bootstrapServers,
                          @Value("${kafka.consumer.group}") String groupPrefix) {
        this.bootstrapServers = bootstrapServers;
        this.groupPrefix = groupPrefix;
        Properties props = new Properties();
        props.put(ProducerConfig.BOOTSTRAP_SERVERS_CONFIG, bootstrapServers);
        // With acks=all the broker confirms a record only once every in-sync replica has it.
        props.put(ProducerConfig.ACKS_CONFIG, "all");
        props.put(ProducerConfig.KEY_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
        props.put(ProducerConfig.VALUE_SERIALIZER_CLASS_CONFIG, StringSerializer.class.getName());
        this.producer = new KafkaProducer<>(props);
    }

    public void sendMsg(String topic, String body) {
        try {
            // The record has no key, and get blocks the caller for up to 30 seconds waiting for
            // the broker's answer, so a normal return means the message was acknowledged.
            producer.send(new ProducerRecord<>(topic, body)).get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Any failure, including the timeout, is logged with the body and rethrown, so the
            // caller's own work fails along with it.
            log.error("message to topic {} not sent: {}", topic, body, e);
            throw new IllegalStateException("message to topic " + topic + " not sent", e);
        }
    }

    /** A consumer of the topic in the group {@code <kafka.consumer.group>-<name>}; it reads once started. */
    public MessageConsumer consumer(String name, String topic, java.util.function.Consumer<String> handler) {
        // Example: prefix orders and name sync give the group orders-sync. Consumers with
        // different names each receive every message of the topic, while consumers with the same
        // name share its partitions.
        return new MessageConsumer(bootstrapServers, groupPrefix + "-" + name, topic, handler);
    }

    @Override
    public void destroy() {
        producer.close();
    }
}

/*
 * Wraps one KafkaConsumer and one daemon thread. start creates and subscribes the consumer and
 * launches run; run polls and hands each record's value to the handler; stop wakes the consumer so
 * that run leaves its loop and closes it. Offsets are committed by hand after a whole batch has
 * been handled, so a crash in the middle of a batch replays that batch. start and stop are
 * synchronized and do nothing when the consumer is already in the requested state.
 */
package cn.com.talrevex.order.center.biz.service.message;

import org.apache.kafka.clients.consumer.ConsumerConfig;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.errors.WakeupException;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.time.Duration;
import java.util.Collections;
import java.util.Properties;
import java.util.function.Consumer;

/**
 * Reads one topic in its own thread and hands each message body to a handler; made by
 * {@link MessageService#consumer}. A group reads from its last committed message, a new group from the start of the
 * topic, so nothing published before the consumer joined is lost.
 */
public class MessageConsumer {

    private static final Logger log = LoggerFactory.getLogger(MessageConsumer.class);

    private final Properties props;
    private final String topic;
    private final Consumer<String> handler;
    /**
     * Used only by the run thread, except for wakeup in stop, which KafkaConsumer allows from
     * another thread; each start replaces it.
     */
    private KafkaConsumer<String, String> consumer;
    private Thread thread;

    MessageConsumer(String bootstrapServers, String groupId, String topic, Consumer<String> handler) {
        this.topic = topic;
        this.handler = handler;
        props = new Properties();
        props.put(ConsumerConfig.BOOTSTRAP_SERVERS_CONFIG, bootstrapServers);
        props.put(ConsumerConfig.GROUP_ID_CONFIG, groupId);
        props.put(ConsumerConfig.AUTO_OFFSET_RESET_CONFIG, "earliest");
        props.put(ConsumerConfig.ENABLE_AUTO_COMMIT_CONFIG, "false");
        props.put(ConsumerConfig.KEY_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());
        props.put(ConsumerConfig.VALUE_DESERIALIZER_CLASS_CONFIG, StringDeserializer.class.getName());
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        consumer = new KafkaConsumer<>(props);
        consumer.subscribe(Collections.singletonList(topic));
        thread = new Thread(this::run, "consumer-" + topic);
        // A daemon thread does not keep the JVM running, so the process can exit without stop, but
        // a batch cut short that way is read again.
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (thread == null) {
            return;
        }
        // wakeup makes a blocked or upcoming poll or commitSync throw WakeupException in the run
        // thread.
        consumer.wakeup();
        try {
            // Waits at most 10 seconds for run to finish its current batch and close the consumer;
            // thread is cleared even if run is still going.
            thread.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
    }

    private void run() {
        try {
            while (true) {
                ConsumerRecords<String, String> records = consumer.poll(Duration.ofMillis(500));
                for (ConsumerRecord<String, String> record : records) {
                    try {
                        // When a handler throws, its record is only logged. It still counts as
                        // handled and is committed with its batch, so it is not retried.
                        handler.accept(record.value());
                    } catch (Exception e) {
                        log.error("message of topic {} failed: {}", topic, record.value(), e);
                    }
                }
                // Committing only non-empty batches avoids a commit call after every idle 500 ms
                // poll.
                if (!records.isEmpty()) {
                    consumer.commitSync();
                }
            }
        } catch (WakeupException e) {
            log.info("consumer of topic {} stopped", topic);
        } finally {
            // Runs on the wakeup path and also on any other exception from poll or commitSync, and
            // that exception ends the thread.
            consumer.close();
        }
    }
}

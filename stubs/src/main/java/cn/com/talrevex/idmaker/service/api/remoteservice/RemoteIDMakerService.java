// Stand-in for the maker's id maker service (not on any registry): one increasing sequence per type.
package cn.com.talrevex.idmaker.service.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each sequence starts at the clock's milliseconds when first asked, so numbers stay above those handed out by an
 * earlier run (orders keep their ids in the database), and counts up by one.
 */
@Service("remoteIDMakerService")
public class RemoteIDMakerService {

    private final Map<String, AtomicLong> sequences = new ConcurrentHashMap<>();

    public DubboResult<Long> getNextID(String type) {
        AtomicLong sequence = sequences.computeIfAbsent(type, t -> new AtomicLong(System.currentTimeMillis()));
        return DubboResult.successResult(sequence.incrementAndGet());
    }
}

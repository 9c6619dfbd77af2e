// Stand-in for the pay centre's service of deduce details (not on any registry): the platform's money movements per order, kept in memory by id.
package cn.com.talrevex.paycenter.remoteservice;

import cn.com.talrevex.paycenter.dto.TalrevexDeduceDetailDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Service("remoteTalrevexDeduceDetailService")
public class RemoteTalrevexDeduceDetailService {

    private final AtomicLong ids = new AtomicLong();

    private final Map<Long, TalrevexDeduceDetailDto> details = new ConcurrentHashMap<>();

    /** Stores the detail under a new id, which is also set on the passed detail. */
    public void insert(TalrevexDeduceDetailDto detail) {
        detail.setId(ids.incrementAndGet());
        details.put(detail.getId(), MallData.copy(detail));
    }

    /** Sets the operation status of a stored detail. */
    public void updateTalrevexDeduceDetail(Long id, String status) {
        TalrevexDeduceDetailDto detail = id == null ? null : details.get(id);
        if (detail != null) {
            detail.setOperationStatus(status);
        }
    }

    /** The details of an order, oldest first. */
    public List<TalrevexDeduceDetailDto> findByOrderId(Long orderId) {
        List<TalrevexDeduceDetailDto> found = new ArrayList<>();
        for (long id = 1; id <= ids.get(); id++) {
            TalrevexDeduceDetailDto detail = details.get(id);
            if (detail != null && orderId != null && orderId.equals(detail.getOrderId())) {
                found.add(MallData.copy(detail));
            }
        }
        return found;
    }
}

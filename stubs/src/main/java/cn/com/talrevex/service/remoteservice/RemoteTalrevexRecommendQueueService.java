// Stand-in for the maker's recommendation queue service of the main service centre (not on any registry): section "recommendQueue" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.TalrevexRecommendQueueDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexRecommendQueueService")
public class RemoteTalrevexRecommendQueueService {

    private final Map<Long, TalrevexRecommendQueueDO> entries = new ConcurrentHashMap<>();

    public RemoteTalrevexRecommendQueueService(MallData mallData) {
        for (TalrevexRecommendQueueDO entry : mallData.section("recommendQueue", TalrevexRecommendQueueDO.class)) {
            save(entry);
        }
    }

    public void save(TalrevexRecommendQueueDO entry) {
        entries.put(entry.getId(), MallData.copy(entry));
    }

    public TalrevexRecommendQueueDO findByRelationIdAndRelationType(Long relationId, String relationType) {
        for (TalrevexRecommendQueueDO entry : entries.values()) {
            if (Objects.equals(entry.getRelationId(), relationId) && Objects.equals(entry.getRelationType(), relationType)) {
                return MallData.copy(entry);
            }
        }
        return null;
    }

    public void deleteRecommend(Long id) {
        if (id != null) {
            entries.remove(id);
        }
    }
}

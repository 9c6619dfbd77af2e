// Stand-in for the maker's culling service (content hidden from the platform's lists) of the main service centre (not on any registry): section "cullings" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.TalrevexCullingDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexCullingService")
public class RemoteTalrevexCullingService {

    private final Map<Long, TalrevexCullingDO> cullings = new ConcurrentHashMap<>();

    public RemoteTalrevexCullingService(MallData mallData) {
        for (TalrevexCullingDO culling : mallData.section("cullings", TalrevexCullingDO.class)) {
            save(culling);
        }
    }

    public void save(TalrevexCullingDO culling) {
        cullings.put(culling.getId(), MallData.copy(culling));
    }

    public TalrevexCullingDO findBySourceIdAndSourceType(Long sourceId, String sourceType) {
        for (TalrevexCullingDO culling : cullings.values()) {
            if (Objects.equals(culling.getSourceId(), sourceId) && Objects.equals(culling.getSourceType(), sourceType)) {
                return MallData.copy(culling);
            }
        }
        return null;
    }

    public void delete(Long id) {
        if (id != null) {
            cullings.remove(id);
        }
    }
}

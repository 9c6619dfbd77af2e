// Stand-in for the maker's developer service of the main service centre (not on any registry): developers from the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.DeveloperDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteDeveloperService")
public class RemoteDeveloperService {

    private final Map<Long, DeveloperDO> developers = new ConcurrentHashMap<>();

    public RemoteDeveloperService(MallData mallData) {
        for (DeveloperDO developer : mallData.section("developers", DeveloperDO.class)) {
            save(developer);
        }
    }

    public void save(DeveloperDO developer) {
        developers.put(developer.getId(), MallData.copy(developer));
    }

    public DeveloperDO find(Long id) {
        return id == null ? null : MallData.copy(developers.get(id));
    }

    public void updateLastRemindTime(Long developerId, Date lastRemindTime) {
        developers.computeIfPresent(developerId, (id, developer) -> {
            DeveloperDO changed = MallData.copy(developer);
            changed.setLastRemindTime(lastRemindTime);
            changed.setGmtModified(new Date());
            return changed;
        });
    }
}

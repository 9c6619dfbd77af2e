// Stand-in for the maker's platform turntable service of the item centre (not on any registry): section "turntables" of the mall data.
package cn.com.talrevex.service.item.remoteservice;

import cn.com.talrevex.service.item.domain.dataobject.TalrevexTurntableDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexTurntableService")
public class RemoteTalrevexTurntableService {

    private final Map<Long, TalrevexTurntableDO> turntables = new ConcurrentHashMap<>();

    public RemoteTalrevexTurntableService(MallData mallData) {
        for (TalrevexTurntableDO turntable : mallData.section("turntables", TalrevexTurntableDO.class)) {
            save(turntable);
        }
    }

    public void save(TalrevexTurntableDO turntable) {
        turntables.put(turntable.getId(), MallData.copy(turntable));
    }

    public TalrevexTurntableDO find(Long id) {
        return id == null ? null : MallData.copy(turntables.get(id));
    }
}

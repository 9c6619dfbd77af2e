// Stand-in for the maker's platform game configuration service of the main service centre (not on any registry): section "gameConfigs" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.GameConfigTalrevexDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteGameConfigTalrevexService")
public class RemoteGameConfigTalrevexService {

    private final Map<Long, GameConfigTalrevexDO> configs = new ConcurrentHashMap<>();

    public RemoteGameConfigTalrevexService(MallData mallData) {
        for (GameConfigTalrevexDO config : mallData.section("gameConfigs", GameConfigTalrevexDO.class)) {
            save(config);
        }
    }

    public void save(GameConfigTalrevexDO config) {
        configs.put(config.getId(), MallData.copy(config));
    }

    public GameConfigTalrevexDO find(Long id) {
        return id == null ? null : MallData.copy(configs.get(id));
    }
}

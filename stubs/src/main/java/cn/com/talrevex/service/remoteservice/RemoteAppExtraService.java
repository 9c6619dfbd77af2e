// Stand-in for the maker's app extra settings service of the main service centre (not on any registry): section "appExtras" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.AppExtraDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteAppExtraService")
public class RemoteAppExtraService {

    private final Map<Long, AppExtraDO> byAppId = new ConcurrentHashMap<>();

    public RemoteAppExtraService(MallData mallData) {
        for (AppExtraDO appExtra : mallData.section("appExtras", AppExtraDO.class)) {
            save(appExtra);
        }
    }

    public void save(AppExtraDO appExtra) {
        byAppId.put(appExtra.getAppId(), MallData.copy(appExtra));
    }

    public AppExtraDO findByAppId(Long appId) {
        return appId == null ? null : MallData.copy(byAppId.get(appId));
    }
}

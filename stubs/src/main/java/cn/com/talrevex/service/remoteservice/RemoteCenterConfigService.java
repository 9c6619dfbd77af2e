// Stand-in for the maker's centre configuration service of the main service centre (not on any registry): switches and rates from section "centerConfig" (key -> value) of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.CenterConfigDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A boolean value is a switch (boolValue), a number a rate (floatValue), anything else a text (value). */
@Service("remoteCenterConfigService")
public class RemoteCenterConfigService {

    private final Map<String, CenterConfigDO> configs = new ConcurrentHashMap<>();

    public RemoteCenterConfigService(MallData mallData) {
        for (Map.Entry<String, Object> e : mallData.object("centerConfig").entrySet()) {
            CenterConfigDO config = new CenterConfigDO();
            config.setType(e.getKey());
            Object value = e.getValue();
            if (value instanceof Boolean) {
                config.setBoolValue((Boolean) value);
            } else if (value instanceof Number) {
                config.setFloatValue(((Number) value).floatValue());
            } else if (value != null) {
                config.setValue(value.toString());
            }
            save(config);
        }
    }

    public void save(CenterConfigDO config) {
        configs.put(config.getType(), MallData.copy(config));
    }

    /** The entry of that key, or null when there is none. */
    public CenterConfigDO findByType(String type) {
        return type == null ? null : MallData.copy(configs.get(type));
    }
}

// Stand-in for the maker's consumer extra data service of the main service centre (not on any registry): section "consumerExtras" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.service.domain.dataobject.ConsumerExtraDO;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteConsumerExtraService")
public class RemoteConsumerExtraService {

    private final Map<Long, ConsumerExtraDO> byConsumerId = new ConcurrentHashMap<>();

    public RemoteConsumerExtraService(MallData mallData) {
        for (ConsumerExtraDO extra : mallData.section("consumerExtras", ConsumerExtraDO.class)) {
            save(extra);
        }
    }

    public void save(ConsumerExtraDO extra) {
        byConsumerId.put(extra.getConsumerId(), MallData.copy(extra));
    }

    public List<ConsumerExtraDO> findAllByConsumerIds(List<Long> consumerIds) {
        List<ConsumerExtraDO> result = new ArrayList<>();
        if (consumerIds != null) {
            for (Long id : consumerIds) {
                ConsumerExtraDO extra = id == null ? null : byConsumerId.get(id);
                if (extra != null) {
                    result.add(MallData.copy(extra));
                }
            }
        }
        return result;
    }
}

// Stand-in for the activity centre's RemoteTalrevexActivityServiceNew (not on any registry): platform activities kept in memory by id, seeded from the mall data section "talrevexActivities"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.duibaactivity;

import cn.com.talrevex.activity.center.api.dto.duibaactivity.TalrevexActivityDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexActivityServiceNew")
public class RemoteTalrevexActivityServiceNew {

    private final Map<Long, TalrevexActivityDto> activities = new ConcurrentHashMap<>();

    public RemoteTalrevexActivityServiceNew(MallData mallData) {
        for (TalrevexActivityDto record : mallData.section("talrevexActivities", TalrevexActivityDto.class)) {
            save(record);
        }
    }

    public TalrevexActivityDto find(Long id) {
        return id == null ? null : MallData.copy(activities.get(id));
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexActivityDto record) {
        activities.put(record.getId(), MallData.copy(record));
    }
}

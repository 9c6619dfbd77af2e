// Stand-in for the activity centre's RemoteOperatingActivityServiceNew (not on any registry): operating activities kept in memory by id, seeded from the mall data section "operatingActivities"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.activity;

import cn.com.talrevex.activity.center.api.dto.activity.OperatingActivityDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteOperatingActivityServiceNew")
public class RemoteOperatingActivityServiceNew {

    private final Map<Long, OperatingActivityDto> activities = new ConcurrentHashMap<>();

    public RemoteOperatingActivityServiceNew(MallData mallData) {
        for (OperatingActivityDto record : mallData.section("operatingActivities", OperatingActivityDto.class)) {
            save(record);
        }
    }

    public OperatingActivityDto find(Long id) {
        return id == null ? null : MallData.copy(activities.get(id));
    }

    /** The records found, in the order of the ids; unknown ids are left out. */
    public List<OperatingActivityDto> findAllByIds(List<Long> ids) {
        List<OperatingActivityDto> found = new ArrayList<>();
        for (Long id : ids) {
            OperatingActivityDto record = find(id);
            if (record != null) {
                found.add(record);
            }
        }
        return found;
    }

    /** Adds or replaces a record (by id). */
    public void save(OperatingActivityDto record) {
        activities.put(record.getId(), MallData.copy(record));
    }
}

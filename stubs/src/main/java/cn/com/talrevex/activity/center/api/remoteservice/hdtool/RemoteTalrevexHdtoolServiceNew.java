// Stand-in for the activity centre's RemoteTalrevexHdtoolServiceNew (not on any registry): platform hdtools kept in memory by id, seeded from the mall data section "hdtools"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.hdtool;

import cn.com.talrevex.activity.center.api.dto.hdtool.TalrevexHdtoolDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexHdtoolServiceNew")
public class RemoteTalrevexHdtoolServiceNew {

    private final Map<Long, TalrevexHdtoolDto> hdtools = new ConcurrentHashMap<>();

    public RemoteTalrevexHdtoolServiceNew(MallData mallData) {
        for (TalrevexHdtoolDto record : mallData.section("hdtools", TalrevexHdtoolDto.class)) {
            save(record);
        }
    }

    public TalrevexHdtoolDto find(Long id) {
        return id == null ? null : MallData.copy(hdtools.get(id));
    }

    /** The records found, in the order of the ids; unknown ids are left out. */
    public List<TalrevexHdtoolDto> findAllByIds(List<Long> ids) {
        List<TalrevexHdtoolDto> found = new ArrayList<>();
        for (Long id : ids) {
            TalrevexHdtoolDto record = find(id);
            if (record != null) {
                found.add(record);
            }
        }
        return found;
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexHdtoolDto record) {
        hdtools.put(record.getId(), MallData.copy(record));
    }
}

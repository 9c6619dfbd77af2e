// Stand-in for the activity centre's RemoteTalrevexNgameService (not on any registry): platform ngames kept in memory by id, seeded from the mall data section "ngames"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.ngame;

import cn.com.talrevex.activity.center.api.dto.ngame.TalrevexNgameDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexNgameService")
public class RemoteTalrevexNgameService {

    private final Map<Long, TalrevexNgameDto> games = new ConcurrentHashMap<>();

    public RemoteTalrevexNgameService(MallData mallData) {
        for (TalrevexNgameDto record : mallData.section("ngames", TalrevexNgameDto.class)) {
            save(record);
        }
    }

    public TalrevexNgameDto find(Long id) {
        return id == null ? null : MallData.copy(games.get(id));
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexNgameDto record) {
        games.put(record.getId(), MallData.copy(record));
    }
}

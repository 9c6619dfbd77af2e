// Stand-in for the activity centre's RemoteTalrevexGuessServiceNew (not on any registry): guess activities kept in memory by id, seeded from the mall data section "guesses"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.guess;

import cn.com.talrevex.activity.center.api.dto.guess.TalrevexGuessDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexGuessServiceNew")
public class RemoteTalrevexGuessServiceNew {

    private final Map<Long, TalrevexGuessDto> activities = new ConcurrentHashMap<>();

    public RemoteTalrevexGuessServiceNew(MallData mallData) {
        for (TalrevexGuessDto record : mallData.section("guesses", TalrevexGuessDto.class)) {
            save(record);
        }
    }

    public TalrevexGuessDto find(Long id) {
        return id == null ? null : MallData.copy(activities.get(id));
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexGuessDto record) {
        activities.put(record.getId(), MallData.copy(record));
    }
}

// Stand-in for the activity centre's RemoteTalrevexSingleLotteryServiceNew (not on any registry): platform single lotteries kept in memory by id, seeded from the mall data section "singleLotteries"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.singlelottery;

import cn.com.talrevex.activity.center.api.dto.singlelottery.TalrevexSingleLotteryDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexSingleLotteryServiceNew")
public class RemoteTalrevexSingleLotteryServiceNew {

    private final Map<Long, TalrevexSingleLotteryDto> lotteries = new ConcurrentHashMap<>();

    public RemoteTalrevexSingleLotteryServiceNew(MallData mallData) {
        for (TalrevexSingleLotteryDto record : mallData.section("singleLotteries", TalrevexSingleLotteryDto.class)) {
            save(record);
        }
    }

    public TalrevexSingleLotteryDto find(Long id) {
        return id == null ? null : MallData.copy(lotteries.get(id));
    }

    /** The records found, in the order of the ids; unknown ids are left out. */
    public List<TalrevexSingleLotteryDto> findAllByIds(List<Long> ids) {
        List<TalrevexSingleLotteryDto> found = new ArrayList<>();
        for (Long id : ids) {
            TalrevexSingleLotteryDto record = find(id);
            if (record != null) {
                found.add(record);
            }
        }
        return found;
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexSingleLotteryDto record) {
        lotteries.put(record.getId(), MallData.copy(record));
    }
}

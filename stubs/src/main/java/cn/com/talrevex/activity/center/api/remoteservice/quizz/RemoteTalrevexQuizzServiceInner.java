// Stand-in for the activity centre's RemoteTalrevexQuizzServiceInner (not on any registry): platform quizzes kept in memory by id, seeded from the mall data section "quizzes"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.quizz;

import cn.com.talrevex.activity.center.api.dto.quizz.TalrevexQuizzDto;
import cn.com.talrevex.stub.MallData;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexQuizzServiceInner")
public class RemoteTalrevexQuizzServiceInner {

    private final Map<Long, TalrevexQuizzDto> quizzes = new ConcurrentHashMap<>();

    public RemoteTalrevexQuizzServiceInner(MallData mallData) {
        for (TalrevexQuizzDto record : mallData.section("quizzes", TalrevexQuizzDto.class)) {
            save(record);
        }
    }

    /** The quizz wrapped in a success result, or a failed result when the id is unknown. */
    public DubboResult<TalrevexQuizzDto> find(Long id) {
        TalrevexQuizzDto quizz = id == null ? null : quizzes.get(id);
        if (quizz != null) {
            return DubboResult.successResult(MallData.copy(quizz));
        }
        DubboResult<TalrevexQuizzDto> result = new DubboResult<>();
        result.setMsg("no quizz " + id);
        return result;
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexQuizzDto record) {
        quizzes.put(record.getId(), MallData.copy(record));
    }
}

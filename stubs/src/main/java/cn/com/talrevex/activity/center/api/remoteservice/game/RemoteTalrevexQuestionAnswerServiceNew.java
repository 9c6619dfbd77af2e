// Stand-in for the activity centre's RemoteTalrevexQuestionAnswerServiceNew (not on any registry): question-answer activities kept in memory by id, seeded from the mall data section "questionAnswers"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.game;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexQuestionAnswerServiceNew")
public class RemoteTalrevexQuestionAnswerServiceNew {

    private final Map<Long, TalrevexQuestionAnswerDto> activities = new ConcurrentHashMap<>();

    public RemoteTalrevexQuestionAnswerServiceNew(MallData mallData) {
        for (TalrevexQuestionAnswerDto record : mallData.section("questionAnswers", TalrevexQuestionAnswerDto.class)) {
            save(record);
        }
    }

    public TalrevexQuestionAnswerDto find(Long id) {
        return id == null ? null : MallData.copy(activities.get(id));
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexQuestionAnswerDto record) {
        activities.put(record.getId(), MallData.copy(record));
    }
}

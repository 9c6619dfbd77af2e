// Stand-in for the activity centre's RemoteTalrevexQuestionAnswerOrdersService (not on any registry): question-answer orders kept in memory by id, seeded from the mall data section "questionAnswerOrders"; finds hand out copies.
package cn.com.talrevex.activity.center.api.remoteservice.game;

import cn.com.talrevex.activity.center.api.dto.game.TalrevexQuestionAnswerOrdersDto;
import cn.com.talrevex.stub.MallData;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteTalrevexQuestionAnswerOrdersService")
public class RemoteTalrevexQuestionAnswerOrdersService {

    private final Map<Long, TalrevexQuestionAnswerOrdersDto> orders = new ConcurrentHashMap<>();

    public RemoteTalrevexQuestionAnswerOrdersService(MallData mallData) {
        for (TalrevexQuestionAnswerOrdersDto record : mallData.section("questionAnswerOrders", TalrevexQuestionAnswerOrdersDto.class)) {
            save(record);
        }
    }

    public TalrevexQuestionAnswerOrdersDto find(Long id) {
        return id == null ? null : MallData.copy(orders.get(id));
    }

    /** Adds or replaces a record (by id). */
    public void save(TalrevexQuestionAnswerOrdersDto record) {
        orders.put(record.getId(), MallData.copy(record));
    }
}

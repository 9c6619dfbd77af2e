// Stand-in for the maker's app manual lottery service of the main service centre (not on any registry): section "appManualLotteries" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.activity.center.api.dto.manual.AppManualLotteryDto;
import cn.com.talrevex.stub.MallData;
import com.alibaba.fastjson.JSONObject;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteAppManualLotteryService")
public class RemoteAppManualLotteryService {

    private final Map<Long, AppManualLotteryDto> lotteries = new ConcurrentHashMap<>();

    public RemoteAppManualLotteryService(MallData mallData) {
        for (Object o : mallData.section("appManualLotteries")) {
            JSONObject record = (JSONObject) o;
            save(record.getLong("id"), record.toJavaObject(AppManualLotteryDto.class));
        }
    }

    public void save(Long id, AppManualLotteryDto lottery) {
        lotteries.put(id, MallData.copy(lottery));
    }

    public AppManualLotteryDto find(Long id) {
        return id == null ? null : MallData.copy(lotteries.get(id));
    }
}

// Stand-in for the maker's app single lottery service of the main service centre (not on any registry): section "appSingleLotteries" of the mall data.
package cn.com.talrevex.service.remoteservice;

import cn.com.talrevex.activity.center.api.dto.singlelottery.AppSingleLotteryDto;
import cn.com.talrevex.stub.MallData;
import com.alibaba.fastjson.JSONObject;
import org.springframework.stereotype.Service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service("remoteSingleLotteryService")
public class RemoteSingleLotteryService {

    private final Map<Long, AppSingleLotteryDto> lotteries = new ConcurrentHashMap<>();

    public RemoteSingleLotteryService(MallData mallData) {
        for (Object o : mallData.section("appSingleLotteries")) {
            JSONObject record = (JSONObject) o;
            save(record.getLong("id"), record.toJavaObject(AppSingleLotteryDto.class));
        }
    }

    public void save(Long id, AppSingleLotteryDto lottery) {
        lotteries.put(id, MallData.copy(lottery));
    }

    public AppSingleLotteryDto find(Long id) {
        return id == null ? null : MallData.copy(lotteries.get(id));
    }
}

// Stand-in for the anticheat centre's exchange log service (not on any registry): keeps the exchange log in memory.
package cn.com.talrevex.anticheat.center.api.remoteservice.order;

import cn.com.talrevex.anticheat.center.api.domain.goods.OrderParams;
import cn.com.talrevex.anticheat.center.api.domain.goods.RequestParams;
import lombok.AllArgsConstructor;
import lombok.Data;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service("remoteAnticheatExchangeLogService")
public class RemoteAnticheatExchangeLogService {

    private final List<ExchangeLog> exchangeLogs = new CopyOnWriteArrayList<>();

    /** Logs one exchange: the order and the request that made it. */
    public void insertExchangeLog(OrderParams orderParams, RequestParams requestParams) {
        exchangeLogs.add(new ExchangeLog(orderParams, requestParams));
    }

    /** The logged exchanges, oldest first. */
    public List<ExchangeLog> getExchangeLogs() {
        return new ArrayList<>(exchangeLogs);
    }

    /** One logged exchange. */
    @Data
    @AllArgsConstructor
    public static class ExchangeLog {
        private OrderParams orderParams;
        private RequestParams requestParams;
    }
}

/*
 * Looks up, in a request's "deap" cookie, the entry that belongs to a given app.
 */
package cn.com.talrevex.order.center.biz.temp;

import cn.com.talrevex.order.center.api.dto.OrdersDto;
import cn.com.talrevex.order.center.biz.event.TalrevexEvent;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class AnticheatService {
	
	public void insertExchangeLog(OrdersDto ordersDto, TalrevexEvent.RequestParams requestParams) {
	}

    /**
     * 获得deapId
     * @param requestParams
     * @param appId
     * @return
     */
    private String getDeap(TalrevexEvent.RequestParams requestParams, Long appId) {
        // The cookie holds comma-separated entries. For appId 12 and the cookie "3x,12a" the
        // result is "12a". It is null when the cookie is empty or when no entry starts with the
        // app id's digits.
        String deap = requestParams.getCookies("deap");
        if (StringUtils.isNotEmpty(deap)) {
            String[] deaps = deap.split(",");
            for (String request : deaps) {
                if (request.startsWith(appId.toString())) {
                    return request;
                }
            }
        }
        return null;
    }
}

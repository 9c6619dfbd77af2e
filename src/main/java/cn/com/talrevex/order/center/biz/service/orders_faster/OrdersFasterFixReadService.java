/*
 * Declares fix-up operations on faster-order records: a batch insert of OrdersFasterDto rows, two
 * id lookups driven by a parameter map, and a map-driven fixAuditSecondKill call with no result.
 */
package cn.com.talrevex.order.center.biz.service.orders_faster;

import cn.com.talrevex.order.center.api.dto.orders_faster.OrdersFasterDto;

import java.util.List;
import java.util.Map;

public interface OrdersFasterFixReadService {

    void batchInsertFixOrderFaster(List<OrdersFasterDto> ordersFasterInserted);

    List<Long> findFixOrderStatus(Map<String, Object> paramMap);

    void fixAuditSecondKill(Map<String, Object> paramMap);

    List<Long> findListByOrderIds(Map<String, Object> resultMap);

}

/*
 * Declares operations on fast-order records keyed by order id and a type string: insert, delete by
 * order id with or without a type, single lookups, and per-type list queries that take amount and
 * interval-days arguments.
 */
package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;

import java.util.List;

/**
 * 订单快速补单表serice
 */
public interface AmbOrderFastService {

    int insert(AmbOrderFastDto orderFastDto);

    int deleteByTypeAndOrderId(Long orderId, String type);

    int deleteByOrderId(Long orderId);

    AmbOrderFastDto findForUpdate(Long id);

    AmbOrderFastDto findByOrderIdAndType(Long orderId, String type);

    List<AmbOrderFastDto> findByTypeAndScanTime(String type);

    List<AmbOrderFastDto> findExpiredByType(String type, int amount, int intervalDays);

}

/*
 * Declares remote operations on timed records tied to an order ID and a type string. These cover a
 * create call and a remove call for each order stage, deletes and lookups by order and type,
 * type-wide scans, and two lookups by record ID. Results come back as bare values rather than
 * wrapped in a DubboResult.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.AmbOrderFastDto;

import java.util.Date;
import java.util.List;

public interface RemoteAmbOrderFastService {

    AmbOrderFastDto insert(AmbOrderFastDto fastOrder);

    int deleteByTypeAndOrderId(Long orderId, String orderFastType);

    int deleteByOrderId(Long orderId);

    AmbOrderFastDto findForUpdate(Long id);

    AmbOrderFastDto findByOrderIdAndType(Long orderId, String orderFastType);

    List<AmbOrderFastDto> findByTypeAndScanTime(String orderFastType);

    /**
     * offset and max page through the expired records of one type, so a scan can read them in
     * fixed-size batches.
     */
    List<AmbOrderFastDto> findExpiredByType(String orderFastType, int offset, int max);

    int createOrderFastWaitPay(Long orderId, Long consumerId, Date orderGmtCreate);

    int createOrderFastWaitReceive(Long orderId, Long consumerId);

    int createOrderFastReceived(Long orderId, Long consumerId);

    int createOrderFastWaitPostsale(Long orderId, Long consumerId);

    int createOrderFastAfterAgree(Long orderId, Long consumerId);

    int createOrderFastMaxTime(Long orderId, Long consumerId);

    int removeOrderFastWaitPay(Long orderId);

    int removeOrderFastWaitReceive(Long orderId);

    int removeOrderFastReceived(Long orderId);

    int removeOrderFastWaitPostsale(Long orderId);

    int removeOrderFastAfterAgree(Long orderId);

    int removeOrderFastMaxTime(Long orderId);

    int removeOrderFastAtFinish(Long orderId);

    AmbOrderFastDto lock(Long id);
}

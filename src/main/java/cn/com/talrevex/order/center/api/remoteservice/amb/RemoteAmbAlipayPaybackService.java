/*
 * Payback record operations that return plain values rather than DubboResult: create, status-based
 * lists and counts, batch updates over id or string lists, and paged lookup by order number.
 */
package cn.com.talrevex.order.center.api.remoteservice.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;

import java.util.List;

public interface RemoteAmbAlipayPaybackService {

    AmbAlipayPaybackDto createAlipayPayBackRecord(AmbAlipayPaybackDto payback);

    List<AmbAlipayPaybackDto> findAllByStatusLimit500(String status);

    Long findAllByStatusCount(String status);

    int updateStatusPay(List<String> strList, String status);

    int updateStatusSend(List<Long> ids);

    int updateFailRemark(List<String> strList, String remarkStr);

    List<AmbAlipayPaybackDto> findAllByTradeNo(List<String> strList);

    List<AmbAlipayPaybackDto> findAllByOrderIds(List<Long> orderIds);

    List<Long> findAllIdsByStatus(String status);

    /**
     * Pairs with findPageCount, which takes the same orderNum without offset and max.
     */
    List<AmbAlipayPaybackDto> findPageList(String orderNum, Integer offset, Integer max);

    Long findPageCount(String orderNum);
}

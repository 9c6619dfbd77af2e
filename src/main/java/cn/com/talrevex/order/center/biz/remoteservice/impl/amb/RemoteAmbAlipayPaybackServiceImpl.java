/*
 * Exposes Alipay payback records to remote callers by passing every call straight to the local
 * payback service, with no checks or conversion of its own. The calls create a record, list and
 * count records by status, and update status and failure remarks in bulk by trade numbers or ids.
 * Others look records up by trade number, order id or order number, with paging.
 */
package cn.com.talrevex.order.center.biz.remoteservice.impl.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;
import cn.com.talrevex.order.center.api.remoteservice.amb.RemoteAmbAlipayPaybackService;
import cn.com.talrevex.order.center.biz.service.amb.AmbAlipayPaybackService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteAmbAlipayPaybackServiceImpl implements RemoteAmbAlipayPaybackService {

    @Autowired
    public AmbAlipayPaybackService ambAlipayPaybackService;

    @Override
    public AmbAlipayPaybackDto createAlipayPayBackRecord(AmbAlipayPaybackDto payback) {
        ambAlipayPaybackService.createAlipayPayBackRecord(payback);
        return payback;
    }

    @Override
    public List<AmbAlipayPaybackDto> findAllByStatusLimit500(String status) {
        return ambAlipayPaybackService.findAllByStatusLimit500(status);
    }

    @Override
    public Long findAllByStatusCount(String status) {
        return ambAlipayPaybackService.findAllByStatusCount(status);
    }

    @Override
    public int updateStatusPay(List<String> strList, String status) {
        return ambAlipayPaybackService.updateStatusPay(strList, status);
    }

    @Override
    public int updateStatusSend(List<Long> ids) {
        return ambAlipayPaybackService.updateStatusSend(ids);
    }

    @Override
    public int updateFailRemark(List<String> strList, String remarkStr) {
        return ambAlipayPaybackService.updateFailRemark(strList, remarkStr);
    }

    @Override
    public List<AmbAlipayPaybackDto> findAllByTradeNo(List<String> strList) {
        return ambAlipayPaybackService.findAllByTradeNo(strList);
    }

    @Override
    public List<AmbAlipayPaybackDto> findAllByOrderIds(List<Long> orderIds) {
        return ambAlipayPaybackService.findAllByOrderIds(orderIds);
    }

    @Override
    public List<Long> findAllIdsByStatus(String status) {
        return ambAlipayPaybackService.findAllIdsByStatus(status);
    }

    /**
     * Offset and max are passed through unchanged, with no default or bound applied here.
     */
    @Override
    public List<AmbAlipayPaybackDto> findPageList(String orderNum, Integer offset, Integer max) {
        return ambAlipayPaybackService.findPageList(orderNum, offset, max);
    }

    @Override
    public Long findPageCount(String orderNum) {
        return ambAlipayPaybackService.findPageCount(orderNum);
    }
}

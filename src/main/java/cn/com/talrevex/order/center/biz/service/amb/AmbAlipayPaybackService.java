/*
 * Declares the Alipay payback record operations: create a record, read by status (first 500, a
 * count, or just ids), set status by trade number or by id, attach a failure reason, and look up
 * by trade number, sub-order id or page.
 */
package cn.com.talrevex.order.center.biz.service.amb;

import cn.com.talrevex.order.center.api.dto.amb.AmbAlipayPaybackDto;

import java.util.List;

/**
 * 支付宝返款记录表
 * */
public interface AmbAlipayPaybackService {

    /**
     * 创建付款记录
     * @param alipayPayback
     * @return
     */
    int createAlipayPayBackRecord(AmbAlipayPaybackDto alipayPayback);

    /**
     * 根据状态获取前500条明细
     * @param status
     * @return
     */
    List<AmbAlipayPaybackDto> findAllByStatusLimit500(String status);

    /**
     * 根据状态获取结果集数量
     * @param status
     * @return
     */
    Long findAllByStatusCount(String status);

    /**
     * Matches records by Alipay trade number, unlike updateStatusSend, which matches by id.
     */
    int updateStatusPay(List<String> alipayTradeNums, String status);

    /**
     * 把id对应的明细 状态改为【已发送】
     */
    int updateStatusSend(List<Long> ids);

    /**
     * 添加失败原因
     * @param alipayTradeNums
     * @param remark
     * @return
     */
    int updateFailRemark(List<String> alipayTradeNums, String remark);

    List<AmbAlipayPaybackDto> findAllByTradeNo(List<String> alipayTradeNos);

    List<AmbAlipayPaybackDto> findAllByOrderIds(List<Long> subOrderIds);

    List<Long> findAllIdsByStatus(String status);


    /**
     * Shares the paybackTimeTo filter with findPageCount, so a page and its total are built from
     * the same condition.
     */
    List<AmbAlipayPaybackDto> findPageList(String paybackTimeTo, Integer offset, Integer pageSize);

    Long findPageCount(String paybackTimeTo);
}

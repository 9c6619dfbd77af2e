/*
 * Declares the persistence operations for Alipay payback records. They cover creating a record,
 * lookups by id, trade numbers or order ids, status-filtered lists and counts, paging, and batch
 * updates of status or fail remarks.
 */
package cn.com.talrevex.order.center.biz.dao.amb;

import cn.com.talrevex.order.center.biz.entity.amb.AmbAlipayPaybackEntity;

import java.util.List;

public interface AmbAlipayPaybackDao {


    /**
     * 生成支付宝退款信息记录  支付宝退款
     * @param ambAlipayPaybackEntity
     * @return
     */
    int createAlipayPayBackRecord(AmbAlipayPaybackEntity ambAlipayPaybackEntity);

    AmbAlipayPaybackEntity find(Long id);

    List<AmbAlipayPaybackEntity> findAllByStatusLimit500(String status);

    Long findAllByStatusCount(String status);

    /**
     * updateStatusPay and updateFailRemark select rows by trade number, while updateStatusSend
     * takes record ids, so callers must pass the matching key type.
     */
    int updateStatusPay(List<String> tradeNos, String status);

    int updateStatusSend(List<Long> ids);

    int updateFailRemark(List<String> tradeNos, String remark);

    List<AmbAlipayPaybackEntity> findAllByTradeNo(List<String> tradeNos);

    List<AmbAlipayPaybackEntity> findAllByOrderIds(List<Long> orderIds);

    List<Long> findAllIdsByStatus(String status);

    /**
     * findPageCount takes the same status filter, so callers can pair the two for the page total.
     */
    List<AmbAlipayPaybackEntity> findPageList(String status, Integer start, Integer limit);

    Long findPageCount(String status);

}

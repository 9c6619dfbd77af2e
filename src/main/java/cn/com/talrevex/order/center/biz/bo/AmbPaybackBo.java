package cn.com.talrevex.order.center.biz.bo;

import cn.com.talrevex.order.center.api.dto.OrdersDto;

/**
 * 付款退款、售后 退款、未付款售后 退款
 *    --- 退款操作分成两部分：
 *      （1） 创建支付宝退款记录；
 *      （2） 向支付中心 发请求退款；
 */

public interface AmbPaybackBo {

    /**
     * createPayBackRecordAtMakeFail
     * 未发货 退款
     *      -- 审核拒绝、发货取消等；
     * @param order
     */
    void createPayBackRecordAtMakeFail(OrdersDto order) throws Exception;

    /**
     * createPayBackRecordAtPaySuccess
     * 用户支付成功后 退款：
     *      --加速表中已无 wait_pay 状态的定单记录
     * @param order
     */
    void createPayBackRecordAtPaySuccess(OrdersDto order) throws Exception;

}

/*
 * Carries one after-sale status update as a serializable bean: after-sale number, order number,
 * type, status, apply time, reason, return logistics and receiver details, and buyer and seller
 * remarks. Every field of the outer class is a String, including the apply time and the detail
 * list, so parsing and formatting are left to whoever fills or reads it. The nested
 * AfterSaleDetail describes one line of the request, but the outer class holds no field of that
 * type.
 */
package cn.com.talrevex.order.center.api.dto.pipixia;

import java.io.Serializable;

/**
 * @Description 更新售后状态
 */
public class PipiXiaAfterSalePushParam implements Serializable {



    /**
     * 售后单号
     */
    private String afterSaleNo;

    /**
     * 订单编号
     */
    private String orderId;

    /**
     * 售后类型
     */
    private String afterSaleType;

    /**
     * 售后状态
     */
    private String afterSaleStatus;

    /**
     * 售后申请时间
     */
    private String afterSaleApplyTime;

    /**
     * 售后原因
     */
    private String afterSaleReason;

    /**
     * 退回物流单号
     */
    private String returnTrackingNo;

    /**
     * 退回物流单名称
     */
    private String returnLogisticsCompanyName;

    /**
     * 退回物流单编号
     */
    private String returnLogisticsCompanyNo;

    /**
     * 退回接收方姓名
     */
    private String returnBackReceiverName;

    /**
     * 退回接收方电话
     */
    private String returnBackReceiverMobile;

    /**
     * 退回接收方地址
     */
    private String returnBackReceiverAddress;

    /**
     * 买家备注
     */
    private String buyerRemark;

    /**
     * 卖家备注
     */
    private String sellerRemark;

    /**
     * 售后明细列表
     */

    private String afterSaleDetailList;

    /**
     * Getters and setters store and return the reference as given, with no checks, so any field
     * may be null or empty.
     */
    public String getAfterSaleNo() {
        return afterSaleNo;
    }

    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }

    /**
     * The order number is a String here, while the order services in this package take Long order
     * ids, so a caller must convert between them.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(String afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public String getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public void setAfterSaleStatus(String afterSaleStatus) {
        this.afterSaleStatus = afterSaleStatus;
    }

    /**
     * Returned as the raw String that was set; no date format is imposed or checked by this class.
     */
    public String getAfterSaleApplyTime() {
        return afterSaleApplyTime;
    }

    public void setAfterSaleApplyTime(String afterSaleApplyTime) {
        this.afterSaleApplyTime = afterSaleApplyTime;
    }

    public String getAfterSaleReason() {
        return afterSaleReason;
    }

    public void setAfterSaleReason(String afterSaleReason) {
        this.afterSaleReason = afterSaleReason;
    }

    public String getReturnTrackingNo() {
        return returnTrackingNo;
    }

    public void setReturnTrackingNo(String returnTrackingNo) {
        this.returnTrackingNo = returnTrackingNo;
    }

    public String getReturnLogisticsCompanyName() {
        return returnLogisticsCompanyName;
    }

    public void setReturnLogisticsCompanyName(String returnLogisticsCompanyName) {
        this.returnLogisticsCompanyName = returnLogisticsCompanyName;
    }

    public String getReturnLogisticsCompanyNo() {
        return returnLogisticsCompanyNo;
    }

    public void setReturnLogisticsCompanyNo(String returnLogisticsCompanyNo) {
        this.returnLogisticsCompanyNo = returnLogisticsCompanyNo;
    }

    public String getReturnBackReceiverName() {
        return returnBackReceiverName;
    }

    public void setReturnBackReceiverName(String returnBackReceiverName) {
        this.returnBackReceiverName = returnBackReceiverName;
    }

    public String getReturnBackReceiverMobile() {
        return returnBackReceiverMobile;
    }

    public void setReturnBackReceiverMobile(String returnBackReceiverMobile) {
        this.returnBackReceiverMobile = returnBackReceiverMobile;
    }

    public String getReturnBackReceiverAddress() {
        return returnBackReceiverAddress;
    }

    public void setReturnBackReceiverAddress(String returnBackReceiverAddress) {
        this.returnBackReceiverAddress = returnBackReceiverAddress;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    /**
     * Returns the stored String unchanged; nothing in this class converts it to or from
     * AfterSaleDetail objects.
     */
    public String getAfterSaleDetailList() {
        return afterSaleDetailList;
    }

    public void setAfterSaleDetailList(String afterSaleDetailList) {
        this.afterSaleDetailList = afterSaleDetailList;
    }

    /**
     * Declared static, so an AfterSaleDetail can be created without an outer instance, and it is
     * Serializable on its own.
     */
    public static class AfterSaleDetail implements Serializable {
        /**
         * 子订单编号
         */
        private String subOrderId;

        /**
         * 平台商品编码
         */
        private String platformSkuNo;

        /**
         * 申请数量
         */
        private Integer quantity;

        /**
         * 申请金额
         */
        private Long returnAmount;

        /**
         * The sub-order number is a String, matching the outer orderId rather than a numeric id.
         */
        public String getSubOrderId() {
            return subOrderId;
        }

        public void setSubOrderId(String subOrderId) {
            this.subOrderId = subOrderId;
        }

        public String getPlatformSkuNo() {
            return platformSkuNo;
        }

        public void setPlatformSkuNo(String platformSkuNo) {
            this.platformSkuNo = platformSkuNo;
        }

        /**
         * The quantity is a boxed Integer, so an unset value reads back as null, not zero; callers
         * that unbox it must check first.
         */
        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        /**
         * The amount is a boxed Long, null when unset; this class fixes no unit or scale for it.
         */
        public Long getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(Long returnAmount) {
            this.returnAmount = returnAmount;
        }
    }

}

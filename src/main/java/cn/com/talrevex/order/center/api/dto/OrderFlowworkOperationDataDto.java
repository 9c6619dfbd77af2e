/*
 * Request record for a forced or management-platform operation on an order flow. type picks the
 * operation from the TYPE_* codes, and the id fields locate the order, item and after-sale order.
 * Three error strings carry separate messages for the admin, the developer and the consumer. Each
 * field has a plain getter and setter with no validation.
 */
package cn.com.talrevex.order.center.api.dto;

import java.io.Serializable;

public class OrderFlowworkOperationDataDto implements Serializable {
    private static final long serialVersionUID = 8767237839095224161L;
    /*强制供应商兑换成功*/
    public static final int TYPE_FORCE_SUPPLIER_SUCCESS = 1;
    /*强制供应商兑换失败*/
    public static final int TYPE_FORCE_SUPPLIER_FAIL = 2;
    /*管理平台供应商兑换成功*/
    public static final int TYPE_MNG_SUPPLIER_SUCCESS = 3;
    /*管理平台供应商兑换失败*/
    public static final int TYPE_MNG_SUPPLIER_FAIL = 4;
    /*扣积分成功*/
    public static final int TYPE_CONSUME_CREDITS_SUCCESS = 5;
    /*扣积分失败*/
    public static final int TYPE_CONSUME_CREDITS_FAIL = 6;
    /*强制完成退款*/
    public static final int TYPE_CONSUME_POSTSALE_COMPLETE = 7;
    /*苏州银行代发失败*/
    public static final int TYPE_SZBANK_FORCE_ORDER_FAIL = 8;
    /*主题活动失败*/
    public static final int TYPE_SUBJECT_FORCE_ORDER_FAIL = 9;
    /*强制完成售后退积分*/
    public static final int TYPE_CONSUME_POSTSALE_CREDITS = 10;
    /*流程类型*/
    private Integer type;
    /*订单ordersId*/
    private Long orderId;

    private Long appId;

    private Long postsaleOrderNum;

    private Long orderItemId;

    /**
     * The accessors are getPureCredits and setPureCredits, so JavaBeans-based tools see a property
     * named pureCredits, not isPureCredits.
     */
    private Boolean isPureCredits;

    private Long postsaleCredits;

    /**
     * postsaleOrderId is distinct from postsaleOrderNum, and neither is derived from the other in
     * this class.
     */
    private Long postsaleOrderId;
    /*给管理员的错误信息*/
    private String error4admin;
    /*给开发者的错误信息*/
    private String error4developer;
    /*给消费者的错误信息*/
    private String error4consumer;

    public Integer getType() {
        return type;
    }

    /**
     * Takes one of the TYPE_* codes 1 to 10, such as TYPE_CONSUME_CREDITS_FAIL (6). Being an
     * Integer it may also be null, and nothing here rejects an unknown number such as 11.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getError4admin() {
        return error4admin;
    }

    /**
     * The three error messages are independent, so setting one leaves the other two null.
     */
    public void setError4admin(String error4admin) {
        this.error4admin = error4admin;
    }

    public String getError4developer() {
        return error4developer;
    }

    public void setError4developer(String error4developer) {
        this.error4developer = error4developer;
    }

    public String getError4consumer() {
        return error4consumer;
    }

    public void setError4consumer(String error4consumer) {
        this.error4consumer = error4consumer;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public Long getPostsaleCredits() {
        return postsaleCredits;
    }

    public void setPostsaleCredits(Long postsaleCredits) {
        this.postsaleCredits = postsaleCredits;
    }

    public Long getPostsaleOrderNum() {
        return postsaleOrderNum;
    }

    public void setPostsaleOrderNum(Long postsaleOrderNum) {
        this.postsaleOrderNum = postsaleOrderNum;
    }

    public Boolean getPureCredits() {
        return isPureCredits;
    }

    public void setPureCredits(Boolean pureCredits) {
        isPureCredits = pureCredits;
    }

    public Long getPostsaleOrderId() {
        return postsaleOrderId;
    }

    public void setPostsaleOrderId(Long postsaleOrderId) {
        this.postsaleOrderId = postsaleOrderId;
    }

}

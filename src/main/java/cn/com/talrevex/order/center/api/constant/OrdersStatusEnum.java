/*
 * Names the order workflow states, each keyed by a lowercase string status plus a Chinese
 * description. Steps run from audit through shipping, after-sale and final outcome, and
 * getByStatus turns a stored string back into its constant.
 */
package cn.com.talrevex.order.center.api.constant;

/**
 * 订单状态
 *
 */
public enum OrdersStatusEnum {
    AUDI_WAIT("audi_wait", "待审核"),

    AUDI_REFUSE("audi_refuse", "审核拒绝"),

    AUDI_PASS("audi_pass", "审核通过"),

    WAIT_SEND("wait_send", "待发货"),

    DELIVERY("delivery", "已发货待收货"),

    CREATE_AFTER_SALE("create_after_sale", "申请售后"),

    CANCEL_AFTER_SALE("cancel_after_sale", "取消售后"),

    SUCCESS_AFTER_SALE("success_after_sale", "售后成功"),

    REFUSE_AFTER_SALE("refuse_after_sale", "售后拒绝"),

    CONFIRM_RECEIVE("confirm_receive", "确认收货"),

    ORDER_FAIL("order_fail", "订单失败"),

    ORDER_SUCCESS("order_success", "订单成功"),

    ORDER_CANCEL("order_cancel", "取消订单");

    OrdersStatusEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    private String status;

    private String desc;

    /**
     * Calls equals on each constant's own status, so a null argument returns null instead of
     * throwing. Matching is case-sensitive: "wait_send" gives WAIT_SEND, but "WAIT_SEND" gives
     * null.
     */
    public static OrdersStatusEnum getByStatus(String status) {
        for (OrdersStatusEnum ordersStatusEnum : OrdersStatusEnum.values()) {
            if (ordersStatusEnum.getStatus().equals(status)) {
                return ordersStatusEnum;
            }
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}

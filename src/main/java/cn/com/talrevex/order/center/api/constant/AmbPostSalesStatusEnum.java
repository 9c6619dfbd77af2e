/*
 * Enum of after-sale status codes with descriptions. ofValue maps a stored string code back to its
 * constant, and compareCode tests a raw code against one constant.
 */
package cn.com.talrevex.order.center.api.constant;

import java.util.Objects;

public enum AmbPostSalesStatusEnum {

    /**
     * 待售后
     * */
    POSTSALE_STATUS_WAIT("wait", "待售后"),
    /**
     * 退款中
     * */
    POSTSALE_STATUS_REFUNDING("refunding", "退款中"),
    /**
     * 售后拒绝
     * */
    POSTSALE_STATUS_REJECT("reject", "售后拒绝"),
    /**
     * 售后取消
     * */
    POSTSALE_STATUS_CANCELED("canceled", "售后取消"),
    /**
     * 待用户寄回
     * */
    POSTSALE_STATUS_AGREE("agree", "待用户寄回"),
    /**
     * 退款成功
     * */
    POSTSALE_STATUS_SUCCESS("success", "退款成功"),

    /**
     * 商家验货
     * */
    POSTSALE_STATUS_MERCHANTS_RECEIVED("merchants_received", "商家验货"),

    /**
     * 退款异常
     * */
    POSTSALE_STATUS_ERROR("error", "退款异常"),
    ;
    private String code;
    private String desc;

    AmbPostSalesStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() in declaration order, so ofValue("refunding") returns
     * POSTSALE_STATUS_REFUNDING. Null, or a differently cased "Wait", throws
     * UnsupportedOperationException because no code equals them.
     */
    public static AmbPostSalesStatusEnum ofValue(String code) {
        for (AmbPostSalesStatusEnum orderAuditStatus : AmbPostSalesStatusEnum.values()) {
            if (Objects.equals(orderAuditStatus.getCode(), code)) {
                return orderAuditStatus;
            }
        }
        throw new UnsupportedOperationException("不支持的类型");
    }

    /**
     * Tolerates null: compareCode(null) is false for every constant, while
     * POSTSALE_STATUS_WAIT.compareCode("wait") is true.
     */
    public boolean compareCode(String code) {
        return Objects.equals(code, getCode());
    }
}

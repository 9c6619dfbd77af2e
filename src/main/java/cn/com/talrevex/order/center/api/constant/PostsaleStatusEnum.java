/*
 * Defines the after-sale status values, each pairing a stored code string with a Chinese
 * description, and looks up a constant by its code.
 */
package cn.com.talrevex.order.center.api.constant;

import java.util.Objects;

/**
 * 售后状态  枚举
 */
public enum PostsaleStatusEnum {

    POSTSALE_STATUS_WAIT("wait", "待售后"),

    POSTSALE_STATUS_AGREE("agree", "商家同意"),

    POSTSALE_STATUS_MERCHANTS_RECEIVED("merchants_received", "商家验货"),

    POSTSALE_STATUS_ROLLBACK_EXCEPTION("rollbackException", "退积分或退款时异常"),

    POSTSALE_STATUS_REFUNDING("refunding", "退款中"),

    POSTSALE_STATUS_REJECT("reject", "拒绝售后"),

    POSTSALE_STATUS_CANCELED("canceled", "取消售后"),

    POSTSALE_STATUS_SUCCESS("success", "售后成功");

    private String code;
    private String desc;

    PostsaleStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order; the match is exact and case-sensitive, so "Agree" does
     * not find "agree", and Objects.equals lets a null code simply match nothing.
     */
    public static PostsaleStatusEnum ofValue(String code) {
        for (PostsaleStatusEnum type : PostsaleStatusEnum.values()) {
            if (Objects.equals(code, type.getCode())) {
                return type;
            }
        }
        // Unknown or null codes end here with an exception rather than a null return.
        throw new UnsupportedOperationException("不支持的类型");
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }



}

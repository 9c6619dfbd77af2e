/*
 * Gives each order status an integer code and a Chinese description, and ofValue turns a stored
 * code back into its constant.
 */
package cn.com.talrevex.order.center.api.constant;

import java.util.Objects;

public enum StatusIntEnum {
    /**
     * PROCESSING is the only negative code; the codes after it ascend from 100 to 1100 in
     * declaration order.
     */
    PROCESSING(-1, "处理中"),
    WAIT_PAY(100, "等待买家付款"),
    WAIT_RESERVATION(101,"等待抽签"),
    GROUP_BUYING(150,"拼团中"),
    WAIT_AUDIT(200,"待商家审核"),
    WAIT_SEND(300,"等待卖家发货"),
    WAIT_SELF_PICKUP(350,"等待买家自提"),
    WAIT_RECEIVE(400,"卖家已发货"),
    RECEIVE(500,"已收货"),
    POST_SALE(600,"售后"),
    TIME_OUT(700,"已失效"),
    CANCEL(800,"已取消"),
    SUCCESS(900,"已完成"),
    ERROR(1000,"异常"),
    FAIL(1100,"失败"),
    ;


    private Integer code;
    private String  desc;

    StatusIntEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans every constant in declaration order and compares the boxed int with getCode() through
     * Objects.equals. An unknown code such as 250 matches nothing and throws
     * UnsupportedOperationException instead of returning null.
     */
    public static StatusIntEnum ofValue(int code) {
        for (StatusIntEnum type : StatusIntEnum.values()) {
            if (Objects.equals(code, type.getCode())) {
                return type;
            }
        }
        throw new UnsupportedOperationException("不支持的类型");
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

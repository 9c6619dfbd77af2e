/*
 * Maps integer order status codes to constants with Chinese descriptions. The codes run from 100
 * to 1100 in steps of 100, plus -1 for in-progress, and ofValue turns a stored code back into its
 * constant.
 */
package cn.com.talrevex.order.center.api.constant;

import java.util.Objects;

public enum StatusIntEnum {

    PROCESSING(-1, "处理中"),

    WAIT_PAY(100, "等待买家付款"),
    WAIT_AUDIT(200, "待商家审核"),
    WAIT_SEND(300, "等待卖家发货"),
    WAIT_RECEIVE(400, "卖家已发货"),
    RECEIVE(500, "已收货"),
    POST_SALE(600, "售后"),

    TIME_OUT(700, "已失效"),
    CANCEL(800, "已取消"),

    SUCCESS(900, "已完成"),
    ERROR(1000, "异常"),
    FAIL(1100, "失败"),
    ;

    private Integer code;

    private String desc;

    StatusIntEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in declaration order, so ofValue(300) gives WAIT_SEND. An unlisted code such
     * as 150 throws UnsupportedOperationException instead of returning null.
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

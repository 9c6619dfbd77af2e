/*
 * Lists the kinds of feedback a buyer can file on an order, with integer codes 0 to 4 and a
 * description for each. The two lookups scan the constants in declaration order and return null
 * when no code matches, so callers must handle null.
 */
package cn.com.talrevex.order.center.api.constant;

import java.util.Arrays;
import java.util.Objects;

/**
 * 订单申述反馈类型
 *
 */
public enum OrderAfterSaleTypeEnum {
    TYPE_001(0, "取消订单"),
    TYPE_002(1, "修改收货信息"),
    TYPE_003(2, "物流问题反馈"),
    TYPE_004(3, "商品质量反馈"),
    TYPE_005(4, "其他");

    private final Integer code;
    private final String desc;

    OrderAfterSaleTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * For example, getDescByCode(2) yields "物流问题反馈", while a null or unknown code yields null.
     */
    public static String getDescByCode(Integer code) {
        return Arrays.stream(values()).filter(value -> Objects.equals(value.getCode(), code))
                .map(v -> v.desc).findFirst().orElse(null);
    }

    public static OrderAfterSaleTypeEnum getByCode(Integer code) {
        return Arrays.stream(values()).filter(value -> Objects.equals(value.getCode(), code)).findFirst().orElse(null);
    }


}

/*
 * Order status constants, each pairing a string code with a Chinese label. compareCode tests a raw
 * status string against one constant.
 */
package cn.com.talrevex.order.center.api.constant;

import java.util.Objects;

public enum OrderStatusEnum {

    //订单的各种状态;
    StatusCreate("create", "创建中"),
    StatusSuccess("success", "交易成功"),
    StatusFAil("fail", "交易失败"),
    StatusConsumeSuccess("consume_success", "支付成功"),
    StatusConsumeFail("consume_fail", "支付失败"),
    StatusAfterSend("after_send", "已发货");

    private String code;
    private String desc;


    OrderStatusEnum(String code, String desc) {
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
     * Objects.equals makes a null code return false instead of throwing. Matching is exact and
     * case-sensitive, so "SUCCESS" does not match StatusSuccess.
     */
    public boolean compareCode(String code){
        return Objects.equals(code, getCode());
    }
}

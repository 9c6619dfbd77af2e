/*
 * Fixed set of order types, each paired with a string code that getType returns.
 */
package cn.com.talrevex.order.center.api.constant;

public enum OrderTypeEnum {
    OBJECT("object"),
    COUPON("coupon"),
    VIRTUAL("virtual"),
    DIRECT("direct"),
    QB("qb"),
    PHONE_BILL("phonebill"),
    PHONE_FLOW("phone_flow"),
    /**
     * Maps to the code "alipay".
     */
    AL_IPAY("alipay");

    private String type;

    OrderTypeEnum(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

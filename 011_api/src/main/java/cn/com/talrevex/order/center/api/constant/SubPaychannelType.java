/*
 * Lists the sub pay channel product types, each pairing an integer code with a display text, and
 * resolves a type from either its constant name or its code, returning DEFAULT whenever no
 * constant matches.
 */
package cn.com.talrevex.order.center.api.constant;

public enum SubPaychannelType {
    DEFAULT(0,""), //默认类型
    WAP_ALI_PAY(1,"支付宝支付"), //支付宝支付
    WECHAT_H5PAY(2,"微信支付"), //微信支付
    WECHAT_PUB_PAY(3,"微信公众号支付"), //微信公众号支付
    WECHAT_LITE_PAY(4,"微信小程序支付"), //微信小程序
    CCB(5,"建行支付"),
    ABC(6,"农行支付"),
    HELLO(7,"哈啰支付"),
    CMB_ONE_NET(8,"招行一网通支付"),
    SHOUXIN(9,"首信支付"),
    BOC(10,"中国银行支付"),
    CITIC(11,"中信银行支付"),
    MOCK(12,"MOCK支付"),
    UNION_PAY(13,"云闪付"),
    TALREVEX_LIVE_MP_PAY(14,"兑吧直播小程序支付"),//兑吧直播小程序支付
    TALREVEX_LIVE_INSTALLMENT_PAY(15,"兑吧直播分期支付"),//兑吧直播分期支付
    ;

    private Integer code;
    private String desc;

    SubPaychannelType(Integer code, String desc){
        this.code=code;
        this.desc=desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matches the exact, case-sensitive constant name, so getEnum("CCB") gives CCB while "ccb" or
     * null falls through to DEFAULT.
     */
    public static SubPaychannelType getEnum(String name){
        for(SubPaychannelType each : values()){
            if(each.name().equals(name)){
                return each;
            }
        }
        return DEFAULT;
    }

    /**
     * Compares codes by Integer value, so getEnum(5) gives CCB, while a null or unlisted code such
     * as 99 yields DEFAULT.
     */
    public static SubPaychannelType getEnum(Integer code) {
        for (SubPaychannelType each : values()) {
            if (each.code.equals(code)) {
                return each;
            }
        }
        return DEFAULT;
    }

    /**
     * True only for WAP_ALI_PAY, because each constant is a single instance.
     */
    public boolean isAliPay() {
        return WAP_ALI_PAY.equals(this);
    }
}

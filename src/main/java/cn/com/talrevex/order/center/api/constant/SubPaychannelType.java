/*
 * Lists sub payment channels as integer codes 0 to 21 with Chinese labels, looked up either by
 * constant name or by code. Both lookups fall back to DEFAULT, which has code 0 and an empty
 * label, instead of throwing.
 */
package cn.com.talrevex.order.center.api.constant;

public enum SubPaychannelType {

    DEFAULT(0, ""),
    WAP_ALI_PAY(1, "支付宝支付"),  // 支付宝支付
    WECHAT_H5PAY(2, "微信支付"),  // 微信支付
    WECHAT_PUB_PAY(3, "微信公众号支付"),  // 微信公众号支付
    WECHAT_LITE_PAY(4, "微信小程序支付"),  // 微信小程序支付
    CCB(5, "建行支付"), // 建行支付
    ABC(6, "农行支付"),
    HELLO(7, "哈啰支付"),
    CMB_ONE_NET(8, "招行一网通支付"),
    SHOUXIN(9, "首信支付"),
    BOC(10, "中国银行支付"),
    CITIC(11, "中信银行支付"),
    MOCK(12, "MOCK支付"),
    UNION_PAY(13, "云闪付"),
    TALREVEX_LIVE_MP_PAY(14, "兑吧直播小程序支付"),
    TALREVEX_LIVE_INSTALLMENT_PAY(15, "兑吧直播分期支付"),
    TALREVEX_LIVE_BF_PAY(16, "兑吧直播宝付支付"),
    NINGBO_BANK_PAY(17, "宁波银行支付"),
    ICBC_CREDITS(18, "工商银行-积分抵扣"),
    ICBC_ELIFE_PAY_APP(19, "工行e生活支付-app端"),
    ICBC_ELIFE_PAY_WX(20, "工行e生活支付-微信端"),
    HZPSBC_INSTALLMENT_PAY(21, "杭州邮储银行分期支付");


    private Integer code;

    private String desc;

    SubPaychannelType(Integer code, String desc) {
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
     * Exact, case-sensitive match on the constant name: getEnum("CCB") gives CCB, while "ccb" or a
     * null String gives DEFAULT. A bare null argument does not compile, since both overloads
     * accept it.
     */
    public static SubPaychannelType getEnum(String name) {
        for (SubPaychannelType each : values()) {
            if (each.name().equals(name)) {
                return each;
            }
        }
        return DEFAULT;
    }

    /**
     * Matches on code. For example, 8 gives CMB_ONE_NET, while null or 99 falls through to
     * DEFAULT.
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
     * 是否是支付宝的子支付方式
     */
    public boolean isAliPay() {
        // True only for WAP_ALI_PAY, code 1.
        return WAP_ALI_PAY.equals(this);
    }


}

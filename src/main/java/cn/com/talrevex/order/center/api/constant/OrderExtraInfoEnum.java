/*
 * Keys for extra order information. Each constant has a short code, a longer field name and a
 * description, and the two refund tags hold 0 or 1 flags.
 */
package cn.com.talrevex.order.center.api.constant;

public enum OrderExtraInfoEnum {
    /**
     * 权益是否自动退款成功 0 失败 1 成功
     * */
    EA_REFUND_TAG("eaRefundTag","equityAutoRefundTag","自动退款是否成功标记"),

    /**
     * 权益是否可自动退款标记 0 不可以 1 可以
     * */
    ECA_REFUND_TAG("ecaRefundTag", "equityCanAutoRefundTag", "是否可自动退款标记"),

    /**
     * 智己盲盒id
     */
    ZJ_BBOX_ID("zjBlindBoxId", "zhiJiBlindBoxId", "智己盲盒id"),

    /**
     * 智己扣积分返回的txnId
     * */
    ZJ_TXN_ID("zjTxnId", "zhiJiTxnId", "智己扣积分返回的txnId")
    ;

    private String code;

    private String field;

    private String desc;

    /**
     * Each constant keeps two different keys, code ("eaRefundTag") and field
     * ("equityAutoRefundTag"). A lookup must use whichever key was used when the information was
     * written.
     */
    OrderExtraInfoEnum(String code, String field, String desc) {
        this.code = code;
        this.field = field;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

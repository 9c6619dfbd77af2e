/*
 * Lists the channels an order comes from, each with an int code and a description.
 */
package cn.com.talrevex.order.center.api.constant;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 *  订单来源
 */
public enum VisitChannelEnum {
    APP(1, "app"),
    WX_LITE(2, "微信小程序"),
    ALIPAY(3,"支付宝");

    private int code;
    private String desc;

    private static final ImmutableMap<Integer, VisitChannelEnum> ALL_MAP;

    static {
        final Map<Integer, VisitChannelEnum> tmpMap = Maps.newHashMap();
        for(VisitChannelEnum tmpEnum: values()){
            tmpMap.put(tmpEnum.getCode(), tmpEnum);
        }
        ALL_MAP = ImmutableMap.copyOf(tmpMap);
    }

    VisitChannelEnum(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * For example, getByCode(2) returns WX_LITE, and an unmapped code such as 9 returns null.
     */
    public static VisitChannelEnum getByCode(Integer code){
        return ALL_MAP.get(code);
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}

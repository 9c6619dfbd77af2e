/*
 * Builds Redis key prefixes: toString joins the fixed namespace TC with the constant name, so K001
 * yields TC_K001_.
 */
package cn.com.talrevex.order.center.api.constant;

/**
 * redis-key生成类
 */
public enum RedisKeyFactory {

    K001("\u935f\u55d7\u6427\u934f\u621e\u5d32\u7481\u677f\u7d8d"),

    K002("\u5a34\u5cf0\u7c33\u93b9\u70b6\ue179\u9357\u66de\u6093\u59dd\u30e6\u6902\u934a\u6b0f\u4edb\u9352\u55d7\u7af7\u5bee\u5fdb\u6523\u9422\ufffd"),
    ;

    @Override
    public String toString() {
        return SPACE + "_" + this.name() + "_";
    }

    private static final String SPACE = "TC";

    /**
     * The description argument is discarded, so a key depends only on the constant's name.
     */
    RedisKeyFactory(String ignored) {
    }
}

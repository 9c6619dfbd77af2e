/*
 * Enum constants build Redis key prefixes: toString turns K001 into TC_K001_, so callers append
 * their own suffix after the trailing underscore.
 */
package cn.com.talrevex.order.center.api.constant;

/**
 * 生成redis key
 * redis key 前缀 均以TC_标准
 */
public enum RedisKeyFactory {
    K001("商品兑换记录"),
    /**
     * 海底捞订单相关
     */
    K002("海底捞订单同步时候做分布式锁用"),

    ;

    private final static String SPACE = "TC"; //space代表空间

    @Override
    public String toString() {
        return SPACE + "_" + super.toString() + "_";
    }

    RedisKeyFactory(String description) {
    }
}

/*
 * Builds Redis key strings that start with the prefix TC and the constant name. The description
 * passed to each constant is dropped by the constructor.
 */
package cn.com.talrevex.order.center.api.constant;

/**
 * redis key
 */
public enum RedisKeyFactory {
    /**
     * 商品兑换记录
     */
    K001("商品兑换记录"),
    /**
     * 海底捞订单同步时候做分布式锁用
     */
    K002("海底捞订单同步时候做分布式锁用"),
    /**
     * 供应商订单缓存
     */
    K003("供应商订单缓存"),
    /**
     * orders_house缓存
     */
    K004("orders_house缓存");

    private static final String SPACE = "TC";

    RedisKeyFactory(String description) {
    }

    @Override
    public String toString() {
        // Gives "TC_K001_" with a trailing underscore, ready for a suffix to be appended.
        return SPACE + "_" + super.toString() + "_";
    }

    public String join(Object... objects) {
        // super.toString() returns the bare constant name; the overridden toString would double
        // the prefix. So K003.join(5, "x") gives "TC_K003_5_x", with no trailing underscore.
        StringBuilder key = new StringBuilder(SPACE).append("_").append(super.toString());
        for (Object object : objects) {
            key.append("_").append(object);
        }
        return key.toString();
    }
}

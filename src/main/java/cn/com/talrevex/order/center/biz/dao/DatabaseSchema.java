/*
 * Enumerates the database schemas the DAOs can address, each paired with a camel-case name string.
 */
package cn.com.talrevex.order.center.biz.dao;

public enum DatabaseSchema {

    ORDER_HOUSE("orderHouse"),

    CREDITS_LOG("creditsLog"),

    ORDERS_CONSUMER("ordersConsumer"),

    ORDERS_MIRROR("ordersMirror"),

    //活动记录：dslotteryrecord 表
    CRECORD("crecord"),

    //获取活动唯一凭证表：dscredits 分库
    CREDITS("credits"),

    ;

    private String name;

    private DatabaseSchema(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Scans values() and compares each stored name with equals, so matching is case-sensitive. For
     * example, orderHouse gives ORDER_HOUSE, but ORDER_HOUSE gives null. A name with no match,
     * including null, also returns null.
     */
    public static DatabaseSchema nameOf(String name) {
        DatabaseSchema[] values = values();
        for (DatabaseSchema d : values) {
            if (d.getName().equals(name)) {
                return d;
            }
        }
        return null;
    }
}

/*
 * Lists six data sources, each paired with a fixed string name, and maps a name back to its
 * constant by scanning values() in declaration order.
 */
package cn.com.talrevex.order.center.biz.dao.temp;

public enum DatabaseSchema{
    ORDER_HOUSE("orderHouse"),
	CREDITS_LOG("creditsLog"),
	ORDERS_CONSUMER("ordersConsumer"),
	ORDERS_MIRROR("ordersMirror"),
	CRECORD("crecord"),
	CREDITS("credits");

    private String name;

    private DatabaseSchema(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static DatabaseSchema nameOf(String name) {
        for(DatabaseSchema d : DatabaseSchema.values()) {
            if(d.getName().equals(name)) {
                return d;
            }
        }
        // An unmatched name, including null, yields null rather than an exception, because
        // String.equals(null) is false.
        return null;
    }
}

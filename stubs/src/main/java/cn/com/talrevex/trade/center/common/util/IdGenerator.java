// Stand-in for the maker's order-number generator of the trade centre (not on any registry).
package cn.com.talrevex.trade.center.common.util;

public final class IdGenerator {

    /** Separator between the sequence and the consumer's table suffix; readers take the 4 digits after it. */
    public static final String SEPARATOR = "C";

    private IdGenerator() {
    }

    /** Order number: the sequence id, "C", the 4-digit table suffix of the consumer. */
    public static String generate(long sequenceId, Long consumerId) {
        return sequenceId + SEPARATOR + TableHelper.getTableSuffix(consumerId);
    }
}

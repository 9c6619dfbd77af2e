// Stand-in for the maker's sharding helper of the trade centre (not on any registry): 1024 tables per sharded store.
package cn.com.talrevex.trade.center.common.util;

import java.util.HashMap;
import java.util.Map;

public final class TableHelper {

    public static final int TABLES = 1024;

    public static final String TB_SUFFIX = "tb_suffix";

    private TableHelper() {
    }

    /** Table suffix of an id: id % 1024, zero-padded to 4 digits. */
    public static String getTableSuffix(long id) {
        return String.format("%04d", Math.floorMod(id, TABLES));
    }

    public static String getTableSuffix(Long id) {
        return getTableSuffix(id.longValue());
    }

    public static Map<String, Object> getTbSuffixParamsMap(Long id) {
        Map<String, Object> params = new HashMap<>();
        params.put(TB_SUFFIX, getTableSuffix(id));
        return params;
    }

    public static String subString(String s, int maxLen) {
        if (s == null || s.length() <= maxLen) {
            return s;
        }
        return s.substring(0, maxLen);
    }
}

/*
 * Parses a comma-separated id string into a list of Longs.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class StringTool {

    private StringTool() {
    }

    /**
     * "3,2,1" 形式的逗号分隔 id 串转为 id 列表，顺序不变，空白项跳过；null 或空串得到空列表
     */
    public static List<Long> getLongListByStr(String str) {
        List<Long> list = new ArrayList<Long>();
        if (StringUtils.isBlank(str)) {
            return list;
        }
        for (String s : str.split(",")) {
            if (StringUtils.isNotBlank(s)) {
                // Each item is trimmed, so " 3, 2" gives [3, 2]; an item that is not a number
                // makes Long.valueOf throw NumberFormatException.
                list.add(Long.valueOf(s.trim()));
            }
        }
        return list;
    }
}

/*
 * Checks that a string is an eleven-digit mobile number; null gives false instead of an exception.
 */
package cn.com.talrevex.order.center.biz.support;

import java.util.regex.Pattern;

/**
 * 数据格式校验
 */
public class DataValidateTool {

    /**
     * 1, then 3 to 9, then nine digits: 13912345678 passes, 12912345678 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private DataValidateTool() {
    }

    /**
     * 是否为11位手机号
     */
    public static boolean checkMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}

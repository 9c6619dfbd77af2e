/*
 * Picks a request's client address from proxy headers, in a fixed order, and falls back to the
 * connection's peer address.
 */
package cn.com.talrevex.order.center.biz.tool;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

public class RequestTool {

    private RequestTool() {
    }

    /**
     * 请求方的真实 IP：依次看 x-forwarded-for（取第一个）、Proxy-Client-IP、WL-Proxy-Client-IP，最后取连接地址
     */
    public static String getIpAddr(HttpServletRequest request) {
        String ip = request.getHeader("x-forwarded-for");
        // Each fallback runs only when the value so far is null, blank or the word unknown in any
        // letter case.
        if (isUnknown(ip)) {
            ip = request.getHeader("Proxy-Client-IP");
        }
        if (isUnknown(ip)) {
            ip = request.getHeader("WL-Proxy-Client-IP");
        }
        if (isUnknown(ip)) {
            ip = request.getRemoteAddr();
        }
        // A header listing several hops, such as "a, b", is cut to its first entry, "a".
        if (ip != null && ip.contains(",")) {
            ip = ip.substring(0, ip.indexOf(',')).trim();
        }
        return ip;
    }

    private static boolean isUnknown(String ip) {
        return StringUtils.isBlank(ip) || "unknown".equalsIgnoreCase(ip);
    }
}

/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.nio.charset.StandardCharsets;

/**
 * MD5 摘要，结果为 32 位小写十六进制
 */
public class MD5 {

    private MD5() {
    }

    public static String md5(String content) {
        return Coder.toHex(Coder.digest("MD5", content.getBytes(StandardCharsets.UTF_8)));
    }
}

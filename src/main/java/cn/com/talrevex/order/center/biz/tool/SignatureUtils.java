/*
 * Builds request signatures as lowercase hex SHA-1 digests, using the shared digest and hex
 * helpers.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.nio.charset.StandardCharsets;

/**
 * 请求签名：digest 为密文的 SHA-1（小写十六进制）；
 * signature 为 SHA-1(user + digest + timestamp + secretKey)（小写十六进制）
 */
public class SignatureUtils {

    private SignatureUtils() {
    }

    public static String digest(String content) {
        // A null content is hashed as the empty string, so no exception is thrown.
        return sha1(content == null ? "" : content);
    }

    public static String signature(String user, String secretKey, String digest, long timestamp) {
        // The text is joined as user, digest, timestamp, secretKey, which is not the parameter
        // order; the timestamp is joined in decimal.
        return sha1(user + digest + timestamp + secretKey);
    }

    private static String sha1(String s) {
        return Coder.toHex(Coder.digest("SHA-1", s.getBytes(StandardCharsets.UTF_8)));
    }
}

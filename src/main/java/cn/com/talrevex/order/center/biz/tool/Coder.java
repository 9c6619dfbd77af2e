/*
 * Computes message digests through the JDK MessageDigest lookup and renders them as lowercase hex;
 * the MD5 and SHA-1 wrappers in this package share the digest and hex helpers.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具
 */
public class Coder {

    private Coder() {
    }

    public static byte[] encryptMD5(byte[] data) throws Exception {
        return digest("MD5", data);
    }

    /**
     * Wraps the checked NoSuchAlgorithmException in an unchecked IllegalStateException, so callers
     * declare nothing.
     */
    static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm + " not available", e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so it prints ff and not
            // ffffffff.
            int v = b & 0xff;
            // Pads values below 16, so byte 10 gives 0a and every byte yields exactly two
            // characters.
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}

/*
 * Encrypts UTF-8 text with Triple DES in ECB mode and returns Base64, through one shared instance
 * that holds no state. encrypt builds a new Cipher on each call, so concurrent callers share
 * nothing but the instance, and secretKey turns any key string into the 24 bytes DESede needs.
 */
package cn.com.talrevex.order.center.biz.service.exchange2.tool;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES（DESede/ECB/PKCS5Padding）加密，结果为 Base64。
 * 密钥取 key 的 UTF-8 字节：16 字节按 K1K2K1 扩成 24 字节，其余长度截取或补 0 到 24 字节
 */
public class TripleDESUtil {

    private static final TripleDESUtil INSTANCE = new TripleDESUtil();

    private TripleDESUtil() {
    }

    public static TripleDESUtil getInstance() {
        return INSTANCE;
    }

    public String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        // A 5-byte input pads to one 8-byte block, which gives 12 Base64 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static SecretKey secretKey(String key) throws Exception {
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        byte[] k = new byte[24];
        // Length is counted in UTF-8 bytes, so a 16-character key holding a multibyte character
        // takes the else branch; the 16-byte key "0123456789abcdef" becomes
        // "0123456789abcdef01234567".
        if (raw.length == 16) {
            System.arraycopy(raw, 0, k, 0, 16);
            System.arraycopy(raw, 0, k, 16, 8);
        } else {
            // Longer keys keep their first 24 bytes, and shorter ones leave the rest of k at zero.
            System.arraycopy(raw, 0, k, 0, Math.min(raw.length, 24));
        }
        SecretKey secretKey = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(k));
        // Zeroes the local buffer once the key object has been generated from it.
        Arrays.fill(k, (byte) 0);
        return secretKey;
    }
}

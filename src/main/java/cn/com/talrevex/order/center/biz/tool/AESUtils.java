/*
 * Encrypts UTF-8 text with AES and returns Base64. The key's UTF-8 byte length must be 16, 24 or
 * 32, or init throws. For example, 5 bytes of content pad to one 16-byte block, giving 24 Base64
 * characters, and 16 bytes pad to two blocks, giving 44.
 */
package cn.com.talrevex.order.center.biz.tool;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加密，密钥为 key 的 UTF-8 字节（16/24/32 字节），结果为 Base64
 */
public class AESUtils {

    private AESUtils() {
    }

    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }
}

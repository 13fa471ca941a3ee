/*
 * Encrypts text with AES in ECB mode with PKCS5 padding and returns the cipher bytes as
 * single-line Base64. The key string is fitted to an AES key length by padding with zeros or
 * cutting.
 */
package com.zallatix.wmxt.utils.gjj;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 公积金接口的 AES 加密：AES/ECB/PKCS5Padding，结果为 Base64（不换行）。
 */
public class AesUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 用 key 加密 content。key 的 UTF-8 字节长度为 16/24/32 时直接作密钥，
     * 否则补 0 到下一个合法长度（超过 32 字节截取前 32 字节）。
     * content 为 null 或加密失败时返回 null。
     */
    public static String encrypt(String content, String key) {
        // A null key also gives null, as does any cipher failure, which is only logged.
        if (content == null || key == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] keyBytes(String key) {
        byte[] raw = key.getBytes(UTF_8);
        int length;
        // For example, a 20-byte key is padded with four zero bytes to 24 and a 10-byte key is
        // padded to 16. A 40-byte key is cut to its first 32 bytes by copyOf.
        if (raw.length <= 16) {
            length = 16;
        } else if (raw.length <= 24) {
            length = 24;
        } else {
            length = 32;
        }
        return Arrays.copyOf(raw, length);
    }
}

/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as lowercase hexadecimal
 * text.
 */
package com.jalmetro.cmicardplatform.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具
 */
public class Md5Util {

    /**
     * @param data 原文（按 UTF-8 编码）
     * @return 32 位小写十六进制 MD5 值；data 为 null 时返回 null
     */
    public static String getMd5(String data) {
        if (data == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte gives two digits, high nibble first, and the 0xF mask drops the sign
                // extension. For example, byte -91 (0xA5) gives 'a' and then '5', and forDigit
                // always yields lowercase letters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch only rethrows the
            // exception as unchecked.
            throw new IllegalStateException(e);
        }
    }
}

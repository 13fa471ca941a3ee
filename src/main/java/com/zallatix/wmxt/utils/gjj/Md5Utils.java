/*
 * Hex-encodes the MD5 digest of a string's UTF-8 bytes.
 */
package com.zallatix.wmxt.utils.gjj;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class Md5Utils {

    /**
     * text 的 UTF-8 字节的 MD5，32 位小写十六进制
     */
    public static String encode(String text) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = digest.digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from being sign-extended. A single hex digit
            // gets a leading zero so each byte gives two characters (0x0a becomes "0a"), 32
            // characters in all.
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}

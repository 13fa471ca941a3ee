/*
 * Encrypts and decrypts strings with AES in ECB mode, using a key built from one shared static
 * password. setPassword must run before encrypt or decrypt, because both read the password through
 * getKeyByte and fail when it is empty. encrypt returns single-line Base64 text that decrypt can
 * take back.
 */
package com.zallatix.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.sytalor.utils.StringUtils;

/**
 * 对称加密算法工具类
 *
 */
public class SymmetricEncoder {
    public static final String TAG = "SymmetricEncoder";

    /**
     * 算法名称
     */
    public static final String ALGORITHM = "AES/ECB/PKCS7Padding";
    /**
     * 密码
     */
    private static String mPassword = "";

    /**
     * The value is held in a static field, so it applies to every later call in the process until
     * it is replaced.
     */
    public static void setPassword(String password) {
        mPassword = password;
    }

    /**
     * 获取密钥，密码为空时抛出异常
     *
     * @param mPassword
     * @return
     * @throws Exception
     */
    private static byte[] getKeyByte(String mPassword) throws Exception {
        byte[] byteSourse = new byte[24];

        if (StringUtils.isEmpty(mPassword))
            throw new IllegalStateException("password not set");

        // The key is the password's raw bytes in the platform default charset; AES accepts only
        // 16, 24 or 32 bytes, so a 10-byte password makes Cipher.init throw InvalidKeyException.
        if (!StringUtils.isEmpty(mPassword))
            byteSourse = mPassword.getBytes();

        return byteSourse;
    }

    /**
     * ECB加密,不要IV
     *
     * @param input
     * @return
     * @throws Exception
     */
    public static String encrypt(String input) throws Exception {
        byte[] key = getKeyByte(mPassword);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        byte[] data = input.getBytes("utf-8");

        Cipher cipher = Cipher.getInstance(ALGORITHM);// "算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);

        byte[] buf = cipher.doFinal(data);
        String s = new String(Base64.encode(buf, Base64.DEFAULT));
        // Base64.DEFAULT breaks its output into 76-character lines, so the newlines are removed to
        // leave one line.
        String c = s.replace("\n", "");

        return c;
    }

    /**
     * 解密
     *
     * @param input
     * @return
     * @throws Exception
     */
    public static String decrypt(String input) throws Exception {
        byte[] key = getKeyByte(mPassword);

        Cipher decipher = Cipher.getInstance(ALGORITHM);
        decipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));

        // 解密的输入字符串是Base64.encode后的,此处先解码成Base64
        byte[] output = decipher.doFinal(android.util.Base64.decode(input, Base64.DEFAULT));

        return new String(output);
    }
}

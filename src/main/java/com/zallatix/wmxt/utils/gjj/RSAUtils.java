/*
 * Produces a SHA256withRSA signature over a string, using an RSA private key given as Base64
 * PKCS#8 text.
 */
package com.zallatix.wmxt.utils.gjj;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 公积金接口的 RSA 签名
 */
public class RSAUtils {

    /**
     * 用私钥对 data 的 UTF-8 字节做 SHA256withRSA 签名，结果为 Base64（不换行）。
     * privateKey 为 Base64 编码的 PKCS#8 私钥；私钥为空或无效时抛出异常。
     */
    public static String sign(String data, String privateKey) throws Exception {
        if (data == null) {
            throw new IllegalArgumentException("data is null");
        }
        // A blank key fails early with a clear message. Malformed Base64 or key bytes fail later,
        // in decode or generatePrivate.
        if (privateKey == null || privateKey.trim().length() == 0) {
            throw new IllegalArgumentException("private key is empty");
        }
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        // The decoded bytes must be a PKCS#8 encoding; any other layout fails here.
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data.getBytes("UTF-8"));
        // The signature is returned as single-line Base64 with no wrapping.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}

/*
 * Encrypts short strings, such as passwords, with an RSA public key shipped as an asset. It
 * returns no-wrap Base64 ciphertext, or null on any failure. encrypt builds a fresh Cipher on each
 * call and gets the key from getPublicKey, which reads and parses the asset once and caches the
 * result. readAsset loads the whole asset as UTF-8 text.
 */
package com.shop.hsz88.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 密码加密：用服务端的 RSA 公钥加密后再提交，请求里不出现明文密码。
 * <p>
 * 公钥放在 assets/rsa_public_key.pem（X.509 SubjectPublicKeyInfo，PEM 或纯 Base64 均可），
 * 加密方式 RSA/ECB/PKCS1Padding，结果为不换行的 Base64。服务端用对应私钥解密。
 */
public class RSAUtils {

    private static final String PUBLIC_KEY_FILE = "rsa_public_key.pem";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Set after the first successful parse and guarded by getPublicKey's class lock. A failed
     * parse leaves it null, so the next call tries the asset again.
     */
    private static PublicKey sPublicKey;

    private RSAUtils() {
    }

    /**
     * 加密明文，失败（没有公钥文件、公钥格式不对）时返回 null
     */
    public static String encrypt(Context context, String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey(context));
            // With PKCS#1 v1.5 padding the input may be at most the key length in bytes minus 11,
            // for example 117 bytes for a 1024-bit key. Longer input throws, and encrypt returns
            // null.
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            MyLog.e("RSAUtils", "加密失败: " + e, true);
            return null;
        }
    }

    private static synchronized PublicKey getPublicKey(Context context) throws Exception {
        if (sPublicKey == null) {
            String pem = readAsset(context, PUBLIC_KEY_FILE);
            // Removes the PEM header and footer lines and every whitespace character, so a PEM
            // file and bare Base64 both reduce to the same Base64 body.
            String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            // The bytes are the DER-encoded SubjectPublicKeyInfo that X509EncodedKeySpec expects.
            byte[] der = Base64.decode(base64, Base64.DEFAULT);
            sPublicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return sPublicKey;
    }

    private static String readAsset(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

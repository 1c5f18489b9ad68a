/*
 * Turns strings into Base64 AES ciphertext and back, building a new Cipher on each call with the
 * key from getKey. Output is Base64 without line breaks, and decryption expects that same form.
 * Any exception, such as null text or input that is not valid Base64, is printed and returned as
 * an empty string.
 */
package com.veltetor.a;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.veltetor.BuildConfig;
import com.veltetor.R;
import com.veltetor.base.util.SpUtils;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the strings the H5 search task pages exchange with the app (Base64 text).
 */
public class SecBrowser {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encryptAES(Context context, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(context));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String decryptAES(Context context, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(context));
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A stored "aes_encrypt_key" preference takes priority; without it the build parameter is
     * used, and the string resource only when that parameter is missing or empty. Length is
     * counted in UTF-8 bytes, so a 20-byte key keeps only its first 16 bytes, and one non-ASCII
     * character takes more than one byte.
     */
    private static SecretKeySpec getKey(Context context) {
        String defaultKey = BuildConfig.DEFAULT_BUILD_PARAMS.get("AES_ENCRYPT_KEY");
        if (TextUtils.isEmpty(defaultKey)) {
            defaultKey = context.getString(R.string.aes_encrypt_key_default);
        }
        String key = SpUtils.getString(context, "aes_encrypt_key", defaultKey);
        // AES-128: the key text's bytes, cut or zero-padded to 16.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 16), "AES");
    }
}

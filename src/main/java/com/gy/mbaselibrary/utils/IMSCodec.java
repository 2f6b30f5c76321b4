package com.gy.mbaselibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encoding of values sent to the server, which decodes them with the same key:
 * DES/ECB/PKCS5Padding keyed by the key's first 8 bytes (UTF-8), the text as UTF-8, the result as
 * standard Base64 without line breaks. The key must be at least 8 bytes long.
 */
public class IMSCodec {
    public static String encrypt(String text, String key) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

// Cipher: DES/ECB/PKCS5Padding, key = DESKeySpec over key.getBytes(UTF-8) (its first 8 bytes), text as UTF-8, output java.util.Base64 basic encoder (standard alphabet, padded, no line breaks).
package com.gy.mbaselibrary.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encoding of values sent to the server, which decodes them with the same key. The key must be
 * at least 8 bytes long.
 */
public class IMSCodec {
    public static String encrypt(String text, String key) {
        try {
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(keySpec));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

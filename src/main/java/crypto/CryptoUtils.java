/*
 * Builds a new AES/ECB/PKCS5Padding cipher on every call, so no cipher state is shared between
 * callers.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the ViewBinding screens send to the server (app ids, the sign-in code): AES of the
 * UTF-8 text, as Base64. The key is a placeholder, like this version's WeChat ids.
 */
public final class CryptoUtils {

    private static final String KEY = "YOUR_APP_AES_KEY";

    /**
     * Null when the text can't be encrypted; callers try again then.
     */
    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES accepts only 16-, 24- or 32-byte keys. Any other length makes init throw, and
            // the catch turns that into null, as it does for a null text.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding rounds the text up to whole 16-byte blocks. A 5-byte text gives 16 bytes,
            // which is 24 Base64 characters; a 16-byte text gains a full block, giving 32 bytes
            // and 44 characters. NO_WRAP keeps the output on one line.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}

package cn.galretra.hangzhouwaizhuan.home.presenter;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the request signatures (sign) and decryption of the values the server sends
 * encrypted: AES/CBC/PKCS5Padding with the SHA-256 of the password (UTF-8) as key and an IV of
 * 16 zero bytes; the cipher text travels as Base64 without line breaks.
 */
public final class AESCrypt {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final byte[] IV = new byte[16];

    private AESCrypt() {
    }

    /**
     * Encrypts the UTF-8 bytes of message with a key made from password and returns it as
     * Base64.
     */
    public static String encrypt(final String password, String message) throws GeneralSecurityException {
        if (password == null || message == null) {
            throw new GeneralSecurityException("password and message are required");
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key(password), new IvParameterSpec(IV));
        byte[] cipherText = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    /**
     * Decrypts the Base64 text base64EncodedCipherText with a key made from password.
     */
    public static String decrypt(final String password, String base64EncodedCipherText) throws GeneralSecurityException {
        if (password == null || base64EncodedCipherText == null) {
            throw new GeneralSecurityException("password and cipher text are required");
        }
        byte[] cipherText;
        try {
            cipherText = Base64.decode(base64EncodedCipherText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("cipher text is not Base64", e);
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, key(password), new IvParameterSpec(IV));
        return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String password) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] keyBytes = digest.digest(password.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(keyBytes, "AES");
    }
}

package cn.galretra.hangzhouwaizhuan.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * MD5 of passwords and sign texts, and the random number codes of the SMS/voice check.
 */
public class MD5Util {

    /**
     * The MD5 of the UTF-8 bytes of str as 32 lower-case hex digits. Null is taken as "".
     */
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((str == null ? "" : str).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16));
                hex.append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A code of length random digits, e.g. "0372" for 4.
     */
    public static String verifyCode(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder code = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /**
     * The characters of str sorted by their code (ASCII order), the form the sign is made from:
     * "b1a2" gives "12ab". Declared with GeneralSecurityException like the other steps of making
     * a sign, which its callers handle together.
     */
    public static String strToASCIISort(String str) throws GeneralSecurityException {
        if (str == null) {
            return "";
        }
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}

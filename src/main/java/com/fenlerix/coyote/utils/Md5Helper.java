package com.fenlerix.coyote.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * class utilitaire pour convertir les chaines en MD5
 */
public class Md5Helper {

    /**
     * Returns 32 lowercase hex characters, or null if MD5 is unavailable. Null input throws
     * NullPointerException. getBytes() uses the platform charset, so non-ASCII input can hash
     * differently across platforms.
     */
    public static String toMd5Hex(String input) {

        String result = null;

        try {
            MessageDigest mdEnc = MessageDigest.getInstance("MD5");
            mdEnc.reset();
            mdEnc.update(input.getBytes());
            byte[] digest = mdEnc.digest();

            final int length = digest.length;
            // 16 digest bytes give 32 hex characters, hence length << 1.
            StringBuilder md5StrBuf = new StringBuilder(length << 1);
            for (int i = 0; i < length; i++) {
                // Append the high and low nibble of each byte as hexadecimal digits
                md5StrBuf.append(Character.forDigit((digest[i] & 0xf0) >> 4, 16));
                md5StrBuf.append(Character.forDigit(digest[i] & 0x0f, 16));
            }
            result = md5StrBuf.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

}

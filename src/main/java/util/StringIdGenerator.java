package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes a stable id from a text: the same text always gives the same id.
 */
public final class StringIdGenerator {

    private StringIdGenerator() {
    }

    /**
     * @return the MD5 digest of the text's UTF-8 bytes, in lower-case hexadecimal (32 characters)
     */
    public static String generateId(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                id.append(String.format("%02x", b));
            }
            return id.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 unsupported", e);
        }
    }
}

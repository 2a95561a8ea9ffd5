package com.fenlerix.coyote.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;

import log.LogDelegate;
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


    /**
     * Appends the file's MD5 (upper-case hex) to log and compares it with md5, ignoring case. A
     * missing file, or a read or digest failure, gives false (nothing appended for a missing file).
     */
    public static boolean checkMd5(File file, String md5, StringBuilder log) {
        if (!file.exists()) {
            LogDelegate.INSTANCE.debug("File doesn't exist " + file.getPath());
            return false;
        }
        try (InputStream fis = new BufferedInputStream(new FileInputStream(file), 1024 * 128)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024 * 2];
            int count;
            while ((count = fis.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b & 0xf0) >> 4, 16)).append(Character.forDigit(b & 0x0f, 16));
            }
            String fileMd5 = hex.toString().toUpperCase(Locale.ENGLISH);
            log.append(fileMd5);
            return fileMd5.equalsIgnoreCase(md5);
        } catch (Exception e) {
            LogDelegate.INSTANCE.error("checkMd5 " + file.getPath() + ": " + e);
            return false;
        }
    }
}

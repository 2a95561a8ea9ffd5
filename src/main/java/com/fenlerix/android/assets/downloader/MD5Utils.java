/*
 * Checks a file against an expected MD5 digest given as a hex string. verifyMd5 streams the file
 * through MessageDigest and appends the uppercase hex digest to the caller's StringBuilder for
 * reporting. It returns whether that digest matches the expected value, ignoring case.
 */
package com.fenlerix.android.assets.downloader;

import com.fenlerix.utils.FileUtilsKt;
import com.rennorex.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;

public class MD5Utils {

    /**
     * Returns false when the file does not exist or when any exception occurs while reading or
     * hashing, and in those cases nothing is appended. The builder is appended to rather than
     * cleared, so a fresh one keeps the reported digest clean.
     */
    public static boolean verifyMd5(File fichier, String md5, final StringBuilder computedMd5) {

        boolean result = false;

        if(FileUtilsKt.fileExists(fichier)) {
            try {
                final MessageDigest complete = MessageDigest.getInstance("MD5");
                final InputStream fis = new FileInputStream(fichier);

                try {
                    // A fixed 2048-byte buffer is refilled until read returns -1, so memory use
                    // does not grow with file size.
                    final InputStream is = new BufferedInputStream(fis, 128 * 1024);
                    final byte[] buffer = new byte[2048];
                    int numRead;

                    try {
                        do {
                            numRead = is.read(buffer);
                            if (numRead != -1) {
                                complete.update(buffer, 0, numRead);
                            }
                        } while (numRead != -1);
                    } finally {
                        // Closing the buffered stream also closes fis; the outer close below then
                        // runs on an already closed stream, which has no effect.
                        is.close();
                    }
                } finally {
                    fis.close();
                }

                final String computedDigest = StringUtils.toHexString(complete.digest()).toUpperCase(Locale.ENGLISH);
                if (computedDigest != null) {
                    computedMd5.append(computedDigest);
                }

                // A null expected digest makes this comparison return false.
                result = computedDigest.equalsIgnoreCase(md5);
            } catch (final Exception e) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
}

/*
 * Supplies a device identifier, preferring the platform's secure Android ID and falling back to a
 * random UUID stored in the app's private files directory. The fallback is created once, written
 * to a file, then read back and cached in a static field shared by all instances. Later calls, and
 * later launches that find the file, return the same value.
 */
package com.fenlerix.android.mobile.telephony;

import android.content.Context;
import android.provider.Settings;

import com.lordevia.service.TelephonyIdProvider$DeviceId;
import com.lordevia.service.TelephonyIdProvider$DeviceIdType;
import com.fenlerix.android.service.telephony.DeviceIdProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class MobileDeviceIdProvider implements DeviceIdProvider {

    private static String TAG = "MobileDeviceIdProvider";

    /**
     * Process-wide cache of the fallback ID, guarded by the class lock taken by the static
     * synchronized generateOrLoadId.
     */
    private static String cachedGeneratedId;

    private final Context context;

    public MobileDeviceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public final TelephonyIdProvider$DeviceId getDeviceId() {
        String secureAndroidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null, empty, or this specific listed value are treated as unusable, so the generated
        // fallback is returned instead.
        if (secureAndroidId == null || secureAndroidId.equals("") || secureAndroidId.equalsIgnoreCase("9774d56d682e549c")) {
            return new TelephonyIdProvider$DeviceId(TelephonyIdProvider$DeviceIdType.GENERATED, generateOrLoadId(context));
        } else {
            return new TelephonyIdProvider$DeviceId(TelephonyIdProvider$DeviceIdType.SECURE, secureAndroidId);
        }
    }

    private synchronized static String generateOrLoadId(Context context) {
        if (cachedGeneratedId == null) {
            final File savedIdFile = new File(context.getFilesDir(), "telmgr");
            try {
                // A new UUID is written only when the file is absent, so an existing ID survives
                // restarts. The value is always read back from disk rather than taken from the
                // fresh UUID.
                if (!savedIdFile.exists()) {
                    FileOutputStream fos = new FileOutputStream(savedIdFile);
                    final String id = UUID.randomUUID().toString();
                    try {
                        fos.write(id.getBytes());
                    } finally {
                        fos.close();
                    }
                }
                cachedGeneratedId = readFileContents(savedIdFile);
            } catch (Exception e) {
                // Any I/O failure is rethrown unchecked and leaves the cache null, so the next
                // call tries again.
                throw new RuntimeException(e);
            }
        }
        return cachedGeneratedId;
    }

    private static String readFileContents(File savedIdFile) throws IOException {
        RandomAccessFile f = new RandomAccessFile(savedIdFile, "r");
        byte[] bytes;
        try {
            // Reads the whole file into one buffer; the length is cast to int, which assumes a
            // small file.
            bytes = new byte[(int) f.length()];
            f.readFully(bytes);
        } finally {
            f.close();
        }
        // Decodes with the platform default charset, the same one getBytes used when writing.
        return new String(bytes);
    }

}

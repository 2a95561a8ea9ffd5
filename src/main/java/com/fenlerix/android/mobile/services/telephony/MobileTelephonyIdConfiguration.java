/*
 * Supplies a device identifier. b() returns the platform ANDROID_ID as a SECURE id, or else a
 * GENERATED id from loadParency. The generated id is a random UUID persisted in a file named
 * "telmgr" in the app's files directory and cached in a static field, so all instances in the
 * process share one value and it survives restarts. a() and c() return empty strings.
 */
package com.fenlerix.android.mobile.services.telephony;

import android.content.Context;
import android.provider.Settings;

import com.fenlerix.android.service.telephony.TelephonyIdConfiguration;
import com.fenlerix.android.service.telephony.TelephonyIdProvider;
import com.fenlerix.utils.FileUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class MobileTelephonyIdConfiguration implements TelephonyIdConfiguration {

    private final Context context;
    /**
     * Static and shared by all instances; guarded by the class lock in loadParency.
     */
    private static String cachedId;

    public MobileTelephonyIdConfiguration(Context context) {
        this.context = context;
    }

    @Override
    public String c() {
        return "";
    }

    @Override
    public TelephonyIdProvider.DeviceId b() {
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // identifiant absent, vide ou de valeur rejetée
        if (id == null || id.equals("") || id.equalsIgnoreCase("9774d56d682e549c")) {
            // utilisé si la valeur android_id est absente ou ne convient pas.
            return  new TelephonyIdProvider.DeviceId(TelephonyIdProvider.DeviceIdType.GENERATED, loadParency(context));
        } else {
            return new TelephonyIdProvider.DeviceId(TelephonyIdProvider.DeviceIdType.SECURE, id);
        }
    }

    @Override
    public String a() {
        return "";
    }

    /**
     * Synchronized on the class so two first calls cannot both create the file. On any failure the
     * cause is wrapped in a RuntimeException and cachedId stays null, so the next call tries
     * again.
     */
    private synchronized static String loadParency(Context context) {

        if (MobileTelephonyIdConfiguration.cachedId == null) {
            File parentFile = context.getFilesDir();
            File file = new File(parentFile, "telmgr");
            try {
                boolean exists = FileUtilsKt.fileExists(file);
                if (!exists) {
                    writeNewIdFile(file);
                }
                cachedId = readIdFile(file);
            }catch(Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        return cachedId;
    }

    private static void writeNewIdFile(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        String str = UUID.randomUUID().toString();
        try {
            out.write(str.getBytes());
        } finally {
            out.close();
        }
    }

    private static String readIdFile(File parent) throws IOException {
        // Reads the whole file into a buffer sized by its length and decodes it with the platform
        // default charset, the same one writeNewIdFile used for encoding.
        RandomAccessFile java = new RandomAccessFile(parent, "r");
        byte[] header;
        try {
            header = new byte[(int) java.length()];
            java.readFully(header);
        } finally {
            java.close();
        }

        return new String(header);
    }
}

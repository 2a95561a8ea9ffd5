package app.device;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import app.route.RouteController;
import app.route.TelephonyRepository;

import log.LogDelegate;

import files.FileUtils2;

public final class DeviceIdProvider implements TelephonyRepository {

  private final Context context;

  public DeviceIdProvider(Context context) {
      this.context = context;
  }

  public RouteController.RouteToken getDeviceId() {
    String secureId =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    // The secure id is used only when it is non-null, non-empty and not equal, ignoring case, to
    // this one fixed value. Otherwise a file-backed generated id is used.
    if(secureId != null && !secureId.equals("") && !secureId.equalsIgnoreCase("9774d56d682e549c")) {
      LogDelegate.INSTANCE.warn("getAppDeviceId secure");
      return new RouteController.RouteToken(secureId);
    }

    LogDelegate.INSTANCE.warn("getAppDeviceId generated");

    return new RouteController.RouteToken(getAppDeviceId(context));
  }
  /**
   * Cache of the application id.
   */
  private static String mAppDediviceId = null;
  /**
   * Get the device id randomly generated on first call and stored in a file.
   * The value is cached.
   *
   * @param  context current context.
   * @return the device identifier.
   */
  private static String  getAppDeviceId(Context context) {
    // The lock is class-level because the cache is static, so concurrent first calls create and
    // read the file only once.
    synchronized (DeviceIdProvider.class) {
      if(mAppDediviceId == null) {
        File baseDir = context.getFilesDir();
        File f = new File(baseDir, "telmgr");
        try {
          // The file is written only when missing, so the same UUID is returned on later runs
          // while the file remains.
          if(!FileUtils2.exists(f)) {
            writeRandomId(f);
          }
          mAppDediviceId = readFileText(f);
        }
        catch (Exception e) {
          // Any I/O failure becomes unchecked and leaves the cache null, so the next call tries
          // again.
          throw new RuntimeException(e);
        }
      }
      return mAppDediviceId;
    }

  }

  /**
   * Read the content of given file. To be used carefully as it assumed the file is small.
   *
   * @param file file to read the content above.
   * @return read text.
   * @throws IOException if the file can't be read
   */
  private static  String  readFileText(File file) throws IOException {
    RandomAccessFile f = new RandomAccessFile(file, "r");
    try {
      // The buffer is sized from the file length, e.g. a 36-character UUID string gives 36 bytes.
      byte[] buf = new byte[(int) f.length()];
      f.readFully(buf);
      return new String(buf);
    } finally {
      f.close();
    }
  }

  /**
   * Write random identifier in the given file.
   * @param file file to write the identifier in.
   * @throws IOException if the file can't be written
   */
  private static  void writeRandomId(File file) throws IOException {
    FileOutputStream fos = new FileOutputStream(file);
    String s = UUID.randomUUID().toString();
    try {
      fos.write(s.getBytes());
    } finally {
      fos.close();
    }
  }
}

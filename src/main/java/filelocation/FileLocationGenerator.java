/*
 * Replays recorded positions from a binary file on its own looper thread. The file starts with a
 * four-byte record count; onLooperPrepared opens it, reads that count and, when the count is
 * positive, creates a Handler whose LocationRecordReader callback drives playback through two
 * messages. Message 10 rewinds to the first record. Message 20 reads one record, hands it to the
 * source's listeners and posts the next 20 after that record's delay, so records flow one at a
 * time and loop back to the start after the last. The watchdog tick closes the file.
 */
package filelocation;

import android.os.Handler;
import android.os.Message;

import com.fenlerix.coyote.positioning.model.RawLocation;
import com.fenlerix.utils.EndianConverter;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;

import app.measure.Speed2;
import app.positioning.provider.LocationProvider;
import app.watchdog.WatchdogThread;
import log.LogDelegate;
import sensor.SensorConfig;

public final class FileLocationGenerator extends WatchdogThread {
  /**
   * Maps the fix index stored in each record to a fix type: indexes 0, 1 and 4 give no fix, 2 and
   * 3 give 2D and 3D, and 5 to 9 give the extrapolated kinds; only 2 and 3 are delivered.
   */
  private static final RawLocation.FixType[] fixTypes;
  private RandomAccessFile file;
  private String filePath;
  /**
   * Created in onLooperPrepared, so it is bound to the looper of the thread running that method;
   * stays null when no records are found.
   */
  private Handler handler5;
  /**
   * Set by startGenerating before the thread starts; readRecord casts it to
   * FileLocationSource.Sink.
   */
  private LocationSink sink;
  private SensorConfig timeSource;

  static {
    RawLocation.FixType fixType = RawLocation.FixType.FIX_NOFIX;
    RawLocation.FixType fixType2 = RawLocation.FixType.FIX_NOFIX;
    RawLocation.FixType fixType3 = RawLocation.FixType.FIX_2D;
    RawLocation.FixType fixType4 = RawLocation.FixType.FIX_3D;
    RawLocation.FixType fixType5 = RawLocation.FixType.FIX_NOFIX;
    fixTypes = new RawLocation.FixType[]{fixType, fixType2, fixType3, fixType4, fixType5, RawLocation.FixType.FIX_EXTRAPOLATED_TUNNEL, RawLocation.FixType.FIX_EXTRAPOLATED_GUIDANCE, RawLocation.FixType.FIX_EXTRAPOLATED_GPS_LOST, RawLocation.FixType.FIX_EXTRAPOLATED_TUNNEL_DEBUG, RawLocation.FixType.FIX_EXTRAPOLATED_GPS_LOST_GUIDANCE};
  }

  FileLocationGenerator(String filePath, SensorConfig timeSource) {
    super("FileLocationGenerator", 5);
    this.filePath = filePath;
    this.timeSource = timeSource;
  }

  /**
   * Both send helpers post only while the thread is alive, so messages after it ends are skipped.
   */
  static void postMessage(FileLocationGenerator fileLocationGenerator, int what) {
    if (fileLocationGenerator.isAlive()) {
      fileLocationGenerator.handler5.sendEmptyMessage(what);
    }
  }

  static void postReadDelayed(FileLocationGenerator fileLocationGenerator, long delayMillis) {
    if (fileLocationGenerator.isAlive()) {
      fileLocationGenerator.handler5.sendEmptyMessageDelayed(20, delayMillis);
    }
  }

  @Override
  protected final void onWatchdogTick() {
    RandomAccessFile randomAccessFile = this.file;
    if (randomAccessFile != null) {
      try {
        randomAccessFile.close();
      } catch (IOException e) {
        LogDelegate.INSTANCE.logWarning("onLooperFinished", e);
      }
    }
  }

  public final void startGenerating(LocationSink locationSink) {
    this.sink = locationSink;
    // A second call only swaps the sink; the running thread reads this field for each record, so
    // it delivers through the new one.
    if (!isAlive()) {
      start();
    }
  }

  @Override
  protected final void onLooperPrepared() {
    long length;
    int recordCount = 0;
    try {
      this.file = new RandomAccessFile(this.filePath, "r");
      length = this.file.length();
      byte[] header = new byte[4];
      this.file.read(header, 0, 4);
      recordCount = EndianConverter.toInt(header);
    } catch (IOException e) {
      LogDelegate.INSTANCE.logWarning("onLooperPrepared", e);
      // recordCount is assigned last in the try, so on any failure it stays 0 and the check below
      // creates no handler; only a debug line is logged.
      length = 0;
    }
    if (recordCount > 0) {
      this.handler5 = new Handler(new LocationRecordReader(this.file, length, recordCount));
      this.handler5.sendEmptyMessage(10);
      return;
    }
    LogDelegate.INSTANCE.debug(String.format("OnLooperPrepared could not start generating position from %s", this.filePath));
  }

  final class LocationRecordReader implements Handler.Callback {
    private final byte[] buffer = new byte[4];
    private int count;
    private final long fileLength;
    private final RandomAccessFile raf;
    private final int recordCount;

    LocationRecordReader(RandomAccessFile raf, long fileLength, int recordCount) {
      this.raf = raf;
      this.fileLength = fileLength;
      this.recordCount = recordCount;
    }

    // Each record takes 26 bytes; only 2D and 3D fixes are passed on to the listeners.
    private long readRecord() throws IOException {
      byte[] bytes = this.buffer;
      FileLocationGenerator.this.file.readLong();
      FileLocationGenerator.this.file.read(bytes, 0, 4);
      int interval = EndianConverter.toInt(bytes);
      FileLocationGenerator.this.file.read(bytes, 0, 4);
      float latitude = EndianConverter.toFloat(bytes);
      FileLocationGenerator.this.file.read(bytes, 0, 4);
      float longitude = EndianConverter.toFloat(bytes);
      FileLocationGenerator.this.file.read(bytes, 0, 2);
      short rawBearing = EndianConverter.toShort(bytes);
      FileLocationGenerator.this.file.read(bytes, 0, 2);
      short rawSpeed = EndianConverter.toShort(bytes);
      FileLocationGenerator.this.file.read(bytes, 0, 2);
      // The last two bytes of the record pick the fix type by index into fixTypes.
      RawLocation.FixType fixType = FileLocationGenerator.fixTypes[EndianConverter.toShort(bytes)];
      if (fixType == RawLocation.FixType.FIX_2D || fixType == RawLocation.FixType.FIX_3D) {
        double lat = (double) latitude;
        double lon = (double) longitude;
        // Bearing and speed are stored in tenths: a raw bearing of 905 gives 90.5 and a raw speed
        // of 523 gives 52.3 km/h.
        double bearing = (double) (((float) rawBearing) / 10.0f);
        Speed2 fromKilometersPerHour = Speed2.fromKilometersPerHour(rawSpeed / 10.0);
        boolean bearingValid = !Float.isNaN((float) bearing);
        // The time passed is timeSource's current time, not a value from the file.
        RawLocation location = new RawLocation(lat, lon, 0.0d, (float) bearing, fromKilometersPerHour, 10.0f, FileLocationGenerator.this.timeSource.getTime(), fixType, true, bearingValid, true, true);
        // Listeners are reached through the Sink, so the sink must be a FileLocationSource.Sink or
        // this cast fails. They are copied under the lock setListener holds, so a listener added
        // meanwhile cannot break the loop.
        ArrayList<LocationProvider.PositionListener> listeners = ((FileLocationSource.Sink) FileLocationGenerator.this.sink).source.listeners;
        ArrayList<LocationProvider.PositionListener> snapshot;
        synchronized (listeners) {
          snapshot = new ArrayList<>(listeners);
        }
        for (Iterator it = snapshot.iterator(); it.hasNext(); ) {
          LocationProvider.PositionListener positionListener = (LocationProvider.PositionListener) it.next();
          positionListener.onPosition(location, 0);
        }
      }
      // The interval divided by 1000 becomes the delay in milliseconds for postReadDelayed: 250000
      // gives 250 ms. Integer division truncates toward zero, so -999 gives 0, an immediate read,
      // and only -1000 or less falls back to 1000.
      long delay = interval / 1000;
      if (delay < 0) {
        return 1000;
      }
      return delay;
    }

    // Message 10 restarts from the first record, message 20 reads the next one.
    @Override
    public final boolean handleMessage(Message message) {
      int what = message.what;
      if (what != 10) {
        if (what == 20) {
          try {
            // Reading continues only while count is below recordCount and at least 26 bytes
            // remain past the pointer. Otherwise playback starts over from the first record,
            // unless no record could be read at all.
            if (this.count >= this.recordCount || this.raf.getFilePointer() + 26 > this.fileLength) {
              if (this.count > 0) {
                postMessage(FileLocationGenerator.this, 10);
              }
              return false;
            }
            // A record is counted only after it is read in full; an IOException here is logged and
            // no further message is posted, so playback halts.
            long readRecord = readRecord();
            this.count++;
            postReadDelayed(FileLocationGenerator.this, readRecord);
          } catch (final IOException e) {
            LogDelegate.INSTANCE.logWarning(String.format("IOException while reading with %s(%d)", FileLocationGenerator.this.filePath, this.count), e);
          }
        }
        return false;
      }
      try {
        // Seeking to 4 skips the count header; raf is the same RandomAccessFile as the outer file
        // field, so this rewinds the reads readRecord makes.
        this.raf.seek(4);
        this.count = 0;
        postMessage(FileLocationGenerator.this, 20);
      } catch (IOException e) {
        LogDelegate.INSTANCE.logWarning(String.format("IOException while starting with %s",
                FileLocationGenerator.this.filePath), e);
      }
      return false;
    }
  }
}

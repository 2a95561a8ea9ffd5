package com.fenlerix.coyote.positioning.locationProvider.trajBin;

import android.os.Handler;
import android.os.Message;

import com.fenlerix.coyote.positioning.model.RawLocation;
import com.fenlerix.coyote.positioning.model.RawLocation.FixType;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;
import eu.rennorex.android.handler.NSHandlerThread;
import com.fenlerix.utils.EndianConverter;
import com.fenlerix.utils.commons.Speed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Generates location updates from a binary trajectory file.
 */
public class FileLocationGenerator extends NSHandlerThread {

	private FileLocationListener listener;
	private String fileName;
	private RandomAccessFile file;
	private Handler handler;
	private TimeService timeService;

	/**
	 * MSG_START rewinds to the first record. MSG_REPLAY reads one record and schedules the next
	 * read.
	 */
	static final int MSG_START = 10;
	static final int MSG_REPLAY = 20;

	/**
	 * The file is not opened here. It is opened on this thread in onLooperPrepared.
	 */
	FileLocationGenerator(String path, TimeService timeService) {
		super("FileLocationGenerator", 5);
		fileName = path;
		this.timeService = timeService;
	}


	@Override
	protected void onExit() {
		// The file stays null if opening it failed. Errors on close are dropped.
		if (file != null) {
			try {
				file.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}

	/**
	 * Each call replaces the listener, but the thread is started only once.
	 */
	public void startGenerating(FileLocationListener loc) {
		listener = loc;
		if (!isAlive()) {
			/* the file is opened and read in onLooperPrepared, once the thread runs */
			start();
		}
	}

	/**
	 * Called once the looper of this thread is ready.
	 */
	@Override
	protected void onLooperPrepared() {
		// Stays 0 if opening the file or reading the header fails, so no handler is created.
		int recordCount = 0;
		long length = 0;

		try {
			file = new RandomAccessFile(fileName, "r");
			length = file.length();

			/* first get the count of records in the file */
			byte bytes[] = new byte[4];
			file.read(bytes, 0, 4);
			recordCount = EndianConverter.toInt(bytes);
		} catch (IOException e) {
			// ignored, no record will be read
		}

		// With a zero or negative count, nothing is ever scheduled and no location is produced.
		if (recordCount > 0) {
			handler =
			  new Handler(new RecordReaderCallback(file, length, recordCount));
			handler.sendEmptyMessage(MSG_START);
		}
		else {
			String.format(
			  "OnLooperPrepared could not start generating position from %s",
			  fileName);
		}
	}

	/**
	 * Runs on this thread's looper. Each record is 26 bytes: 8 skipped, a 4-byte time, 4-byte
	 * latitude, 4-byte longitude, then 2-byte accuracy, speed and fix code.
	 */
	class RecordReaderCallback implements Handler.Callback {

		private final RandomAccessFile file;
		private final long fileLength;
		private final int recordCount;
		private int position;

		/**
		 * Reused for every field. Four bytes fits the largest field.
		 */
		private final byte[] buffer = new byte[4];


		RecordReaderCallback(
		  RandomAccessFile file,
		  long fileLength,
		  int recordCount) {

			this.file = file;
			this.fileLength = fileLength;
			this.recordCount = recordCount;
		}

		/**
		 * Reads the next record from the file and notifies the listener
		 * when the record holds a 2D or 3D fix.
		 *
		 * @return the time in ms until next record
		 */
		private long readRecord() throws IOException {
			final byte[] buf = buffer;

			/* skip the first 8 bytes of the record */
			file.readLong();

			// This value is divided by 1000 and used as the delay in ms before the next read. For
			// example, 5000 gives 5 ms.
			file.read(buf, 0, 4);
			int utcTimeInMs = EndianConverter.toInt(buf);

			file.read(buf, 0, 4);
			float latitude = EndianConverter.toFloat(buf);

			file.read(buf, 0, 4);
			float longitude = EndianConverter.toFloat(buf);

			file.read(buf, 0, 2);
			short hAccuracy = EndianConverter.toShort(buf);

			file.read(buf, 0, 2);
			short speed = EndianConverter.toShort(buf);

			file.read(buf, 0, 2);
			// Fix codes must be 0 to 9. Any other code throws ArrayIndexOutOfBoundsException,
			// which is not an IOException.
			RawLocation.FixType fix = FIX_TYPES[EndianConverter.toShort(buf)];

			// Only 2D and 3D fixes reach the listener. Other records still set the delay.
			switch (fix) {
				case FIX_2D :
				case FIX_3D :
					final double nLat = latitude;
					final double nLon = longitude;
					// Accuracy and speed are stored in tenths. For example, 125 becomes 12.5 m and
					// 139 becomes 13.9 m/s.
					final float nAcc = hAccuracy / 10f;
					final Speed nSpeed = Speed.fromMetersPerSecond(speed / 10d);

					// The altitude is 0.0. The timestamp comes from timeService, not from the
					// record's time field.
					final RawLocation loc =
					  new RawLocation(
					    nLat,
					    nLon,
					    0.0,
					    nAcc,
					    nSpeed,
					    10f,
					    timeService.getTime(),
					    fix,
					    true,
					    !Float.isNaN(nAcc),
					    true,
					    true);

					listener.onLocation(loc);
					break;
				default :
					break;
			}

			/* the time elapsed until the next location should be refreshed */
			final long next = utcTimeInMs / 1000;
			// A negative value falls back to a 1000 ms delay.
			return next < 0 ? 1000 : next;
		}

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_START : {
					try {
						/* first 4 bytes are the total count of records in the file */
						file.seek(4);
						position = 0;

						FileLocationGenerator.sendMessage(
						  FileLocationGenerator.this,
						  MSG_REPLAY);
					} catch (IOException e) {
						String.format(
						  "IOException while starting with %s",
						  fileName);
					}
					break;
				}
				case MSG_REPLAY : {
					try {
						// Stops when the header count is reached or fewer than 26 bytes remain
						// past the pointer.
						final boolean replay =
						  position < recordCount &&
						  file.getFilePointer() + 26 <= fileLength;

						if (replay) {
							final long next = readRecord();
							position++;
							sendMessageDelayed(
							  FileLocationGenerator.this, MSG_REPLAY, next);
						}
						else if (position > 0) {
							// Once the records are exhausted, playback rewinds, so the file
							// replays in a loop while the thread lives.
							FileLocationGenerator.sendMessage(
							  FileLocationGenerator.this,
							  MSG_START);
						}
					} catch (IOException e) {
						String.format(
						  "IOException while reading with %s(%d)",
						  fileName,
						  position);
					}
					break;
				}
			}
			// Returning false lets the Handler also run its own handleMessage.
			return false;
		}
	}

	/**
	 * Messages are posted only while the thread is alive. Otherwise they are dropped.
	 */
	static void sendMessage(
	  FileLocationGenerator gen,
	  int msg) {

		if (gen.isAlive()) {
			gen.handler.sendEmptyMessage(msg);
		}
	}

	static void sendMessageDelayed(
	  FileLocationGenerator gen,
	  int msg,
	  long delay) {

		if (gen.isAlive()) {
			gen.handler.sendEmptyMessageDelayed(msg, delay);
		}
	}

	/* maps the fix code stored in a record to a fix type */
	private static final FixType[] FIX_TYPES =
	  new FixType[] {
		FixType.FIX_NOFIX,                    // 0
		FixType.FIX_NOFIX,                    // 1
        FixType.FIX_2D,                       // 2
        FixType.FIX_3D,                       // 3
        FixType.FIX_NOFIX,                    // 4
        FixType.FIX_EXTRAPOLATED_TUNNEL,      // 5
        FixType.FIX_EXTRAPOLATED_GUIDANCE,    // 6
        FixType.FIX_EXTRAPOLATED_GPS_LOST,    // 7
        FixType.FIX_EXTRAPOLATED_TUNNEL_DEBUG,// 8
        FixType.FIX_EXTRAPOLATED_GPS_LOST_GUIDANCE};// 9
}

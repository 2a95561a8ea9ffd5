package com.fenlerix.location;

import android.os.Handler;
import android.util.Log;

import com.rennorex.location.EndianConverter;

import eu.rennorex.android.handler.NSHandlerThread;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Simulates positioning from data files.
 * <p>
 * Reads geo info from given file and sends location information to listeners.
 */
public class FileLocationGenerator extends NSHandlerThread {
    static int intSize = 4;
    static int recordSize = 26;
    RandomAccessFile dataFile;
    Handler handler;
    String filePath;
    FileLocationListener listener;
    public FileLocationGenerator (String path) {
        super("FileLocationGenerator", 5);
        filePath = path;
    }

    @Override protected void onLooperPrepared() {
        int nrOfRecs = 0;
        long fileSize=0;
        try {
            dataFile = new RandomAccessFile(filePath, "r");
            fileSize = dataFile.length();
            byte[] data = new byte[4];
            dataFile.read(data, 0, 4);
            nrOfRecs = EndianConverter.toInt(data);
        } catch (IOException e) {
            Log.e("FileLocationGenerator", "Could not read data file " + filePath, e);
        }
        if (nrOfRecs > 0) {
            handler = new Handler(new LocationPollCallback(this,dataFile,fileSize,nrOfRecs));
            handler.sendEmptyMessage(10);
        } else {
            Log.e("FileLocationGenerator", String.format("OnLooperPrepared could not start generating position from %s", filePath));
       }
    }

    // This method is called when the HandlerThread is stopped.
    
    @Override protected void onLooperFinished() {
        if (dataFile != null) {
            try {
                dataFile.close();
            } catch (IOException ioe) {
            }
        }
    }

    public final void startGeneration(FileLocationListener listener) {
        this.listener = listener;
        if (!isAlive()) {
            start();
        }
    }

    // Sends the given message to the handler while the thread is running.
    static void sendMessage(FileLocationGenerator generator, int what) {
        if (generator.isAlive()) {
            generator.handler.sendEmptyMessage(what);
        }
    }

    // Sends message 20 to the handler after the given delay while the thread is running.
    static void sendDelayedMessage(FileLocationGenerator generator, long delayMillis) {
        if (generator.isAlive()) {
            generator.handler.sendEmptyMessageDelayed(20, delayMillis);
        }
    }
}

package com.rennorex.logging.android;

import android.os.Process;

import eu.rennorex.android.handler.NSHandlerThread;
import com.fenlerix.utils.FileUtilsKt;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract class for a text logger. It extends {@link NSHandlerThread} and add actions to log in a file.
 *
 */
public abstract class Logger extends NSHandlerThread {

    /** Boolean to know if logger is ready and file writer is open or not. */
    protected boolean ready;

    private String directory;
    /**
     * A StringBuffer is used because the CSV timer thread appends to it while the flush timer
     * thread reads and clears it.
     */
    private StringBuffer buffer;
    private String filePath;
    private FileWriter writer;
    private Timer flushTimer;

    /**
     * Runs at background thread priority. The buffer exists before the file opens, so text
     * appended before start is kept until the first flush.
     */
    protected Logger(final String baseName, final String rootDirectory) {
        super(baseName, Process.THREAD_PRIORITY_BACKGROUND);
        this.directory = rootDirectory;
        buffer = new StringBuffer();
    }

    /** Abstract method to get extension of the log file. */
    protected abstract String getExtension();

    /** Abstract method to get base name of the log file. */
    protected abstract String getBaseName();

    /**
     * An empty buffer causes no write. The buffer is cleared before the write, so text is not
     * retried if the write fails.
     */
    private void flushBuffer() {
        final String values;
        synchronized (buffer) {
            values = buffer.toString();
            buffer.setLength(0);
        }
        if (values != null && !values.isEmpty()) {
            try {
                writer.write(values);
                writer.flush();
            } catch (final IOException e) {
                e.getLocalizedMessage();
            }
        }
    }

    /** Method to append text in a buffer. */
    protected void appendToBuffer(final String text) {
        buffer.append(text);
    }

    /** Method to open file. It is called at the start of the thread. If path is not writable, an exception is thrown. */
    protected void openFile() {
        // The path is directory/baseName.extension; for example, baseName "trip" with extension
        // "CSV" gives "trip.CSV". An existing file is appended to, not replaced.
        final File file = new File(directory, getBaseName() + "." + getExtension());
        filePath = file.getAbsolutePath();
        try {
            writer = new FileWriter(filePath, true);
        } catch (final IOException e) {
            // Converts the checked IOException into an unchecked exception that propagates out of
            // onLooperPrepared.
            throw new IllegalStateException("file " + filePath + " is not writable.");
        }
    }

    /** Method to write in the text file. */
    protected void writeToFile(final String text) {
        // Writes straight to the file, bypassing the buffer. openFile must have succeeded first,
        // otherwise writer is null.
        try {
            writer.write(text);
            writer.flush();
        } catch (final IOException e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * ready becomes true only after the file opens and the flush timer starts; subclasses check
     * ready before touching the writer.
     */
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        final File directory = new File(this.directory);
        if (!FileUtilsKt.fileExists(directory)) {
            directory.mkdirs();
        }
        if (directory.canWrite()) {
            openFile();
            this.flushTimer = new Timer("CoyTimerWrite");
            flushTimer.scheduleAtFixedRate(new TimerTask() {
                private Logger logger = Logger.this;

                @Override
                public void run() {
                    logger.flushBuffer();
                }
            }, 5 * 1000 /* ms */, 5 * 1000);
            ready = true;
        }
    }

    @Override
    public boolean quit() {
        // There is nothing to release if setup never completed. The flush timer is cancelled first
        // so the final flush drains whatever remains after the last scheduled one.
        if (ready) {
            if (flushTimer != null) {
                flushTimer.cancel();
                flushTimer.purge();
                flushTimer = null;
            }
            flushBuffer();
            if (writer != null) {
                try {
                    writer.close();
                } catch (final IOException e) {
                    // Do nothing.
                }
            }
        }
        return super.quit();
    }

}

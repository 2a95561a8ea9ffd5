package app.misc;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import files.FileUtils2;
import app.watchdog.WatchdogThread;
import log.LogDelegate;

/**
 * this class allows to write in a file periodically the buffer that has been written via StringBuffer buffer
 */
public abstract class FileBufferedLogger extends WatchdogThread{

    protected boolean enabled;

    //directory containing the csv file
    private String directory;

    private String filePath;

    private FileWriter fileWriter;

    //used by Timer to regularly flush the buffer to file
    private Timer flushTimer;

    private StringBuffer buffer;

    protected FileBufferedLogger(String directory) {
        super("AcmeLogger", 10);
        this.directory = directory;
        buffer = new StringBuffer();
    }

    protected abstract String getFileBaseName();

    private void flushBuffer(){
        String msg;
        synchronized (buffer) {
            msg = buffer.toString();
            buffer.setLength(0);
        }
        if ( msg != null && !msg.isEmpty() ) {
            writeToFile(msg);
        }
    }

    protected final void openFile() {
        // Example: base name "metrics" in dir "/x" gives "/x/metrics.CSV". Append mode keeps
        // earlier rows.
        filePath = new File(directory, getFileBaseName() + "."+ "CSV").getAbsolutePath();

        try {
            fileWriter = new FileWriter(filePath, true);
        } catch (IOException e) {
            // An open failure becomes an IllegalStateException thrown out of onLooperPrepared.
            throw new IllegalStateException("file "+filePath+" is not writable.");
        }
    }

    /**
     * Every write is flushed at once. openFile must have run first, otherwise fileWriter is null.
     */
    protected final void writeToFile(String line){
        try {
            fileWriter.write(line);
            fileWriter.flush();
        } catch (IOException e) {
            LogDelegate.INSTANCE.warn("error : "+e.getLocalizedMessage());
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        File dir = new File(directory);
        if (!FileUtils2.exists(dir)) {
            dir.mkdirs();
        }

        // Only a writable directory sets enabled. Otherwise nothing is opened and quit skips all
        // cleanup.
        if(dir.canWrite()){
            openFile();

            //prepare task which will flush the buffer every 5 seconds
            flushTimer = new Timer("AcmeTimerWrite");
            // The first flush comes 5000 ms after start, then every 5000 ms.
            flushTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    flushBuffer();
                }
            }, 5000, 5000);

            enabled = true;
        }else{
            LogDelegate.INSTANCE.debug("Directory "+ directory+" is not writable.");
        }
    }

    @Override
    public boolean quit() {
        LogDelegate.INSTANCE.warn("stop");

        if(enabled){
            if( flushTimer != null){
                flushTimer.cancel();
                flushTimer.purge();
                flushTimer = null;
            }

            // The timer is cancelled first so this last flush does not overlap a timed one. The
            // remaining text is written before the close.
            flushBuffer();

            if( fileWriter !=null){
                try {
                    fileWriter.close();
                } catch (IOException ignored) {
                }
            }

        }
        return super.quit();
    }

    /**
     * add a string to buffer so that it can be written in file by a another thread via flushBuffer
     * @param line text to append
     */
    protected final void appendBuffer(String line) {
        // StringBuffer is synchronized, so other threads can append; flushBuffer holds its lock
        // while it reads and clears it.
        buffer.append(line);
    }

}

package app.misc;

import log.LogDelegate;

import app.store.ValueTable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * this class allows to log periodic metrics in a csv file
 * it has a sampling interval of one second
 * when concrete, call prepareColumns to set the headers of the csv file
 * and fill metrics ValueTable with values wanted
 */
public abstract class PeriodicCsvLogger extends FileBufferedLogger {

    protected ValueTable metrics = new ValueTable();

    private Timer sampleTimer;

    protected PeriodicCsvLogger(String directory) {
        super(directory);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();

        // enabled is set only by the superclass when the directory is writable, so
        // super.onLooperPrepared must run first. Otherwise there is no header and no sampling.
        if (enabled) {
            prepareColumns();
            writeHeader();

            //prepare task which will sample metrics each second
            sampleTimer = new Timer("AcmeTimerCSVLogger");
            // The first sample runs at once, then every 1000 ms on this timer's own thread. The
            // flush runs on a different timer.
            sampleTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Cleared before sampleMetrics so a row does not carry values from the
                    // previous tick.
                    metrics.resetAll();

                    sampleMetrics();

                    appendBuffer(metrics.getFormattedValues());
                }
            }, 0, 1000);

        }
    }

    @Override
    public boolean quit() {
        LogDelegate.INSTANCE.warn("stop");

        // Sampling stops before super.quit, so no new row is appended while the final flush runs.
        if (enabled && sampleTimer != null) {
            sampleTimer.cancel();
            sampleTimer.purge();
            sampleTimer = null;
        }
        return super.quit();
    }

    /**
     * The header goes straight to the file, unbuffered, so it comes before any sampled row.
     */
    protected final void writeHeader() {
        String header = metrics.getValuesString();
        writeToFile(header);
    }

    /**
     * to be overriden by subclass
     * add necessary rows to the csv file
     * called once at the beginning of logging
     */
    protected abstract void prepareColumns();

    /**
     * method called every second to update metrics values
     */
    protected abstract void sampleMetrics();
}

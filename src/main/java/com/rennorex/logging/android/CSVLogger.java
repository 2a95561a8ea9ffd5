package com.rennorex.logging.android;

import eu.rennorex.csv.CSVFormatter;
import eu.rennorex.csv.CSVFormatterImpl;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract class for a CSV logger. It extends {@link Logger} and add actions to log in a file. It uses {@link CSVFormatter} to create the content.
 * Actions to calculate columns should be managed in implementation of this class.
 * 
 */
public abstract class CSVLogger extends Logger {

	/** Formatter to get formatted lines. */
	protected CSVFormatter formatter;

	private Timer timer;

	protected CSVLogger(final String baseName, final String rootDirectory) {
		super(baseName, rootDirectory);
		formatter = new CSVFormatterImpl();
	}

	/** Method to define columns. Should be implemented in sub class. */
	protected abstract void defineColumns();

	/** Method to write CSV column header. */
	protected void writeHeader() {
		// onLooperPrepared writes the header directly and does not call this method.
		writeToFile(this.formatter.getHeader());
	}

	/**
	 * Runs only after Logger has opened the file. Columns must be defined before the header is
	 * written, and rows are then produced every 1000 ms starting immediately.
	 */
	@Override
	protected void onLooperPrepared() {
		super.onLooperPrepared();
		if (ready) {
			defineColumns();
			writeToFile(formatter.getHeader());
			this.timer = new Timer("CoyTimerCSVLogger");
			// Every second, computes a new row and appends it to the buffer.
			timer.scheduleAtFixedRate(new TimerTask() {
				@Override
				public void run() {
					final CSVLogger logger = CSVLogger.this;
					// Reset, update, then read the row, in that order, so each row is built from
					// the values set during this tick.
					logger.formatter.resetValues();
					logger.updateValues();
					// Rows go to the in-memory buffer, not the file; Logger's flush timer writes
					// them out every 5 s.
					logger.appendToBuffer(logger.formatter.getRow());
				}
			}, 0, 1000);
		}
	}

	@Override
	public boolean quit() {
		// The timer exists only if setup succeeded. It is cancelled before super.quit() does the
		// final flush, so no further rows are scheduled afterwards.
		if (ready && timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		return super.quit();
	}

	@Override
	protected String getExtension() {
		return "CSV";
	}

	/** Method to calculate values and update formatter. Should be implemented in sub class. */
	protected abstract void updateValues();
}

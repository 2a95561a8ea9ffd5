/*
 * Collects key/value pairs in a map through log, and a repeated key keeps its latest value; write
 * casts the line to LogLine and hands its content and every entry collected so far to
 * CoyoteLogger.recordValues.
 */
package com.fenlerix.android.logger;

import com.fenlerix.coyote.services.logger.FileLogger;
import com.fenlerix.coyote.services.logger.FileWriterLogger;

import java.util.HashMap;
import java.util.Map;

import logging.LogLine;

public class DefaultFileLogger implements FileWriterLogger, FileLogger {
	private Map<String, java.lang.Object> entries = new HashMap<>();

	@Override
	public void log(String key, Object value) {
		entries.put(key, value);
	}

	@Override
	public void write(LineToWrite line) {
		CoyoteLogger.recordValues(((LogLine)line).content, entries);
	}
}

/*
 * Empty marker interface with no methods to implement.
 */
package com.fenlerix.debuglytics;

public interface EventLogListener {}

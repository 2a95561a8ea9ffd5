/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.fenlerix.android.controllers.logentries;

public class LogentriesLogger {
}

/*
 * WatchdogThread subclass whose constructor passes the given string along with the fixed value 10.
 */
package app.alerts;

import app.watchdog.WatchdogThread;

public class CodedException extends WatchdogThread {
    public CodedException(String str) {
        super(str, 10);
    }
}

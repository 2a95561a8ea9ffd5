/*
 * One sample of cumulative busy and idle CPU tick counts, compared between successive readings.
 */
package com.fenlerix.android.monitoring;

public class CpuUsage {
    public long busyTime;
    public long idleTime;

    public CpuUsage(long busyTime, long idleTime) {
        this.busyTime = busyTime;
        this.idleTime = idleTime;
    }
}

/*
 * Samples available memory and overall CPU load once a second on a background Timer and reports
 * changes to one weakly held listener. On each tick, the task started by start() reads
 * ActivityManager memory info and the aggregate line of /proc/stat. It turns the difference from
 * the previous sample into a percentage and hands both values to dispatchUpdate, which forwards
 * only changed values. stop() cancels the timer, and calling start() after stop() builds a fresh
 * one.
 */
package com.fenlerix.android.monitoring;

import android.app.ActivityManager;
import android.content.Context;

import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class MonitoringInfosProvider {
    private Context context;
    private boolean running;
    /**
     * Weak, so this provider doesn't keep the listener alive; once it is collected, updates are
     * dropped while the timer keeps running.
     */
    private WeakReference<IMonitoringInfosListener> listenerRef;
    protected long availableMemory;
    protected int cpuUsage;
    private Timer timer;

    private ActivityManager activityManager;
    private ActivityManager.MemoryInfo memoryInfo;

    public interface IMonitoringInfosListener {
        void onAvailableMemoryChanged(long availableMemoryInKiloBytes);
        void onCpuUsageChanged(int cpuUsageInPercent);
    }

    public MonitoringInfosProvider(Context context, IMonitoringInfosListener listener) {
        this.context = context;
        this.running = false;
        this.listenerRef = new WeakReference<>(listener);
    }

    public void start() {
        if (!running) {
            running = true;

            memoryInfo = new ActivityManager.MemoryInfo();
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Both caches are reset to -1 so that the first real memory reading always differs
            // from the cache and is reported.
            cpuUsage = -1;
            availableMemory = -1;

            timer = new Timer("CoyTimerMonitor");
            timer.schedule(new TimerTask() {
                // The previous /proc/stat sample, kept across ticks by this task instance. It is
                // null on the first tick and after a failed read.
                private CpuUsage lastCpuUsage;
                @Override
                public void run() {

                    activityManager.getMemoryInfo(memoryInfo);
                    long availableMemory = memoryInfo.availMem / 1024;  // to KB

                    CpuUsage cpuUsage = null;
                    try {
                        RandomAccessFile random = new RandomAccessFile("/proc/stat", "r");
                        try {
                            String line = random.readLine();
                            // The aggregate line starts with "cpu" followed by two spaces, so
                            // splitting on one space leaves an empty token at index 1. The
                            // counters therefore start at index 2, and index 5 is idle.
                            String[] tokens = line.split(" ");
                            long idle = Long.parseLong(tokens[5]);
                            long busy = Long.parseLong(tokens[2]) +        // user
                                    Long.parseLong(tokens[3]) +        // nice
                                    Long.parseLong(tokens[4]) +        // system
                                    Long.parseLong(tokens[6]) +        // iowait
                                    Long.parseLong(tokens[7]) +        // irq
                                    Long.parseLong(tokens[8]);         // softirq
                            cpuUsage = new CpuUsage(busy, idle);
                        } finally {
                            random.close();
                        }
                    }
                    catch (Exception e) {
                        // A failed read leaves cpuUsage null, so neither this tick nor the next
                        // one produces a CPU value.
                        e.printStackTrace();
                    }

                    int cpuUsageValue = -1;
                    if (lastCpuUsage != null && cpuUsage != null) {
                        long busyDiff = cpuUsage.busyTime - lastCpuUsage.busyTime;
                        long totalDiff = (cpuUsage.busyTime + cpuUsage.idleTime) - (lastCpuUsage.busyTime + lastCpuUsage.idleTime);
                        // Example: a previous sample of busy 1000 and idle 9000 and a current one
                        // of busy 1300 and idle 9700 give busyDiff 300 and totalDiff 1000, so 30.
                        // If no ticks elapsed, 0/0 is NaN, which casts to 0.
                        cpuUsageValue = (int) (((float) busyDiff / (float) totalDiff) * 100);
                    }
                    lastCpuUsage = cpuUsage;

                    // Runs on the timer thread, so listener callbacks arrive off the main thread.
                    MonitoringInfosProvider.this.dispatchUpdate(availableMemory, cpuUsageValue);

                }
            }, 0, 1000);

        }
    }

    public void stop() {
        if (running) {
            running = false;
            timer.cancel();
            timer.purge();
        }
    }

    /* packagelocal */
    void dispatchUpdate(long availableMemory, int cpuUsage) {
        IMonitoringInfosListener listener = listenerRef.get();
        if (listener != null) {
            if (this.availableMemory != availableMemory) {
                this.availableMemory = availableMemory;
                listener.onAvailableMemoryChanged(availableMemory);
            }
            // Values of 0 or below, including the -1 no-reading marker and a 0% load, are never
            // forwarded; memory has no such filter.
            if (cpuUsage > 0 && this.cpuUsage != cpuUsage) {
                this.cpuUsage = cpuUsage;
                listener.onCpuUsageChanged(cpuUsage);
            }
        }
    }

}

/*
 * Samples free system memory and overall CPU load once per second on a background Timer thread and
 * reports only changed values to a weakly held listener. start() creates the timer and resets the
 * last-reported values. Each tick reads ActivityManager memory info and the first line of
 * /proc/stat, and publish() compares the results with the stored values before calling the
 * listener. stop() cancels the timer, so a later start() builds a fresh one.
 */
package telemetry;

import android.app.ActivityManager;
import android.content.Context;

import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public final class CpuMemoryMonitor {
    private ActivityManager activityManager;
    protected long availableMemoryKb;
    private Context context;
    private ActivityManager.MemoryInfo memoryInfo;
    private boolean running;
    private Timer timer;
    protected int lastCpuPercent;
    /**
     * Held weakly, so this monitor does not keep the listener reachable; once the listener is
     * collected, ticks still run but publish() reports nothing.
     */
    private WeakReference<CpuMemoryListener> listener;

    public CpuMemoryMonitor(Context context, CpuMemoryListener cpuMemoryListener) {
        this.context = context;
        this.running = false;
        this.listener = new WeakReference<>(cpuMemoryListener);
    }

    static void publish(CpuMemoryMonitor cpuMemoryMonitor, long j, int i) {
        CpuMemoryListener listener = cpuMemoryMonitor.listener.get();
        if (listener != null) {
            if (cpuMemoryMonitor.availableMemoryKb != j) {
                cpuMemoryMonitor.availableMemoryKb = j;
                listener.onAvailableMemoryChanged(j);
            }
            // Only positive readings are forwarded, so the -1 from a tick without an earlier
            // sample is skipped, and so is a 0 reading.
            if (i > 0 && cpuMemoryMonitor.lastCpuPercent != i) {
                cpuMemoryMonitor.lastCpuPercent = i;
                listener.onCpuUsageChanged(i);
            }
        }
    }

    public final void start() {
        if (!this.running) {
            this.running = true;
            this.memoryInfo = new ActivityManager.MemoryInfo();
            this.activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            // Resetting to -1 makes the first memory sample always count as a change, so listeners
            // get an initial value after each start().
            this.lastCpuPercent = -1;
            this.availableMemoryKb = -1;
            Timer timer = new Timer("SysTimerMonitor");
            this.timer = timer;
            timer.schedule(new TimerTask() {
                private CpuTicks previousTicks;

                @Override
                public final void run() {
                    activityManager.getMemoryInfo(memoryInfo);
                    // availMem is in bytes, so dividing by 1024 gives kilobytes; for example,
                    // 2,097,152 bytes becomes 2048.
                    long availMem = memoryInfo.availMem / 1024;
                    RandomAccessFile randomAccessFile;
                    CpuTicks previous = null;
                    int cpuPercent = -1;

                    try {
                        randomAccessFile = new RandomAccessFile("/proc/stat", "r");
                        try {
                            // Splitting on single spaces leaves an empty entry after the leading
                            // label, so the numbers start at index 2. Index 5 is kept as idle
                            // ticks, and indexes 2, 3, 4, 6, 7 and 8 are summed into the busy
                            // count stored in total. A failure while reading or parsing leaves
                            // previous null, so this tick gives no CPU value.
                            String[] split = randomAccessFile.readLine().split(" ");
                            long parseLong = Long.parseLong(split[5]);
                            long parseLong2 = Long.parseLong(split[2]) + 0 + Long.parseLong(split[3]) + Long.parseLong(split[4]) + Long.parseLong(split[6]) + Long.parseLong(split[7]) + Long.parseLong(split[8]);
                            previous = new CpuTicks(parseLong2, parseLong);
                        } finally {
                            randomAccessFile.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (this.previousTicks != null && previous != null) {
                        // The busy-tick delta is divided by the all-tick delta and truncated to an
                        // int: going from total 1000, idle 3000 to total 1050, idle 3150 gives 50
                        // / 200 = 25.
                        cpuPercent = (int) ((((float) (previous.total - this.previousTicks.total)) / ((float) (previous.total + previous.idle - (this.previousTicks.total + this.previousTicks.idle)))) * 100.0f);
                    }

                    this.previousTicks = previous;
                    CpuMemoryMonitor.publish(CpuMemoryMonitor.this, availMem, cpuPercent);
                }
            }, 0, 1000);
        }
    }

    public final void stop() {
        if (this.running) {
            this.running = false;
            // A cancelled Timer cannot be rescheduled, which is why start() always creates a new
            // one; purge() drops the cancelled task from its queue.
            this.timer.cancel();
            this.timer.purge();
        }
    }

    public interface CpuMemoryListener {
        void onAvailableMemoryChanged(long j);

        void onCpuUsageChanged(int i);
    }

}

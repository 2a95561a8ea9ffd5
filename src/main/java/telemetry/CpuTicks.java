package telemetry;

/**
 * Snapshot of the cpu ticks at given sample time.
 */
public final class CpuTicks {
    /**
     * Filled by CpuMemoryMonitor with non-idle ticks only; idle is separate.
     */
    public long total;
    public long idle;

    public CpuTicks(long total, long idle) {
        this.total = total;
        this.idle = idle;
    }
}

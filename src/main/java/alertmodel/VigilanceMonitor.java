/*
 * Listener registration plus a start call; listeners receive callbacks for areas entered and left.
 */
package alertmodel;

public interface VigilanceMonitor {
    void addListener(MonitorListener listener);

    void start();

    interface MonitorListener {
        void onAreaEntered(VigilanceArea value);

        void onAreaLeft(VigilanceArea value);
    }
}

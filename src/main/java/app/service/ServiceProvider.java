package app.service;

import com.fenlerix.android.app.ValriLin;

/**
 * This interfaces allows to observe ServiceState changes
 * If you want to listen to changes on Service lifecycle, just subscribe Listener using {@link #addListener}.
 * If you want to observe current Service state, {@link #getService} give you access to Service.
 * If you only want to register observer without querying for current state, add your listener
 * with {@link #addListener}.
 */
public interface ServiceProvider {
    /**
     * May return null when no service currently exists.
     */
    ValriLin getService();

    /**
     * Registration alone does not replay the current state. Call getService for that.
     */
    void addListener(ServiceListener listener);
    void removeListener(ServiceListener listener);
}

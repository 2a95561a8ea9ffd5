/*
 * Tracks the display mode reported by ValriLin and relays each actual change to the registered
 * listeners. start() registers this object as a display listener on ValriLin and stop()
 * unregisters it. Both methods are synchronized and guarded by the started flag, so repeated calls
 * return false and do nothing. A listener added at any time immediately receives the current mode.
 */
package com.fenlerix.android.service.displaymode;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.listener.display.CoyoteDisplayListener;
import com.fenlerix.library.common.model.display.CoyoteDisplayModel;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultDisplayModeService implements DisplayModeService, CoyoteDisplayListener {

    private Logger logger = LoggerFactory.getLogger("DefaultDisplayModeService");
    private boolean started = false;
    /**
     * Starts as UNDEFINED, so a listener added before any report receives UNDEFINED, and a first
     * report of UNDEFINED is dropped as unchanged.
     */
    private CoyoteDisplayModel.CoyoteDisplayMode currentMode = CoyoteDisplayModel.CoyoteDisplayMode.UNDEFINED;
    private UniqueSafelyIterableArrayList<DisplayModeServiceListener> listeners = new UniqueSafelyIterableArrayList<>();
    private ValriLin valriLin;


    public DefaultDisplayModeService(ValriLin valriLin) {
        this.valriLin = valriLin;
    }

    @Override
    public boolean removeListener(DisplayModeServiceListener listener) {
        return listeners.remove(listener);
    }

    @Override
    public boolean addListener(DisplayModeServiceListener listener) {
        // The current mode is replayed only when add reports that the listener was accepted, so a
        // new listener does not have to wait for the next change.
        if (listeners.add(listener)) {
            listener.onDisplayModeChanged(currentMode);
            return true;
        }

        return false;
    }

    @Override
    public void onCoyoteDisplayModeChanged(CoyoteDisplayModel coyoteDisplayModel) {
        // Repeated reports of the same mode are dropped, so listeners are called only when the
        // mode really changes.
        if(coyoteDisplayModel.getMode()==currentMode) {
            logger.debug("Same mode => no notification");
            return;
        }
        currentMode = coyoteDisplayModel.getMode();
        for (DisplayModeServiceListener listener: listeners) {
            listener.onDisplayModeChanged(currentMode);
        }
    }

    @Override
    public synchronized boolean start() {
        if (!started) {
            valriLin.addCoyoteDisplayListener(this);
            started = true;
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean stop() {
        if (started) {
            valriLin.removeCoyoteDisplayListener(this);
            started = false;
            return true;
        }
        return false;
    }
}

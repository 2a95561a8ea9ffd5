/*
 * Forwards display mode changes from a ValriLin source to registered Listener objects and
 * remembers the last mode seen. start registers this object with ValriLin and stop unregisters it.
 * Both are synchronized and guarded by the started flag, so a repeated start or stop returns false
 * without registering or unregistering again. A newly added listener is told the current mode at
 * once, which stays UNDEFINED until the first change arrives.
 */
package display;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.listener.display.CoyoteDisplayListener;
import com.fenlerix.library.common.model.display.CoyoteDisplayModel;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.Iterator;

import log.LogDelegate;

/**
 * Relays display mode changes from ValriLin to its own listeners, skipping repeats.
 */
public final class DisplayModeNotifier implements DisplayModeSource, CoyoteDisplayListener {
    /**
     * Starts as UNDEFINED, so an incoming change to UNDEFINED is dropped as a repeat.
     */
    private CoyoteDisplayModel.CoyoteDisplayMode currentMode = CoyoteDisplayModel.CoyoteDisplayMode.UNDEFINED;
    private ValriLin valriLin;
    private UniqueSafelyIterableArrayList<Listener> listeners = new UniqueSafelyIterableArrayList<>();
    private boolean started = false;

    public DisplayModeNotifier(ValriLin valriLin2) {
        this.valriLin = valriLin2;
    }

    public final boolean addListener(Listener listener) {
        // The unique list rejects a listener already present; only a newly added one gets the
        // immediate replay of currentMode.
        boolean add = this.listeners.add(listener);
        if (add) {
            listener.onDisplayModeChanged(this.currentMode);
        }
        return add;
    }

    public final void onCoyoteDisplayModeChanged(CoyoteDisplayModel coyoteDisplayModel) {
        if (coyoteDisplayModel.getMode() == this.currentMode) {
            LogDelegate.INSTANCE.warn("Same mode => no notification");
            return;
        }
        // The mode is stored before the loop, so a listener added during dispatch is replayed the
        // new mode by addListener.
        this.currentMode = coyoteDisplayModel.getMode();
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((Listener) it.next()).onDisplayModeChanged(this.currentMode);
        }
    }

    public final synchronized boolean start() {
        if (this.started) {
            return false;
        }
        this.valriLin.addCoyoteDisplayListener(this);
        this.started = true;
        return true;
    }

    public final synchronized boolean stop() {
        if (!this.started) {
            return false;
        }
        this.valriLin.removeCoyoteDisplayListener(this);
        this.started = false;
        return true;
    }

    public final boolean removeListener(Listener listener) {
        return this.listeners.remove(listener);
    }
}

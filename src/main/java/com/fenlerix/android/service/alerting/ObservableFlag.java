/*
 * Holds a visibility flag, false at first, and pushes its value to registered listeners.
 * setEnabled notifies every listener even when the value does not change.
 */
package com.fenlerix.android.service.alerting;

import alertmodel.VigilanceVisibilityController;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

public final class ObservableFlag implements VigilanceVisibilityController {
    private boolean enabled = false;
    private UniqueSafelyIterableArrayList listeners = new UniqueSafelyIterableArrayList<VisibilityListener>();

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (Object o : this.listeners) {
            ((VisibilityListener) o).onVisibilityChanged(this.enabled);
        }
    }

    @Override
    public final void addListener(VisibilityListener listener) {
        // The current value is sent only when add returns true; a rejected add gets no callback.
        if (this.listeners.add(listener)) {
            listener.onVisibilityChanged(this.enabled);
        }
    }

    @Override
    public final void removeListener(VisibilityListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}

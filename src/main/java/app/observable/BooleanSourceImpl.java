/*
 * Mirrors a FocusSource as a boolean source. Each focus change reported to the listener registered
 * in the constructor is stored and then forwarded to every registered listener as onTrue or
 * onFalse. The stored value is replayed to listeners added later, so late subscribers still learn
 * the current state.
 */
package app.observable;

import app.focus.FocusSource;

import java.util.ArrayList;

public final class BooleanSourceImpl implements BooleanSource {
    private ArrayList<Listener> listeners = new ArrayList<>();
    /**
     * Null until the first focus event arrives, so nothing is replayed to listeners added before
     * then.
     */
    private Boolean value;

    public BooleanSourceImpl(FocusSource focusSource) {
        focusSource.addListener(newValue -> updateValue(this, newValue));
    }

    public static void updateValue(BooleanSourceImpl booleanSourceImpl, boolean newValue) {
        booleanSourceImpl.value = newValue;
        for (Listener listener : booleanSourceImpl.listeners) {
            booleanSourceImpl.notifyListener(newValue, listener);
        }
    }

    private void notifyListener(boolean focused, Listener listener) {
        if (focused) {
            listener.onTrue();
        } else {
            listener.onFalse();
        }
    }

    @Override
    public final void addListener(Listener listener) {
        this.listeners.add(listener);
        // Replays the last known value to the new listener
        if (this.value != null) {
            if (this.value.booleanValue()) {
                listener.onTrue();
            } else {
                listener.onFalse();
            }
        }
    }

    @Override
    public final void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }
}

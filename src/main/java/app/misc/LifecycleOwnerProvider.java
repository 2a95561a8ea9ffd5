package app.misc;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import app.lifecycle.LifecycleBinder;
import app.lifecycle.LifecycleListener;

/**
 * Keeps the current {@link LifecycleOwner} reference
 * and hands it to listeners waiting for it
 */
public final class LifecycleOwnerProvider implements LifecycleBinder {

    private final ArrayList<LifecycleListener> pendingObservers = new ArrayList<LifecycleListener>();

    private LifecycleOwner currentOwner;

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        // A listener added while an owner is set is called at once and not kept. Later owner
        // changes never reach it.
        if (currentOwner != null) {
            listener.onOwnerChanged(currentOwner);
        } else {
            pendingObservers.add(listener);
        }
    }

    @Override
    public void attach(@NonNull LifecycleOwner owner) {
        // store current owner if no one present or an obsolete one is present
        if (currentOwner == null || currentOwner != owner) {

            this.currentOwner = owner;

            // notify all observers
            for (int i = 0; i < pendingObservers.size(); i++) {
                pendingObservers.get(i).onOwnerChanged(currentOwner);
            }
            // Pending listeners are notified once and then dropped.
            pendingObservers.clear();
        }
    }

    @Override
    public void detach(@NonNull LifecycleOwner owner) {
        // forget the current owner only if it is the one being detached
        if (this.currentOwner == owner) {

            // Detaching any other owner is ignored. Detaching the current one also drops waiting
            // listeners, so they are never notified.
            this.currentOwner = null;
            pendingObservers.clear();
        }
    }

    @Override
    public LifecycleOwner getOwner() {
        return currentOwner;
    }
}

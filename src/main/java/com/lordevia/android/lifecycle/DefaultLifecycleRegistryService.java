/*
 * Holds at most one LifecycleOwner and hands it to listeners. A listener added while an owner is
 * held is called at once; otherwise it is queued until the next register call, which notifies each
 * queued listener once and then empties the queue. unregister drops the owner and any pending
 * listeners, but only when it is given the owner currently held.
 */
package com.lordevia.android.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.androidCommons.services.lifecycle.LifecycleOwnerListener;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;

import java.util.ArrayList;
import java.util.List;

public class DefaultLifecycleRegistryService implements
        LifecycleRegistryService {

    private LifecycleOwner owner;
    private final List<LifecycleOwnerListener> listeners;

    public DefaultLifecycleRegistryService() {
        listeners = new ArrayList<>();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    @Override
    public void addListener(LifecycleOwnerListener listener) {
        if (owner != null) {
            listener.onLifecycleOwnerChanged(owner);
        } else {
            listeners.add(listener);
        }
    }


    @Override
    public void register(LifecycleOwner newOwner) {
        // Registering the same instance again does nothing; a different owner replaces the current
        // one.
        if (owner == null || owner != newOwner) {
            owner = newOwner;
            for (int i = 0; i < listeners.size(); ++i) {
                LifecycleOwnerListener listener = listeners.get(i);
                listener.onLifecycleOwnerChanged(owner);
            }
            // The queue is cleared after the loop so each queued listener fires exactly once;
            // while an owner is set, addListener calls new listeners directly instead of queuing
            // them.
            listeners.clear();
        }
    }

    @Override
    public void unregister(LifecycleOwner owner) {
        // Compares by identity, so after register(A) then register(B), a late unregister(A) leaves
        // B in place.
        if (this.owner == owner) {
            this.owner = null;
            listeners.clear();
        }
    }
}

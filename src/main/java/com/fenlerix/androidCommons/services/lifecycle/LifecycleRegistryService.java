package com.fenlerix.androidCommons.services.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * Provides a unique lifecycle owner and a registry to manage Android components lifecycle : Activity, Fragment and their visibility state.
 * Also provides lifecycle owner change callback for subscribing/unsubscribing this lifecycle owner
 */
public interface LifecycleRegistryService {

    /**
     * This single owner is what LifecycleOwnerListener instances hear about when it changes. A
     * null owner means none is available.
     */
    LifecycleOwner getLifecycleOwner();
    /**
     * Takes a LifecycleOwner, although the parameter is named listener.
     */
    void register(LifecycleOwner listener);
    void unregister(LifecycleOwner listener);

    /**
     * Once added, will automatically notify listener when lifecycle owner changes
     * @param listener LifecycleOwnerListener
     */
    void addListener(LifecycleOwnerListener listener);
}

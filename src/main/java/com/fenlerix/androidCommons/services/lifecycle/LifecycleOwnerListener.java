package com.fenlerix.androidCommons.services.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * Listener for lifecycle owner changes
 */
public interface LifecycleOwnerListener {

    /**
     * Indicate a new lifecycle owner is available, or vanished when lifecycleOwner is null
     * @param lifecycleOwner the new lifecycle owner
     */
    void onLifecycleOwnerChanged(LifecycleOwner lifecycleOwner);

}

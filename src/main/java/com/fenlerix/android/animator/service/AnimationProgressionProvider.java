package com.fenlerix.android.animator.service;

import com.fenlerix.android.animator.model.AnimationProgressionListener;

/**
 * Provides the progression of the animations to listeners.
 */
public interface AnimationProgressionProvider {

    /**
     * Add a progression listener.
     *
     * @param listener listener which will receive information
     */
    void addListener(AnimationProgressionListener listener);

    /**
     * Stop listening to the progression.
     *
     * @param listener the listener to remove
     */
    void removeListener(AnimationProgressionListener listener);
}

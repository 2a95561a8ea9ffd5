/*
 * Handle for one image load: drawable callbacks, a completion check and cancellation.
 */
package com.fenlerix.androidCommons.services.imagehandling;

import android.graphics.drawable.Drawable;

import asset.copy.Consumer;

public interface ImageRequest {
    void addCallback(Consumer<Drawable> callback);

    boolean isDone();

    void cancel();
}

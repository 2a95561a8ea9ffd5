/*
 * Wraps the static resolveStorageRoot call in a Callable, so a caller can hand it to an executor
 * or scheduler and receive the root path as the result.
 */
package com.cydavo.library.remoteDatabase.couchbase;

import android.content.Context;

import com.fenlerix.android.app.DefaultCoyoteEnvironment;

import java.util.concurrent.Callable;

/**
 * Resolves the application's storage root, off the main thread.
 */
public final class StorageRootCallable implements Callable<String> {
    private final DefaultCoyoteEnvironment environment;
    private final Context context;

    public StorageRootCallable(DefaultCoyoteEnvironment environment, Context context) {
        this.environment = environment;
        this.context = context;
    }

    @Override
    public String call() {
        // Uses the environment and context given at construction.
        return DefaultCoyoteEnvironment.resolveStorageRoot(environment, context);
    }
}

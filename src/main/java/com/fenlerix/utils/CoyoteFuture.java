package com.fenlerix.utils;

import org.jetbrains.annotations.NotNull;

/**
 * High level equivalent to java.util.concurrent.Future.
 */
public interface CoyoteFuture<T> {
    T getValue();
    void addListener(CoyoteFutureListener<T> listener);

    /**
     * A listener who will have its onValueReady invoked once value of the future is available for usage
     */
    interface CoyoteFutureListener<T> {
        /**
         * Receives the value once it is available. The value is never null.
         */
        void onValueReady(@NotNull T value);
    }
}

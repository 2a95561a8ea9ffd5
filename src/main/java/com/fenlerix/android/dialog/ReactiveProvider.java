/*
 * Declares one accessor that supplies an RxJava Completable to its callers.
 */
package com.fenlerix.android.dialog;

public interface ReactiveProvider {
    io.reactivex.Completable getStream();
}

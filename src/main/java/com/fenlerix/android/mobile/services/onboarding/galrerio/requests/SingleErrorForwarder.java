/*
 * Error callback that fails a SingleEmitter with the Throwable it receives; the switch has only a
 * default branch, so every errorCase takes that path.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests;

import callbacks.ContentCallback;

import io.reactivex.SingleEmitter;

public final class SingleErrorForwarder implements ContentCallback {
    public final int errorCase;
    public final SingleEmitter observer;

    public SingleErrorForwarder(SingleEmitter observer, int errorCase) {
        this.errorCase = errorCase;
        this.observer = observer;
    }

    @Override
    public final void accept(Object throwable) {
        switch (errorCase) {
            default:
                // A non-Throwable argument makes this cast throw ClassCastException.
                observer.onError((Throwable) throwable);
                return;
        }
    }
}

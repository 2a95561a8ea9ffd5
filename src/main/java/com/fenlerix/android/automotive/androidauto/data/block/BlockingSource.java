/*
 * Supplies a Completable whose completion or error callers can wait on.
 */
package com.fenlerix.android.automotive.androidauto.data.block;

import io.reactivex.Completable;

public interface BlockingSource {
    Completable getBlockingCompletable();
}

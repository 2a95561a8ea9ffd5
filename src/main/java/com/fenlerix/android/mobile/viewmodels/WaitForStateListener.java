/*
 * Callback that receives the state object once an awaited state is reached.
 */
package com.fenlerix.android.mobile.viewmodels;

public interface WaitForStateListener<T> {

    void onStateReached(T state);
}

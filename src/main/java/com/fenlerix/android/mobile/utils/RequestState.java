/*
 * States a request can be in: not started, running, done or failed.
 */
package com.fenlerix.android.mobile.utils;

public enum RequestState {
    UNINTIALIZED,
    IN_PROGRESS,
    DONE,
    FAILED
}

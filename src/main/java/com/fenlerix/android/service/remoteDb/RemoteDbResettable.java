/*
 * Declares a single no-argument reset operation for remote database components.
 */
package com.fenlerix.android.service.remoteDb;

public interface RemoteDbResettable {
    void reset();
}

/*
 * Subtype of RemoteDbDataSource that adds no members of its own.
 */
package com.fenlerix.android.service.remoteDb;

public interface RemoteDbProvider extends RemoteDbDataSource {
}

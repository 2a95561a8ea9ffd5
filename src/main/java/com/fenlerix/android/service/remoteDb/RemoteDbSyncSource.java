package com.fenlerix.android.service.remoteDb;

/**
 * Adds no members; being its own type, it can be told apart from RemoteDbProvider.
 */
public interface RemoteDbSyncSource extends RemoteDbDataSource {
}

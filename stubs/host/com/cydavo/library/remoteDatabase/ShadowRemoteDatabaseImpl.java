/*
 * Stand-in (Robolectric shadow) for the native methods of
 * com.cydavo.library.remoteDatabase.RemoteDatabaseImpl, which hands the remote database's status and
 * document events to the native remote-database bridge (libRemoteDatabase.so, not available here;
 * the Couchbase native factory registers it on each database it builds). The events are kept: the
 * database's state (connected, local data ready, last replication result) and the documents as last
 * updated, deleted or purged.
 */
package com.cydavo.library.remoteDatabase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each callback only records into this shadow's fields, which tests read back through the public
 * getters. Each error overwrites lastError, isRetryPossible is ignored, onPushReplicationEnded and
 * the two interface setters do nothing, and getDocuments returns a copy in insertion order.
 */
@Implements(RemoteDatabaseImpl.class)
public class ShadowRemoteDatabaseImpl {

    private boolean connected;
    private boolean localDataReady;
    private boolean authenticationFailed;
    private Boolean lastPullSucceeded;
    private String lastError;
    private final Map<String, Object> documents = new LinkedHashMap<>();

    @Implementation
    protected void onConnectSuccess() {
        connected = true;
        authenticationFailed = false;
    }

    @Implementation
    protected void onReplicationFailed(int errorNumber, boolean isRetryPossible) {
        lastError = "replication failed: " + errorNumber;
    }

    @Implementation
    protected void onDisconnectSuccess() {
        connected = false;
    }

    @Implementation
    protected void onDatabaseInitFailed(String errorMessage) {
        lastError = errorMessage;
    }

    @Implementation
    protected void onDatabaseCorrupted(String errorMessage) {
        lastError = errorMessage;
    }

    @Implementation
    protected void onAuthenticationFailed() {
        authenticationFailed = true;
    }

    @Implementation
    protected void onLocalDataReady() {
        localDataReady = true;
    }

    @Implementation
    protected void onPushReplicationEnded() {
    }

    @Implementation
    protected void onPullReplicationEnded(boolean success) {
        lastPullSucceeded = success;
    }

    @Implementation
    protected void onParseFailed(HashMap<String, Object> value) {
        lastError = "parse failed";
    }

    @Implementation
    protected void onDocumentUpdatedWithMap(String documentId, HashMap<String, Object> value) {
        documents.put(documentId, new HashMap<>(value));
    }

    @Implementation
    protected void onDocumentUpdated(String documentId, String value) {
        documents.put(documentId, value);
    }

    @Implementation
    protected void onDocumentDeleted(String documentId) {
        documents.remove(documentId);
    }

    @Implementation
    protected void onDocumentPurged(String documentId) {
        documents.remove(documentId);
    }

    @Implementation
    protected void setStubInterface() {
    }

    @Implementation
    protected void setEmptyInterface() {
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isLocalDataReady() {
        return localDataReady;
    }

    public boolean hasAuthenticationFailed() {
        return authenticationFailed;
    }

    public Boolean getLastPullSucceeded() {
        return lastPullSucceeded;
    }

    public String getLastError() {
        return lastError;
    }

    public Map<String, Object> getDocuments() {
        return new LinkedHashMap<>(documents);
    }
}

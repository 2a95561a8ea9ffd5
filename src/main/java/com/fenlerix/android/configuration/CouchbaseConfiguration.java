package com.fenlerix.android.configuration;

/**
 * The app's settings of the profile and statistics replication. An app that keeps the engine's
 * defaults declares nothing.
 */
public interface CouchbaseConfiguration {
}

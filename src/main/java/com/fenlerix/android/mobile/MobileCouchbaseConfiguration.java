/*
 * Fixed Couchbase Lite replication settings: the database name and suffix, the push and pull
 * document names, and the server URL, mode and direction for each of the pull, push and sync
 * replications. Every getter returns a constant or a string joined from constants.
 */
package com.fenlerix.android.mobile;

import com.lordevia.android.CouchbaseConfiguration;

public class MobileCouchbaseConfiguration implements CouchbaseConfiguration {
  // Couchbase configuration for mobile app
  private static final String COUCHBASE_DATABASE_NAME = "profil";
  private static final String COUCHBASE_PUSH_DOCUMENT_NAME = "user_profile";
  private static final String COUCHBASE_PULL_DOCUMENT_NAME = "user_stat";

  // CouchbaseLite endpoint
  private static final String COUCHBASE_SCHEME = "https";
  /**
   * The stats server has its own scheme constant, so its scheme can differ from the one used by
   * push and sync.
   */
  private static final String COUCHBASE_SECOND_STATS_SCHEME = "https";
  private static final String COUCHBASE_SUFFIX = "_v3";

  public MobileCouchbaseConfiguration() {
  }

  @Override
  public String getStatsServerUrl() {
    // Joined on each call as scheme, "://", host, ":" and port 443.
    return COUCHBASE_SECOND_STATS_SCHEME + "://" + "couchbase-stats.mobile.app-services.example" + ":" + "443";
  }

  @Override
  public String getPullDocumentName() {
    return COUCHBASE_PULL_DOCUMENT_NAME;
  }

  @Override
  public Mode getPullReplicationMode() {
    // All three replications, pull, push and sync, use ONE_SHOT mode.
    return Mode.ONE_SHOT;
  }

  @Override
  public Mode getPushReplicationMode() {
    return Mode.ONE_SHOT;
  }

  @Override
  public Mode getSyncReplicationMode() {
    return Mode.ONE_SHOT;
  }

  @Override
  public String getPushServerUrl() {
    // Push and sync return the same URL; only their directions, PUSH and BIDIRECTIONAL, differ.
    return COUCHBASE_SCHEME + "://" + "couchbase.mobile.app-services.example" + ":" + "443";
  }

  @Override
  public String getSyncServerUrl() {
    return COUCHBASE_SCHEME + "://" + "couchbase.mobile.app-services.example" + ":" + "443";
  }

  @Override
  public String getPushDocumentName() {
    return COUCHBASE_PUSH_DOCUMENT_NAME;
  }

  @Override
  public String getDatabaseName() {
    return COUCHBASE_DATABASE_NAME;
  }

  @Override
  public Direction getPullReplicationDirection() {
    return Direction.PULL;
  }

  @Override
  public Direction getPushReplicationDirection() {
    return Direction.PUSH;
  }

  @Override
  public Direction getSyncReplicationDirection() {
    return Direction.BIDIRECTIONAL;
  }

  @Override
  public String getDatabaseSuffix() {
    return COUCHBASE_SUFFIX;
  }
}

/*
 * Builds the two one-shot replication configurations, a pull of the "profil" database and a
 * bidirectional sync of "user_profile", both aimed at the same server URL.
 */
package com.fenlerix.android.service.remoteDb;

import com.fenlerix.android.configuration.CouchbaseConfiguration;
import com.fenlerix.libraries.remotedb.common.configuration.Configuration;
import com.fenlerix.libraries.remotedb.common.configuration.Direction;
import com.fenlerix.libraries.remotedb.common.configuration.Mode;

public final class RemoteDbConfigFactory {
    // The setting REMOTE_DB_SERVER_PROPERTY (a system property) points the replications at another server, for
    // instance a stand-in on this machine
    public static final String REMOTE_DB_SERVER_PROPERTY = "remote.db.server.url";
    private CouchbaseConfiguration configuration;

    public RemoteDbConfigFactory(CouchbaseConfiguration couchbaseConfiguration) {
        this.configuration = couchbaseConfiguration;
    }

    final Configuration createPullConfiguration() {
        // The system property is read on each call, so changing it affects only configurations
        // built afterwards; when it is unset the built-in default URL is used.
        return new Configuration(System.getProperty(REMOTE_DB_SERVER_PROPERTY, "https://replication.app.example:443"), "profil", Direction.PULL.value(), Mode.ONE_SHOT.value());
    }

    final Configuration createBidirectionalConfiguration() {
        return new Configuration(System.getProperty(REMOTE_DB_SERVER_PROPERTY, "https://replication.app.example:443"), "user_profile", Direction.BIDIRECTIONAL.value(), Mode.ONE_SHOT.value());
    }
}

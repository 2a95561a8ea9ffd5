/*
 * Builds remote database Configuration objects from a CouchbaseConfiguration, one for the primary
 * endpoint and one for the secondary, each from its URL, database name, replication delay and
 * timeout.
 */
package com.fenlerix.android.icoyote.services.remoteDb;

import com.lordevia.android.CouchbaseConfiguration;
import com.fenlerix.libraries.remotedb.common.configuration.Configuration;

public class RemoteDatabaseConfigurationFactory {

    private CouchbaseConfiguration couchbaseConfiguration;

    public RemoteDatabaseConfigurationFactory(CouchbaseConfiguration couchbaseConfiguration) {
        this.couchbaseConfiguration = couchbaseConfiguration;
    }

    /**
     * Unwraps the delay and timeout holders with value(); arguments go in the order URL, name,
     * delay, timeout.
     */
    Configuration buildPrimaryConfiguration() {
        return new Configuration(couchbaseConfiguration.getPrimaryUrl(),
        couchbaseConfiguration.getPrimaryDatabaseName(),
        couchbaseConfiguration.getPrimaryReplicationDelay().value(),
        couchbaseConfiguration.getPrimaryTimeout().value());
    }

    /**
     * Same as the primary build, field for field, but reads the secondary getters.
     */
    Configuration buildSecondaryConfiguration() {
        return new Configuration(couchbaseConfiguration.getSecondaryUrl(),
                couchbaseConfiguration.getSecondaryDatabaseName(),
                couchbaseConfiguration.getSecondaryReplicationDelay().value(),
                couchbaseConfiguration.getSecondaryTimeout().value());
    }
}

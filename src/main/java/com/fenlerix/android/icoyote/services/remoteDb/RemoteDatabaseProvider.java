/*
 * Supplies document access backed by a Couchbase-based remote database. The constructor only keeps
 * its collaborators and creates the factories. Nothing connects until connectDatabase builds the
 * database from a newly created configuration, registers it as a source of the document provider
 * factory, and asks the credentials accessor for credentials, whose callback logs in. getDatabase
 * and getDocumentProvider read the state that call leaves behind.
 */
package com.fenlerix.android.icoyote.services.remoteDb;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cydavo.library.remoteDatabase.couchbase.RemoteDBCouchbaseAndroidFactory;
import com.fenlerix.coyote.commons.Credentials;
import com.fenlerix.coyote.services.remoteDb.ProfileCredentialsAccessor;
import com.fenlerix.libraries.common.provider.CoyoteDocumentId;
import com.fenlerix.libraries.common.provider.DocumentProvider;
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface;
import com.fenlerix.libraries.remotedb.common.provider.RmDBDocumentProviderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteDatabaseProvider implements DatabaseProvider {

    private static Logger logger = LoggerFactory.getLogger("RemoteDatabaseProvider");

    private ProfileCredentialsAccessor credentialsAccessor;
    private RmDBDocumentProviderFactory<CoyoteDocumentId> documentProviderFactory;
    private RemoteDatabaseConfigurationFactory configurationFactory;
    private ProfileProviderConfiguration providerConfiguration;
    /**
     * Null until connectDatabase succeeds, and stays null if the factory returns null.
     */
    private RemoteDatabaseInterface remoteDatabase;
    private RemoteDBCouchbaseAndroidFactory couchbaseFactory;

    public RemoteDatabaseProvider(Context ctx, ProfileCredentialsAccessor credentialsAccessor, ProfileProviderConfiguration providerConfiguration, RemoteDatabaseConfigurationFactory configurationFactory) {
        this.credentialsAccessor = credentialsAccessor;
        this.configurationFactory = configurationFactory;
        this.providerConfiguration = providerConfiguration;
        couchbaseFactory = new RemoteDBCouchbaseAndroidFactory(ctx);
        documentProviderFactory = new RmDBDocumentProviderFactory<>();
    }

    /**
     * Credentials callback. It connects only when the credentials are present and valid and a
     * database was built; otherwise it returns without reporting anything.
     */
    private void connectProfileDatabase(Credentials credentials) {
        if (credentials != null && credentials.isValid() && remoteDatabase != null) {
            logger.debug(String.format("connectProfilDatabase : id = %s", credentials.getId()));
            remoteDatabase.connect(credentials.getId(), credentials.getPassword());
        }
    }

    @NonNull
    @Override
    public DocumentProvider<CoyoteDocumentId> getDocumentProvider() {
        // The remote source is added to the factory only in connectDatabase, so a provider built
        // before that call is built without it having been added.
        return documentProviderFactory.build();
    }

    @Override
    public void connectDatabase() {
        // Each call builds a new database from a new configuration and adds it to the factory
        // again. Credentials are requested only once a database exists.
        remoteDatabase = couchbaseFactory.build(configurationFactory.createConfiguration());
        if (remoteDatabase != null) {
            documentProviderFactory.addSourceProvider(remoteDatabase, providerConfiguration);
            credentialsAccessor.requestCredentials(this::connectProfileDatabase);
        }
    }

    @Override
    public Database getDatabase() {
        // Returns null before connectDatabase or when the build failed; otherwise it returns a new
        // wrapper around the same database on each call.
        if (remoteDatabase != null) {
            return new RemoteDatabaseInterfaceWrapper(remoteDatabase);
        } else {
            return null;
        }
    }

}

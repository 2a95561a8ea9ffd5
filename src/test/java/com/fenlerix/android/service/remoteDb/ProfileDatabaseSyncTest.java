package com.fenlerix.android.service.remoteDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import com.cydavo.library.remoteDatabase.couchbase.RemoteDBCouchbaseAndroidFactory;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import com.fenlerix.library.ValriLinAPIImpl;
import com.fenlerix.libraries.common.provider.CoyoteDocumentId;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import app.remotedb.RemoteDbStatusProvider;
import app.remotedb.Startable;
import freemium.FreemiumService;
import kotlin.Unit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The profile database ("profil") in the started app: once the account is signed in and the remote databases
 * start, the app replicates it with the credentials the engine hands on (from its setting, the replication stand-in's),
 * the sync ends on its own result, and the documents the server holds reach the app: its alert profiles and the
 * account's unlock profile (the freemium check of a free account).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class ProfileDatabaseSyncTest {

    private static LoopbackReplicationServer replication;

    /** Before the app: it builds its profile database, with the server's address, as it starts. */
    @BeforeClass
    public static void startReplicationServer() throws Exception {
        forgetDatabases();
        replication = LoopbackReplicationServer.start();
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        System.setProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY, replication.getProfileCredentials());
    }

    @AfterClass
    public static void stopReplicationServer() throws Exception {
        forgetDatabases();
        replication.close();
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        System.clearProperty(ValriLinAPIImpl.PROFILE_DB_CREDENTIALS_PROPERTY);
    }

    @Test
    public void theProfileDatabaseSyncsWithTheEnginesCredentialsAndItsDocumentsReachTheApp() throws Exception {
        ServiceController<? extends Service> engine = null;
        try (LoopbackAccountServer accounts = LoopbackAccountServer.start()) {
            accounts.register("driver@example.org", "s3cret");
            accounts.handOutDatabasePasswords();
            replication.checkCredentials(accounts::getDatabasePassword);
            replication.put("profil", "app_configuration_icoyote_android", Map.of("app_configuration", Map.of(
                    "freemium_blocking", Map.of("feature_enabled", true), "store_review", Map.of())));
            replication.put("profil", "alert_profiles_icoyote_default_v3", Map.of("profil_audio", List.of()));
            replication.put("user_profile", "unlocks_1", Map.of("unlock", Map.of("_subscription_info", 0, // a free account's
                    "_subscription_display", Map.of("association_status", false, "button", 0, "date", 0, "renewable", false))));
            System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
            engine = StartedEngine.start((MobileApplication) RuntimeEnvironment.getApplication());
            RemoteDbStatusProvider status = KoinJavaComponent.get(RemoteDbStatusProvider.class);
            FreemiumService freemium = KoinJavaComponent.get(FreemiumService.class);
            assertFalse(freemium.isFreemium()); // no unlock profile yet
            new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class)).loginWithAccount("driver@example.org", "s3cret",
                    (loginStatus, error, extras) -> { });
            ((Startable) status).start(); // as the state machine's remote-database step does once signed in
            for (int i = 0; i < 400 && (status.getState() != RemoteDbState.SYNC_SUCCESS || !freemium.isFreemium()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            assertEquals(RemoteDbState.SYNC_SUCCESS, status.getState());
            assertTrue(freemium.isFreemium()); // the free account's unlock profile: the freemium checks apply
            LinkedBlockingQueue<String> alertProfiles = new LinkedBlockingQueue<>();
            KoinJavaComponent.get(RemoteDbProvider.class).getDocumentProvider().getDocument(CoyoteDocumentId.ALERT_PROFILES)
                    .subscribe(error -> Unit.INSTANCE, json -> { alertProfiles.add(json); return Unit.INSTANCE; });
            assertTrue(String.valueOf(alertProfiles.poll(5, java.util.concurrent.TimeUnit.SECONDS)).contains("profil_audio"));
        } finally {
            System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
            if (engine != null) {
                engine.destroy(); // else its traffic timer ticks on into the next test's app
            }
            GlobalContext.INSTANCE.stop();
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    /** The app's factory keeps its databases in a static map, which outlives a test's app in this JVM (not a process). */
    public static void forgetDatabases() throws Exception {
        Field databases = RemoteDBCouchbaseAndroidFactory.class.getDeclaredField("couchbaseDatabases");
        databases.setAccessible(true);
        ((Map<?, ?>) databases.get(null)).clear();
    }
}

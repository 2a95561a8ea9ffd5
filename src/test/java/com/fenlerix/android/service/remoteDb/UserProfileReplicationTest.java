/*
 * Each test starts the app's engine against a loopback account server and a loopback replication
 * server; their URLs reach the app through system properties set before StartedEngine.start.
 * signIn() logs in through the app's login state, and idle() advances the main looper and then
 * sleeps, so posted work and background threads both make progress; the tests poll with it up to
 * 400 times. Results are read on the server through replication.getDocument, in the app through
 * pulled() and from the RemoteDbSyncSource's state stream. The third test calls
 * UserRemoteDbManager's settings handler by reflection on a recording database proxy.
 */
package com.fenlerix.android.service.remoteDb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected;
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The user profile database's sync, in the started app: signing in to an account with a remote-database password
 * connects the user profile database (UserRemoteDbManager), whose replication (Couchbase Lite's replicator, against the
 * replication server's stand-in) pushes the document the engine wrote and pulls the ones the server holds; a server that
 * refuses the credentials ends in a sync error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class UserProfileReplicationTest {

    private ServiceController<? extends Service> engine;

    private LoopbackAccountServer accounts;
    private LoopbackReplicationServer replication;
    /**
     * The app's RemoteDbSyncSource from Koin; the third test invokes a UserRemoteDbManager method
     * on it, so it must be that class.
     */
    private RemoteDbSyncSource sync;

    @Before
    public void startAppAndServers() throws Exception {
        // Clears any databases an earlier test's app left in the factory's static map before this
        // app opens its own.
        forgetDatabases();
        accounts = LoopbackAccountServer.start();
        accounts.register("driver@example.org", "s3cret");
        accounts.handOutDatabasePasswords();
        replication = LoopbackReplicationServer.start();
        // Set before the engine starts, so the app finds both server addresses while it starts.
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started
        sync = KoinJavaComponent.get(RemoteDbSyncSource.class);
    }

    @After
    public void stop() throws Exception {
        forgetDatabases();
        accounts.close();
        replication.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void signingInPushesTheUserDocumentAndPullsTheServersOnes() throws Exception {
        // The server accepts a user only with the database password that the account server handed
        // out for that user.
        replication.checkCredentials(accounts::getDatabasePassword);
        // Opens the bidirectional user database through a new factory and writes a document before
        // signing in, so the replication has something to push.
        new RemoteDBCouchbaseAndroidFactory(RuntimeEnvironment.getApplication())
                .build(new RemoteDbConfigFactory(null).createBidirectionalConfiguration()) // the database the manager opens
                .updateDocument("favorites_1", "{\"name\":\"home\"}"); // as the engine writes a user document
        // Two documents held only on the server, which sign-in should pull.
        replication.put("user_profile", "settings_1", Map.of("language", "fr"));
        replication.put("user_profile", "settings_2", Map.of("units", "km"));
        signIn();
        // Up to 400 idles of at least 50 ms each, about 20 seconds, until the pushed document
        // shows up on the server.
        for (int i = 0; i < 400 && replication.getDocument("user_profile", "favorites_1") == null; i++) {
            idle();
        }
        assertEquals("home", replication.getDocument("user_profile", "favorites_1").get("name"));
        // The message is the pulled content itself, or "null" if the document never arrived.
        assertTrue(pulled("settings_1"), pulled("settings_1").contains("\"language\":\"fr\""));
        assertTrue(pulled("settings_2"), pulled("settings_2").contains("\"units\":\"km\""));
    }

    @Test
    public void aServerRefusingTheCredentialsEndsInASyncError() throws Exception {
        // The lookup returns null for every user, so the server accepts no password.
        replication.checkCredentials(user -> null);
        List<RemoteDbState> states = new CopyOnWriteArrayList<>();
        // Subscribed before signing in so every state is caught; the list copes with states that
        // arrive from other threads.
        sync.observeState().subscribe(states::add);
        signIn();
        for (int i = 0; i < 400 && !states.contains(RemoteDbState.SYNC_ERROR); i++) {
            idle();
        }
        assertTrue(String.valueOf(states), states.contains(RemoteDbState.SYNC_ERROR));
        assertNull(replication.getDocument("user_profile", "favorites_1"));
    }

    @Test
    public void anotherUserSigningInConnectsTheDatabaseWithTheirLogin() throws Exception {
        List<String> logins = new CopyOnWriteArrayList<>();
        // Puts a recording proxy into the factory's static map under the key
        // "user_profile_user_profile", so each connect call logs its login and opens no real
        // database.
        Field databases = RemoteDBCouchbaseAndroidFactory.class.getDeclaredField("couchbaseDatabases");
        databases.setAccessible(true);
        ((Map<String, Object>) databases.get(null)).put("user_profile_user_profile", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RemoteDatabaseInterface.class}, (p, m, a) -> m.getName().equals("connect") ? logins.add((String) a[0]) : null));
        // Takes the first declared method whose name starts with onSettingsChanged and calls it
        // directly with a settings object, skipping the settings stream.
        Method onSettingsChanged = Arrays.stream(UserRemoteDbManager.class.getDeclaredMethods())
                .filter(m -> m.getName().startsWith("onSettingsChanged")).findFirst().get();
        // Two sign-ins in a row with different logins; each one must connect again with its own
        // login, in order.
        for (String login : new String[]{"anne", "bob"}) {
            SettingsConfiguration settings = new SettingsConfiguration();
            settings.setSigninInfo(new SigninInfo.Builder().setUserProfileLogin(login).setUserProfilePassword("pw").buildSigninInfo());
            onSettingsChanged.invoke(sync, settings);
        }
        assertEquals(List.of("anne", "bob"), logins);
    }

    /** The app's factory keeps its databases in a static map, which outlives a test's app in this JVM (not a process). */
    private static void forgetDatabases() throws Exception {
        Field databases = RemoteDBCouchbaseAndroidFactory.class.getDeclaredField("couchbaseDatabases");
        databases.setAccessible(true);
        ((Map<?, ?>) databases.get(null)).clear();
    }

    private void signIn() throws InterruptedException {
        new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class)).loginWithAccount("driver@example.org", "s3cret",
                (status, error, data) -> { });
    }

    /** The pulled document as the user database gives it (asked again each second until it is there). */
    private String pulled(String id) throws InterruptedException {
        BlockingQueue<String> content = new LinkedBlockingQueue<>();
        // Up to 20 requests, each followed by up to 10 idles (about one second), stopping as soon
        // as a document arrives.
        for (int i = 0; i < 20 && content.isEmpty(); i++) {
            sync.getDocumentSource().getDocument(id, new DocumentSelected() {
                @Override
                public void onDocumentSelected(String documentId, String json) {
                    content.add(json);
                }

                // A missing document or an error adds nothing, so the outer loop asks again.
                @Override
                public void onDocumentNotFound(String message) {
                }

                @Override
                public void onDocumentError(String message) {
                }
            });
            for (int j = 0; j < 10 && content.isEmpty(); j++) {
                idle();
            }
        }
        // String.valueOf turns the null peek of an empty queue into "null", which then fails the
        // contains checks with a readable message.
        return String.valueOf(content.peek());
    }

    private static void idle() throws InterruptedException {
        // idleFor advances the looper's clock and runs the work that falls due; the real sleep
        // gives background threads time, since they do not follow that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }
}

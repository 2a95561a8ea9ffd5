package com.fenlerix.android.mobile.app.stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;
import com.fenlerix.android.service.remoteDb.RemoteDbSyncSource;
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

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
 * Sign-in against the account server's stand-in, as the login screen does it (LoginRequestImpl ->
 * StandardMobileLoginState.loginWithAccount -> the LoginService that the app's Koin module binds -> WSLogin), in the
 * started app with its engine: an account registered there is refused with a wrong password (not logged in, no user
 * database) and signs in with its own; the app then opens the account's user database with the answer's cb_password
 * and counts the user as logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class SignInTest {

    private ServiceController<? extends Service> engine;

    private final BlockingQueue<Object[]> results = new ArrayBlockingQueue<>(4);
    private LoopbackAccountServer server;
    private LoopbackReplicationServer replication;

    @Before
    public void startServer() throws Exception {
        server = LoopbackAccountServer.start();
        server.register("driver@example.org", "s3cret");
        server.handOutDatabasePasswords();
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, server.getUrl());
        replication = LoopbackReplicationServer.start(); // the user database, once open, replicates with it
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
    }

    @After
    public void stop() {
        server.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        replication.close();
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void registeredAccountSignsInAndWrongPasswordIsRefused() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started

        LoginService loginService = KoinJavaComponent.get(LoginService.class);
        RemoteDbSyncSource userDatabase = KoinJavaComponent.get(RemoteDbSyncSource.class);
        Object[] refused = signIn("wrong");
        assertEquals(LoginService.LoginStatus.NOT_LOGGED, refused[0]);
        assertEquals(LoginService.LoginError.UNKNOWN_USER, refused[1]);
        assertFalse(loginService.isLoggedIn());
        assertNull(userDatabase.getDocumentSource()); // no account, no user database

        Object[] signedIn = signIn("s3cret");
        assertEquals(String.valueOf(signedIn[1]), LoginService.LoginStatus.LOGGED_IN, signedIn[0]);
        assertTrue(loginService.isLoggedIn());
        // the account's user database opened (Couchbase Lite on the SQLite stand-in): an empty one, not a closed one
        BlockingQueue<String> answer = new ArrayBlockingQueue<>(1);
        userDatabase.getDocumentSource().queryDocuments("unlocks_", new MultiDocumentSelected() {
            @Override public void onDocumentSelected(Map<String, String> documents) { answer.add("found " + documents.keySet()); }
            @Override public void onDocumentNotFound(String message) { answer.add(message); }
        });
        assertEquals("Document not found", answer.poll(20, TimeUnit.SECONDS));
    }

    /** Signs in as the login screen's request does; runs the main looper (the web-service task posts its result there). */
    private Object[] signIn(String password) throws InterruptedException {
        new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class))
                .loginWithAccount("driver@example.org", password, (status, error, extras) -> results.add(new Object[]{status, error}));
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Object[] result = results.poll(50, TimeUnit.MILLISECONDS);
            if (result != null) {
                return result;
            }
        }
        throw new AssertionError("no login status within 20 s");
    }
}

package com.fenlerix.android.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.service.remoteDb.LoopbackReplicationServer;
import com.fenlerix.android.service.remoteDb.RemoteDbConfigFactory;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.koin.java.KoinJavaComponent;
import org.robolectric.android.controller.ServiceController;

/**
 * A user of the started app signed in as the login screen does it: the account server's stand-in (an account
 * registered there, its user database credentials handed out) and the replication stand-in, the app pointed at
 * them, the engine's service started. An unpaid account: the stand-ins give no premium. close() ends them.
 */
public final class SignedInUser implements AutoCloseable {

    private final LoopbackAccountServer accounts = LoopbackAccountServer.start();
    private final LoopbackReplicationServer replication = LoopbackReplicationServer.start();
    private final ServiceController<? extends Service> engine;

    public SignedInUser(MobileApplication app) throws Exception {
        accounts.register("driver@example.org", "s3cret");
        accounts.handOutDatabasePasswords();
        System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
        System.setProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY, replication.getUrl());
        engine = StartedEngine.start(app);
        BlockingQueue<Object> status = new ArrayBlockingQueue<>(1);
        new StandardMobileLoginState(KoinJavaComponent.get(LoginService.class))
                .loginWithAccount("driver@example.org", "s3cret", (loginStatus, error, extras) -> status.add(loginStatus));
        for (int i = 0; i < 400 && status.isEmpty(); i++) { // the web-service task posts its result to the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        if (status.peek() != LoginService.LoginStatus.LOGGED_IN) {
            throw new AssertionError("not signed in: " + status.peek());
        }
    }

    @Override
    public void close() {
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        accounts.close();
        replication.close();
        System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        System.clearProperty(RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY);
    }
}

package com.fenlerix.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.shutdown.ApplicationTerminator;

import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

/**
 * The Android Service that hosts the engine while the app runs, in the foreground. Started with
 * the extra REASON=exit (the notification's close action), it shuts the app down.
 */
public final class ICoyoteAndroidService extends Service {

    private ValriLinImpl implementation;

    @Override
    public void onCreate() {
        super.onCreate();
        implementation = new CoyoteAndroidService2(this);
        implementation.create();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "exit".equals(intent.getStringExtra("REASON"))) {
            LogDelegate.INSTANCE.warn("exit requested from the notification");
            KoinJavaComponent.get(ApplicationTerminator.class).requestShutdownFromBackground();
            return START_NOT_STICKY;
        }
        implementation.startForeground();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        implementation.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

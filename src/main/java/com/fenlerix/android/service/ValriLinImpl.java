package com.fenlerix.android.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.os.HandlerThread;

import app.notification.ForegroundNotificationService;
import app.service.ServiceManager;
import app.service.lifecycle.ServiceStateNotifier;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.service.services.ServiceType;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.library.common.listener.ValriLinListener;

import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

/**
 * What the engine's Android Service does between its creation and its destruction: it creates the
 * engine, follows its results and drives the high-level state machine with them. Subclasses say
 * how the machine starts and what each result means.
 */
public abstract class ValriLinImpl implements ValriLinListener, StateChangeListener {

    /**
     * Id of the foreground notification of the engine's service.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 35400;

    protected final Service service;
    protected final CoyoteApplication application;
    protected final StateMachine dispatcher;
    /**
     * The service's worker thread, handed out as SERVICE_THREAD: the account requests (sign-out,
     * refresh) run their blocking web-service calls there.
     */
    private final HandlerThread serviceThread = new HandlerThread("CoyoteService");

    protected ValriLinImpl(Service service) {
        this.service = service;
        this.application = (CoyoteApplication) service.getApplicationContext();
        this.dispatcher = KoinJavaComponent.get(StateMachine.class);
    }

    public Context getContext() {
        return application;
    }

    /**
     * Called when the Android Service is created: the engine is created and the state machine
     * started.
     */
    public final void create() {
        LogDelegate.INSTANCE.warn("Android service created");
        serviceThread.start();
        KoinJavaComponent.get(ThreadDispatcherService.class).registerLooper(ThreadDispatcherService.ThreadCallback.SERVICE_THREAD, serviceThread.getLooper());
        KoinJavaComponent.get(ServiceStateNotifier.class).onServiceCreated(ServiceType.ANDROID);
        initImplementation();
        KoinJavaComponent.get(ServiceManager.class).recreateEngine();
        ValriLin valriLin = application.getValriLin();
        if (valriLin != null) {
            valriLin.addValriLinListener(this);
        }
        dispatcher.addListener(this);
        dispatcher.start();
        startStateMachine();
    }

    /**
     * Puts the service in the foreground, with the app's ongoing notification.
     */
    public final void startForeground() {
        prepare();
        Notification notification = KoinJavaComponent.get(ForegroundNotificationService.class).getNotification();
        if (notification != null) {
            service.startForeground(FOREGROUND_NOTIFICATION_ID, notification);
        }
    }

    /**
     * Called when the Android Service is destroyed.
     */
    public final void destroy() {
        releaseResources();
        serviceThread.quitSafely();
        KoinJavaComponent.get(ServiceStateNotifier.class).onServiceDestroyed(ServiceType.ANDROID);
    }

    /**
     * Ends the engine's service: it stops and the Android Service goes.
     */
    public void quit() {
        LogDelegate.INSTANCE.warn("quit");
        ValriLin valriLin = application.getValriLin();
        if (valriLin != null) {
            valriLin.stop();
        }
        service.stopSelf();
    }

    protected void releaseResources() {
        dispatcher.removeListener(this);
        ValriLin valriLin = application.getValriLin();
        if (valriLin != null) {
            valriLin.removeValriLinListener(this);
        }
    }

    /**
     * Sets up what the subclass needs before the engine is created.
     */
    protected abstract void initImplementation();

    /**
     * Starts the high-level state machine.
     */
    public abstract void startStateMachine();

    /**
     * Called before the service goes to the foreground.
     */
    public abstract void prepare();

    @Override
    public void onValriLinStarted() {
        LogDelegate.INSTANCE.warn("onValriLinStarted");
    }

    @Override
    public void onValriLinStopped(int stoppedReason) {
        LogDelegate.INSTANCE.warn("onValriLinStopped(" + stoppedReason + ")");
    }
}

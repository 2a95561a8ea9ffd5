/*
 * Runs the app's startup once: start() moves the state from NOT_STARTED to DELAY and schedules
 * initialize on the main thread, which marks it STARTED, looks up the configuration in Koin and
 * fills a StartupTaskQueue before starting it. The queue's host wraps this object, and the
 * package-private fields are what other classes of this package can reach through it.
 */
package com.fenlerix.android.app;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.fenlerix.android.n3.app.StartupSequenceController;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.StartupSettingsRepository;
import com.fenlerix.coyote.services.startup.ActionStartupTask;
import com.fenlerix.coyote.services.startup.StartupTask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.TimeUnit;

import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

/**
 * The app's startup sequence: a short delay, then the startup tasks of the app's configuration,
 * the creation of the engine's service, and the secondary tasks, one after the other. The
 * completable completes once they have all run.
 */
public final class AppInitializer2 implements StartupSequenceController {

    /**
     * Source of both task lists and of the service-creation task.
     */
    private final ICoyoteNewApplication application;
    private final GeneralSettingsRepository generalSettingsRepository;
    /**
     * Package-private, so classes of this package such as the queue's host can read it.
     */
    final StartupSettingsRepository appSettings;
    /**
     * Moves to DELAY in start() and to STARTED in initialize; isFinished() is true only once it
     * holds FINISHED.
     */
    StartupState state = StartupState.NOT_STARTED;
    /**
     * A CompletableSubject replays its completion to later subscribers, so a caller of
     * getCompletable() that subscribes after the end still completes.
     */
    final CompletableSubject completionListener = CompletableSubject.create();

    public AppInitializer2(ICoyoteNewApplication application, GeneralSettingsRepository generalSettingsRepository, StartupSettingsRepository appSettings) {
        this.application = application;
        this.generalSettingsRepository = generalSettingsRepository;
        this.appSettings = appSettings;
    }

    /**
     * Runs the startup tasks.
     */
    public static void initialize(AppInitializer2 initializer) {
        LogDelegate.INSTANCE.warn("Startup sequence starts");
        initializer.state = StartupState.STARTED;
        ICoyoteNewApplication application = initializer.application;
        // Looked up at run time, so the Koin modules must already be loaded, as
        // CoyoteApplication.onCreate does before any activity runs.
        ApplicationConfiguration configuration = KoinJavaComponent.get(ApplicationConfiguration.class);
        // The host wraps this initializer so that the queue can reach back into the sequence.
        StartupTaskQueue queue = new StartupTaskQueue(new StartupAppController(initializer));
        for (StartupTask task : configuration.createStartupTasks(application)) {
            queue.addTask(task);
        }
        // The method reference is not called here; the service is created only when the queue
        // reaches this task, behind every primary task.
        queue.addTask(new ActionStartupTask(application::createValriLin, "Create coyote service"));
        for (StartupTask task : configuration.createSecondaryStartupTasks(application)) {
            queue.addTask(task);
        }
        // Nothing runs before this call, so every task is queued before the first one starts.
        queue.start();
    }

    /**
     * Only the first call does anything: the tasks start 500 ms later on the main thread.
     */
    @Override
    public void start() {
        // A second call during the delay, or after it, finds the state already moved and returns
        // at once.
        if (state == StartupState.NOT_STARTED) {
            state = StartupState.DELAY;
            // The work runs on the main thread whatever thread called start().
            AndroidSchedulers.mainThread().scheduleDirect(() -> initialize(this), 500L, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public Completable getCompletable() {
        return completionListener;
    }

    @Override
    public boolean isFinished() {
        return state == StartupState.FINISHED;
    }
}

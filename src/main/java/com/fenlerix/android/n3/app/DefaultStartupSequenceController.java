/*
 * Drives the application startup: start schedules the task chain on the main thread after 500 ms,
 * and runStartupTasks queues the configured and built-in tasks into a StartupTasks runner that
 * executes them one at a time. The state field moves from NOT_STARTED to DELAY when start
 * schedules, then to STARTED once the chain is launched, and isFinished is true only for FINISHED.
 * getCompletable exposes the startedSignal subject. The static helpers take the controller
 * explicitly so that queued actions can call back into it.
 */
package com.fenlerix.android.n3.app;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.coyote.services.startup.ActionStartupTask;
import com.fenlerix.coyote.services.startup.StartupTask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.TimeUnit;

/**
 *  Start application startup sequence : wait a short delay, then launch {@link StartupTasks}.
 */
public class DefaultStartupSequenceController implements StartupSequenceController {

    private final ICoyoteNewApplication application;
    private final GeneralSettingsRepository settingsRepository;
    /**
     * Package-private, as is startedSignal below, so other classes in this package, such as the
     * tasks listener given this controller, can reach it.
     */
    StartupState state = StartupState.NOT_STARTED;
    final CompletableSubject startedSignal = CompletableSubject.create();

    public DefaultStartupSequenceController(ICoyoteNewApplication application, GeneralSettingsRepository settingsRepository) {
        this.application = application;
        this.settingsRepository = settingsRepository;
    }

    public static void createValriLin(DefaultStartupSequenceController controller) {
        controller.application.createValriLin();
    }

    public static void markStarted(DefaultStartupSequenceController controller) {
        controller.state = StartupState.STARTED;
    }

    public static void handleFirstStart(DefaultStartupSequenceController controller) {
        // Defaults to a first start when no value is available
        if (controller.settingsRepository.getGeneralSettings().getFirstStart().coerce(Boolean.TRUE)) {
            controller.application.handleFirstStart();
        }
    }

    /**
     * Queue order is run order: pre-startup tasks, markStarted, the provider's task, alert
     * database install, service creation, first-start handling, post-startup tasks, then service
     * start. Each task starts only after the previous one reports success, or a failure the
     * listener lets pass.
     */
    public static void runStartupTasks(DefaultStartupSequenceController controller) {
        DefaultStartupTasksListener listener = new DefaultStartupTasksListener(controller);
        StartupTasks tasks = new StartupTasks(listener);
        for (StartupTask task : controller.application.getAppConfiguration().getPreStartupTasks(controller.application)) {
            tasks.addTask(task);
        }
        tasks.addTask(new ActionStartupTask(() -> markStarted(controller), "markStarted"));
        tasks.addTask(controller.application.getStartupTaskProvider().getStartupTask());
        tasks.addTask(new AlertDbInitializationTask(controller.application));
        tasks.addTask(new ActionStartupTask(() -> createValriLin(controller), "Create coyote service"));
        tasks.addTask(new ActionStartupTask(() -> handleFirstStart(controller), "handle first start"));
        for (StartupTask task : controller.application.getAppConfiguration().getPostStartupTasks(controller.application)) {
            tasks.addTask(task);
        }
        tasks.addTask(new ActionStartupTask(() -> startValriLin(controller), "Start coyote service"));
        // State becomes STARTED here, before any task runs; the queued markStarted task later sets
        // the same value again.
        controller.state = StartupState.STARTED;
        tasks.start();
    }

    public static void startValriLin(DefaultStartupSequenceController controller) {
        controller.application.startValriLin();
    }

    @Override
    public Completable getCompletable() {
        return startedSignal;
    }

    @Override
    public boolean isFinished() {
        return state == StartupState.FINISHED;
    }

    @Override
    public void start() {
        // Only the first call schedules anything; setting DELAY right away makes later calls
        // no-ops, both during the 500 ms wait and afterwards.
        if (this.state == StartupState.NOT_STARTED) {
            AndroidSchedulers.mainThread().scheduleDirect(
                () -> runStartupTasks(this),
                500L,
                TimeUnit.MILLISECONDS
            );
            this.state = StartupState.DELAY;
        }
    }


}

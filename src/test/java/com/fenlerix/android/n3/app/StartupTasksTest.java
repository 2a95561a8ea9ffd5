/*
 * Drives StartupTasks with tasks that write to a shared log, and checks the order of the entries.
 * The helper tasks() builds a sequence whose listener logs each failure it is asked about and
 * returns true only for the one tolerated error type, so a null tolerance stops on any failure.
 * The helper failing() builds a task that reports its error type at once. Tasks and listener write
 * to the same log, so each assertion reads one ordering across both.
 */
package com.fenlerix.android.n3.app;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.services.startup.ActionStartupTask;
import com.fenlerix.coyote.services.startup.StartupTask;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The startup tasks run one after the other; a failed task stops the sequence unless its error is
 * one the sequence may go past.
 */
public class StartupTasksTest {

    /**
     * Cleared between the two sequences of the second test, so each assertion sees only its own
     * entries.
     */
    private final List<String> log = new ArrayList<>();

    private StartupTasks tasks(StartupTask.StartupTaskErrorType tolerated) {
        return new StartupTasks(new StartupTasks.StartupTasksListener() {
            @Override
            public boolean shouldContinueOnError(StartupTask.StartupTaskErrorType errorType) {
                log.add("failed " + errorType);
                // True lets the sequence go on to the next task; on false the test expects neither
                // later tasks nor "finished".
                return errorType == tolerated;
            }

            @Override
            public void onTasksFinished() {
                log.add("finished");
            }
        });
    }

    private static StartupTask failing(StartupTask.StartupTaskErrorType errorType) {
        return new StartupTask() {
            @Override
            public void execute(TaskSuccessHandler successHandler, TaskFailureHandler failureHandler) {
                // Reports the failure at once and never calls the success handler.
                failureHandler.onFailure(errorType);
            }

            @Override
            public String getName() {
                return "failing";
            }
        };
    }

    @Test
    public void tasksRunInOrderThenTheSequenceFinishes() {
        StartupTasks tasks = tasks(null);
        tasks.addTask(new ActionStartupTask(() -> log.add("copy assets"), "assets"));
        tasks.addTask(new ActionStartupTask(() -> log.add("create engine"), "engine"));
        tasks.start();

        assertEquals(List.of("copy assets", "create engine", "finished"), log);
    }

    @Test
    public void aToleratedFailureGoesOnAndAnyOtherStops() {
        StartupTasks tolerant = tasks(StartupTask.StartupTaskErrorType.ALERT_DB_INSTALL);
        tolerant.addTask(failing(StartupTask.StartupTaskErrorType.ALERT_DB_INSTALL));
        tolerant.addTask(new ActionStartupTask(() -> log.add("next"), "next"));
        tolerant.start();
        assertEquals(List.of("failed ALERT_DB_INSTALL", "next", "finished"), log);

        log.clear();
        StartupTasks strict = tasks(StartupTask.StartupTaskErrorType.ALERT_DB_INSTALL);
        strict.addTask(new ActionStartupTask(() -> {
            throw new IllegalStateException("no storage");
        }, "throws"));
        strict.addTask(new ActionStartupTask(() -> log.add("next"), "next"));
        strict.start();
        // The exception thrown inside the ActionStartupTask reaches the listener as OTHER, which
        // is not the tolerated type, so "next" and "finished" are absent.
        assertEquals(List.of("failed OTHER"), log);
    }
}

package com.fenlerix.coyote.services.tasks;

/**
 * Handle on a repeatable task.
 */
public interface RepeatableTask {
    void execute();
}

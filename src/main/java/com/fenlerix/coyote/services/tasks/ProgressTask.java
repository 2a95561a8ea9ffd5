package com.fenlerix.coyote.services.tasks;

public interface ProgressTask {
    void cancel();
}

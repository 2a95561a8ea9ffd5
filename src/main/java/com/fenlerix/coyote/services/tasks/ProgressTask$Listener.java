package com.fenlerix.coyote.services.tasks;

public interface ProgressTask$Listener {
    void onProgress(float remainingTimePercentage);
    void onFinished();
}

package com.fenlerix.android.n3.app;

/**
 * Called when a startup task finishes without failure.
 */
public interface StartupTask$TaskSuccessHandler {
    void onSuccess();
}

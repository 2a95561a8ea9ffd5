package com.fenlerix.android.configuration;

/**
 * What the splash screen hands on to once the startup sequence is done: the onboarding, which ends
 * on the main screen.
 */
public interface StartupConfiguration {

    void startOnboarding();
}

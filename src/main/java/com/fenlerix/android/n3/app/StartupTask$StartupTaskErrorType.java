package com.fenlerix.android.n3.app;

/**
 * Why a startup task failed. ActionStartupTask only ever reports OTHER.
 */
public enum StartupTask$StartupTaskErrorType {
    ALERT_DB_INSTALL, OTHER, AUDIO_THEME_INSTALL, SECURITY_MESSAGE_THEME_INSTALL, UI_THEME_INSTALL
}

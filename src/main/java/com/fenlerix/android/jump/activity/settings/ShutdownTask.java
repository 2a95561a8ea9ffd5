/*
 * TimerTask scheduled 500 ms after SettingsActivity changes CONFIG_AUTO_SHUTDOWN; on the Timer's
 * own thread it closes the update session opened with beginUpdating.
 */
package com.fenlerix.android.jump.activity.settings;

import app.parameters.ParametersBackupManager;

import java.util.TimerTask;

final class ShutdownTask extends TimerTask {
    final ParametersBackupManager backupManager;
    ShutdownTask(ParametersBackupManager backupManager) {
        super();
        this.backupManager = backupManager;
    }
    @Override
    public final void run() {
        backupManager.endUpdating();
    }
}

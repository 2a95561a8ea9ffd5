/*
 * Timer callback that closes a parameter update by calling endUpdating on the backup manager it
 * was built with.
 */
package com.fenlerix.android.service;

import java.util.TimerTask;

import app.parameters.ParametersBackupManager;

final class CountrySwitchRefreshTask extends TimerTask {

    final ParametersBackupManager backupMgr;

    CountrySwitchRefreshTask(ParametersBackupManager backupMgr) {
        this.backupMgr = backupMgr;
    }

    @Override
    public final void run() {
        this.backupMgr.endUpdating();
    }
}

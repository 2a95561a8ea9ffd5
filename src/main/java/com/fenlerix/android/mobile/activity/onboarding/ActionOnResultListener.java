/*
 * Runs the stored command on every activity result, ignoring both the result code and the data.
 */
package com.fenlerix.android.mobile.activity.onboarding;

import android.content.Intent;

import app.activity2.ActivityResultListener;
import asset.copy.Command;

final class ActionOnResultListener implements ActivityResultListener {

    final Command task;

    ActionOnResultListener(Command task) {
        this.task = task;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        task.execute();
    }
}

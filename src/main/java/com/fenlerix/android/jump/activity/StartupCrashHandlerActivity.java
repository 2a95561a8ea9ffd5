package com.fenlerix.android.jump.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenlerix.android.activity.ICoyoteStartupActivity;

/**
 * Opened by the crash handler when the app crashed before its start was over: it starts the app
 * again from the startup screen, in a new task, then closes.
 */
public class StartupCrashHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, ICoyoteStartupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

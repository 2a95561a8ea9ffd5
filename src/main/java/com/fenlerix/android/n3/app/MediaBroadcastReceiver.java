/*
 * Broadcast receiver for media events that tests each received intent for a mounted storage medium
 * with a data string.
 */
package com.fenlerix.android.n3.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

class MediaBroadcastReceiver extends BroadcastReceiver {

    interface Listener {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String.format("onReceive(%s) (%s)", intent.toString(), Environment.getExternalStorageDirectory());

        // Both checks must pass, and the action is compared with the constant first, so a null
        // action does not throw.
        if (Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction()) && intent.getDataString() != null) {
            // Nothing is told of the mount: Listener has no method.
        }
    }
}

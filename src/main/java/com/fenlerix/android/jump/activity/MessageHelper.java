package com.fenlerix.android.jump.activity;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a short message to the user over a screen, such as a form that was not filled in correctly.
 */
public final class MessageHelper {

    private MessageHelper() {
    }

    /**
     * Shows the message for a short while. A screen already gone (null) gets no message.
     */
    public static void showMessage(Activity activity, int messageRes) {
        if (activity != null) {
            Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show();
        }
    }
}

package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast that the location provider gets no GPS fix. Receivers filter on the action
 * "NoGPSIntent".
 */
@SuppressLint("ParcelCreator")
public class NoGPSIntent extends Intent {

    public NoGPSIntent() {
        super(NoGPSIntent.class.getSimpleName());
    }
}

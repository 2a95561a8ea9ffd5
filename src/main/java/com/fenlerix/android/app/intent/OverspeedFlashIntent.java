package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast starting or stopping the overspeed flash. Receivers filter on the action
 * "OverspeedFlashIntent"; a start carries the flash period in milliseconds.
 */
@SuppressLint("ParcelCreator")
public class OverspeedFlashIntent extends Intent {

    private OverspeedFlashIntent(boolean start, int duration) {
        super(OverspeedFlashIntent.class.getSimpleName());
        this.putExtra("start", start);
        this.putExtra("duration", duration);
    }

    public static OverspeedFlashIntent createStart(int duration) {
        return new OverspeedFlashIntent(true, duration);
    }

    public static OverspeedFlashIntent createStop() {
        return new OverspeedFlashIntent(false, 0);
    }

    public final boolean isStart() {
        return this.getBooleanExtra("start", false);
    }

    public final int getDuration() {
        return this.getIntExtra("duration", 0);
    }
}

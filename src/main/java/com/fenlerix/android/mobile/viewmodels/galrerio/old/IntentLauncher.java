/*
 * Consumer that hands an Intent to ICoyoteWebViewActivity.launch. The two shared instances differ
 * only in their kind value, 0 and 1. Every kind, including both of those, ends in the same launch
 * call.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio.old;

import android.content.Intent;

import com.fenlerix.android.activity.ICoyoteWebViewActivity;

import asset.copy.Consumer;

public final class IntentLauncher implements Consumer<Intent> {
    public static final IntentLauncher webViewLauncher = new IntentLauncher(0);
    public static final IntentLauncher secondWebViewLauncher = new IntentLauncher(1);
    public final int kind;

    @Override
    public final void execute(Intent obj) {
        switch (this.kind) {
            case 0:
                ICoyoteWebViewActivity.launch(obj);
                return;
            default:
                ICoyoteWebViewActivity.launch(obj);
                return;
        }
    }

    public IntentLauncher(int i) {
        this.kind = i;
    }
}

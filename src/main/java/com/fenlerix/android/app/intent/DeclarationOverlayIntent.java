package com.fenlerix.android.app.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast asking for the declaration overlay. Receivers filter on the action
 * "DeclarationOverlayIntent".
 */
@SuppressLint("ParcelCreator")
public class DeclarationOverlayIntent extends Intent {

    public DeclarationOverlayIntent() {
        super(DeclarationOverlayIntent.class.getSimpleName());
    }
}

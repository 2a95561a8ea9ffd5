package com.fenlerix.android.ui.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast telling the overlay views whether the declaration panel is to be opened (true:
 * the floating overlay was tapped) or closed (false). Receivers filter on the action
 * "DeclarationOverlayStateIntent".
 */
@SuppressLint("ParcelCreator")
public class DeclarationOverlayStateIntent extends Intent {

    public static final String STATE = "state";

    public DeclarationOverlayStateIntent(boolean state) {
        super(DeclarationOverlayStateIntent.class.getSimpleName());
        this.putExtra(STATE, state);
    }

    /**
     * False when the extra is absent.
     */
    public final boolean getState() {
        return this.getBooleanExtra(STATE, false);
    }
}

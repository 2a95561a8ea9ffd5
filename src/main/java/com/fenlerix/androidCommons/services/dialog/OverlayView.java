/*
 * Produces the Android View for an overlay from the supplied Context.
 */
package com.fenlerix.androidCommons.services.dialog;

import android.content.Context;
import android.view.View;

public interface OverlayView {
    View createView(Context context);
}

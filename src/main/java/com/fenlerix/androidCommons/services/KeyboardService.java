/*
 * Shows or hides the soft keyboard for a view, given its context.
 */
package com.fenlerix.androidCommons.services;

import android.content.Context;
import android.view.View;

public interface KeyboardService {
    void showKeyboard(Context context, View view);
    void hideKeyboard(Context context, View view);
}

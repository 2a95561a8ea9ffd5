package activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.activity.ViewAttacher;

/**
 * Shows the soft keyboard for a view that takes the input, and hides it again from the view's window.
 */
public final class DefaultViewAttacher implements ViewAttacher {

    @Override
    public void attach(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void detach(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

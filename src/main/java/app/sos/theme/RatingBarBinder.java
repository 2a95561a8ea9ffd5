/*
 * Connects a rating bar to a dialog view model so that each rating change is stored in the model.
 */
package app.sos.theme;

import android.widget.RatingBar;

import app.dialog.DialogViewModel;

public final class RatingBarBinder {
    public static void bindRatingListener(RatingBar ratingBar, DialogViewModel dialogViewModel) {
        ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(dialogViewModel));
    }
}

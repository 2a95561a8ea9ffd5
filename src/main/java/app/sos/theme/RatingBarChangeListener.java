/*
 * Forwards every rating change to the dialog view model. fromUser is not checked, so changes made
 * by code pass through the same way as the user's.
 */
package app.sos.theme;

import android.widget.RatingBar;

import app.dialog.DialogViewModel;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final DialogViewModel viewModel;

    public RatingBarChangeListener(DialogViewModel dialogViewModel) {
        this.viewModel = dialogViewModel;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.viewModel.setRating(rating);
    }
}

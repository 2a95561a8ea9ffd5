/*
 * Click handlers for an offer-selection screen that forward to the activity: primary starts a
 * connection, secondary starts a registration, and skip starts an auto-login. The stored view is
 * cast to OrangeSelectionOfferActivity on each click, so any other OfferSelectionView
 * implementation throws ClassCastException.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import androidx.databinding.BaseObservable;

import com.fenlerix.android.mobile.activity.login.OrangeSelectionOfferActivity;

public final class OrangeSelectionOfferViewModel extends BaseObservable {
    private OfferSelectionView view;

    public interface OfferSelectionView {
    }

    public OrangeSelectionOfferViewModel(OfferSelectionView offerSelectionView) {
        this.view = offerSelectionView;
    }

    public final void onOfferPrimaryClick() {
        ((OrangeSelectionOfferActivity) this.view).startConnection();
    }

    public final void onOfferSecondaryClick() {
        ((OrangeSelectionOfferActivity) this.view).startRegistration();
    }

    public final void onOfferSkip() {
        ((OrangeSelectionOfferActivity) this.view).startAutoLogin();
    }
}

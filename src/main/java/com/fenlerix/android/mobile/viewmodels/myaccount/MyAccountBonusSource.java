package com.fenlerix.android.mobile.viewmodels.myaccount;

import io.reactivex.Completable;

/**
 * observeStatus returns Completable; refresh and dismiss return nothing.
 */
public interface MyAccountBonusSource {
    Completable observeStatus();
    void refresh();
    void dismiss();
}

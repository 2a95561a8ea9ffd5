package com.fenlerix.android.mobile.viewmodels.myaccount;

import io.reactivex.Completable;

/**
 * activateBonus and updateRenewal return Completable; clearState returns nothing.
 */
public interface MyAccountRepository {

    Completable activateBonus();

    Completable updateRenewal(boolean enable);

    void clearState();
}
